/*
 * Holds total days as a string, current days as an int, and a list of clock-in entries that each
 * have one time string.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 计划历史history页面response
 */

public class PlanHistoryResponseBean extends BaseResponseBean {


    public PlanHistoryBean data;

    public static final class PlanHistoryBean {

        public String totalDays;
        public int currentDays;
        public List<ClockInsBean> clockIns;

        public static final class ClockInsBean {

            public String clockTime;

        }
    }
}
