/*
 * Holds a nested data tree: a Diet with four meal slots of one shared Pranz type, a list of
 * subject entries, and heat, fat and water figures. Every field is public and unchecked, and every
 * figure except quantity is a string.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 首页饮食信息response
 */

public class HomeFoodResponseBean extends BaseResponseBean {


    public HomeFood data;

    public static final class HomeFood {

        public Diet diet;
        public List<SubjectList> subjectList;
        public String changDes;
        public String consumptionHeat;
        public String fatCost;
        public String intakeHeat;
        public String suggestEnergy;
        public String waterurl;
        public int quantity;

        public static final class Diet {

            /**
             * All four slots reuse Pranz, so a field added to it appears under add, evening,
             * morning and noon alike.
             */
            public Pranz add;
            public Pranz evening;
            public Pranz morning;
            public Pranz noon;

            public static final class Pranz {

                public String commondIntakeHeat;
                public String eated;
                public String intakeHeat;//摄入热量
                public String nutrientName;//餐饮类型
                public String state;
                public String suggestEnergy;

            }
        }

        public static final class SubjectList {

            public String icon;
            public String keyWords;
            public String subjectName;
            public String subjectId;

        }
    }
}
