/*
 * Holds in data the estimateId and id returned for a scored test.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 健康测试得分响应实体类
 */

public class HealthTestPagerScoreResponsBean extends BaseResponseBean {
    public static final class HealthTestPagerScore{
        public String estimateId ;
        public String id ;
    }
    public HealthTestPagerScore data ;
}
