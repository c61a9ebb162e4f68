/*
 * Holds sleep, steps, water and fat-reduction values plus picture lists for diet and sport, all as
 * public fields with no logic.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 历史食物饮食页面response
 */

public class HistoryFoodSportResponseBean extends BaseResponseBean {


    public HistoryFoodSportBean data;

    public static final class HistoryFoodSportBean {

        public String sleepTime;
        public String stepNumber;
        /**
         * water and reduceFat are ints, unlike the string sleep and step fields, so they read 0
         * rather than null when unset.
         */
        public int water;
        public int reduceFat;
        public List<DietListBean> dietList;
        public List<SportListBean> sportList;

        public static final class DietListBean {

            public String foodPic;

        }

        public static final class SportListBean {

            public String sportPic;

        }
    }
}
