/*
 * Holds sleep statistics in three views under one data object: a day summary with scored sleep
 * intervals, a week with one field per weekday, and a month split into per-type lists of daily
 * values. Scores and lengths are Strings, and every level is a public final nested class with no
 * methods.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
    功能　用户睡眠统计
 */
public class SleepStaticsResponsBean extends BaseResponseBean {

    public SleepStaticsBean data;


    public static final class SleepStaticsBean {
        public SleepBean day;//今日睡眠
        public WeekSleppBean week;//周睡眠
        public MonthSleppBean month;//月睡眠

        public static final class SleepBean {
            public String sleepQuality;//睡眠质量
            public String score;//得分
            public List<SleepDayBean> sleepList;//今日睡眠区间列表

            public static final class SleepDayBean {
                public String sleepLength;//睡眠时间
                public String section;//区间
            }
        }

        /**
         * Each weekday is its own field rather than a list entry, so code that walks the week must
         * read monday through sunday one by one; any day left unset stays null.
         */
        public static final class WeekSleppBean {
            public WeekSleppData monday;// 周一
            public WeekSleppData tuesday;// 周二
            public WeekSleppData wednesday;// 周三
            public WeekSleppData thursday;// 周四
            public WeekSleppData friday;// 周五
            public WeekSleppData saturday;// 周六
            public WeekSleppData sunday;// 周日

            public static final class WeekSleppData {
                public String sleepLength;//睡眠时间
                public String score;//得分
            }
        }

        public static final class MonthSleppBean {
            public List<MonthDataSleppBean> dataList;//月睡眠数据

            public static final class MonthDataSleppBean {
                public String type;//类型 "0": "轻度睡眠", "1": "深度睡眠","2": "异常睡眠"
                public List<String> dayList;//该类型对应的每日数据
            }
        }
    }
}
