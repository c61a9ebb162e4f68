/*
 * Holds body and plan figures as strings. BodData and BmiData each give normal, small and obesity
 * values that sit alongside the bod and bmi readings; all fields are public with no logic.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * @Description 申请计划页response
 */

public class MineApplyInfoResponseBean extends BaseResponseBean {

    public MineApplyInfoBean data;

    public static final class MineApplyInfoBean {

        public String age;
        public String height;
        public BodData bodData;
        public String occupation;
        public BmiData bmiData;
        public String sex;
        public String weight;
        public String goalEnergy;
        public String userFefinedGoal;
        public String bmi;
        public String commondEnergy;
        public String bod;
        /**
         * BodData and BmiData have the same three fields but are separate types, so a change to
         * one leaves the other as it is.
         */
        public static final class BodData {
            public String normal;
            public String small;
            public String obesity;

        }

        public static final class BmiData {

            public String normal;
            public String small;
            public String obesity;

        }
    }
}
