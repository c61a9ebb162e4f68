package com.jalvitor.bowlhealth.bean;

/**
 * @Description 首页健康数据response
 */

public class HomeHealthDataResponseBean extends BaseResponseBean {

    public HomeHealthDataBean data;

    public static final class HomeHealthDataBean {

        public String sleepTime;//睡眠时长
        /**
         * The int fields read 0 when never set, so a 0 here cannot tell a missing value from a
         * real zero.
         */
        public int consumptionHeat;//消耗热量
        public int intakeHeat;//摄入热量
        public String bod;//体脂肪率
        public int stepNumber;//步数
        public int water;//总饮水量
        public String type;//计划状态
        public int reduceFat;//减脂数值
        public int rateNum;//达成率
        public String BMI;//身体质量指数
        public String toolUrl;
        public String energyConsume;
        public PlanInfoBean planInfo;//计划信息

        public static final class PlanInfoBean {

            public String day;//计划天数
            public String discript;//计划说明
            public String planId;//计划ID
            /**
             * Codes arrive as strings, so compare with "1".equals(planType) rather than
             * numerically.
             */
            public String planType;//计划类型 1:普通减脂 2:强力减脂 3：普通提升体力 4:冲刺减脂 5:冲刺提升体力 6:强力提升体力
            public String type;//计划难度 1:普通 2:挑战 3:激情

        }
    }
}
