/*
 * Wraps a sport-count response whose data carries only the consumed calories, as a String.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 功能　运动计数请求对象
 */
public class SportCoutomCountResponseBean extends BaseResponseBean {

    public SportCoutomCount data;

    public static final class SportCoutomCount {
        public String consumptionHeat;//消耗的卡路里
    }
}
