/*
 * Holds in data the list of available assessments, each with a name, a picture string and an id.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 健康评估响应实体类
 */

public class HealthAssessmentResponsBean extends BaseResponseBean {
    public static final class HealthAssessment{
        public String estimateName ;
        public String estimatePic ;
        public String id ;
    }
    public List<HealthAssessment> data ;
}
