/*
 * Wraps a step-count response whose data carries only the consumed calories, as a String.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 功能　运动计数请求对象
 */
public class StepCountResponseBean extends BaseResponseBean {

    public StepCountBean data;

    public static final class StepCountBean {
        public String consumptionHeat;//消耗的卡路里
    }
}
