/*
 * Holds past test records in data. estimateTime is a primitive long, so an unset time reads as 0
 * rather than null.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 健康评估历史网络响应实体类
 */

public class HealthTestPagerHistoryListResponsBean extends BaseResponseBean {
    public static final class HealthTestPagerHistoryList{
        public String estimateId ;
        public long estimateTime ;
        public String id ;
        public String result ;
        public String score ;
    }
    public List<HealthTestPagerHistoryList> data ;
}
