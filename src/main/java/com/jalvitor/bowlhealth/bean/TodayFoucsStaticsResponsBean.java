/*
 * Holds today's focus counts (total, failed and successful sessions), each as a String.
 */
package com.jalvitor.bowlhealth.bean;

/**
 功能　今日专注统计
 */
public class TodayFoucsStaticsResponsBean extends BaseResponseBean {

    public TodayFoucsStaticsBean data;

    public static final class TodayFoucsStaticsBean {
        public String focusTotal;//专注次数
        public String failTotal;//专注失败次数
        public String successTotal;//专注成功次数

    }
}
