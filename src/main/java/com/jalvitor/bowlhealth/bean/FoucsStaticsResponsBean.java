/*
 * Holds focus statistics in data at three scales. A day bean holds a list of focus sections, a
 * week bean holds one String per weekday, and a month bean holds one entry per day. Fail, focus
 * and success totals come as text.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 专注力统计数据响应实体类
 */

public class FoucsStaticsResponsBean extends BaseResponseBean {
    public static final class FoucsStaticsResponsDataBean{
        public static final class FoucsStaticsDayBean{
            public static final class FocusListBean{
                public String section ;
                public String type ;
                public String focusLength ;
            }
            public List<FocusListBean> focuslist ;
        }
        public FoucsStaticsDayBean day ;

        public static final class FoucsStaticsMonthBean{
            public static final class MonthListBean{
                public String day ;
                public String time ;
            }
            public List<MonthListBean> monthList ;
        }
        public FoucsStaticsMonthBean month ;

        /**
         * Weekdays are seven named fields rather than a list, so code that walks a week must read
         * each field by name.
         */
        public static final class FoucsStaticsWeekBean{
            public String friday ;
            public String monday ;
            public String saturday ;
            public String sunday ;
            public String thursday ;
            public String tuesday ;
            public String wednesday ;
        }
        public FoucsStaticsWeekBean week ;
        public String failTotal ;
        public String focusTotal ;
        public String successTotal ;
    }
    public FoucsStaticsResponsDataBean data ;
}
