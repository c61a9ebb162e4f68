/*
 * Holds in data the outcome of one past test: a conclusion, a result and a score, all as text.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 测试历史详情的响应实体类
 */

public class HealthTestPagerHistoryDetailResponsBean extends BaseResponseBean {

    public static final class HealthTestPagerHistoryDetail{
        public String conclusion ;
        public String result ;
        public String score ;
    }
    public HealthTestPagerHistoryDetail data ;
}
