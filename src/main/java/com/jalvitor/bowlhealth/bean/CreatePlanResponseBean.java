/*
 * Holds in data the new plan's id with its energy gap and recommended energy, all as text.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 生成计划响应实体类
 */

public class CreatePlanResponseBean extends BaseResponseBean {
    public static final class CreatePlanBean{
        public String id ;
        public String energyGap ;
        public String recommendedEnergy ;
    }
    public CreatePlanBean data ;
}
