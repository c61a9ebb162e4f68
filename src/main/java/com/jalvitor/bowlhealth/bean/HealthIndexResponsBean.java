/*
 * Holds the health index in data. It has steps, heat taken in and used, a sleep summary, BMI and
 * bod bands, and a tip. Protein, fat and cho entries share one class.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 健康指数的网络响应体
 */

public class HealthIndexResponsBean extends BaseResponseBean {

    public static final class HealthIndexBean{
        /**
         * step is a String, so it needs parsing for any count.
         */
        public String step ;
        public SleepBean sleep ;

        /**
         * Shared by the protein, fat and cho fields, so a field added here appears in all three.
         */
        public static final class ProteinFatWaterBean{
            public String name ;
            public String percentage ;
            public String requirement ;
            public String intake ;
            public String unitName ;
            public String more ;
        }

        public String intakeHeat ;

        /**
         * BodBean and BmiBean have the same three band fields, normal, obesity and small, next to
         * their own value, but they are separate classes.
         */
        public static final class BodBean{
            public String bod ;
            public String normal ;
            public String obesity ;
            public String small ;
        }

        public static final class HeartealthBean{
            public String tipsContent ;
            public String tipsTitle ;
            public String tipsImage ;
        }

        public static final class BmiBean{
            public String bmi ;
            public String normal ;
            public String obesity ;
            public String small ;
        }

        public static final class SleepBean{
            public String duration ;
            public String durationPercentage ;
            public String score ;
            public String scorePercentage ;
        }

        public HeartealthBean heartealth ;
        public BodBean bod ;
        public ProteinFatWaterBean protein ;
        public ProteinFatWaterBean fat ;
        public ProteinFatWaterBean cho ;
        public BmiBean bmi ;
        public String consumptionHeat ;
    }

    public HealthIndexBean data ;
}
