/*
 * Holds in data a nameList of suggested search strings; the list field is null until set.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 自动搜索响应实体类
 */

public class AutoSearchResponseBean extends BaseResponseBean {
    public static final class AutoSearchResponse{
        public List<String> nameList ;
    }
    public AutoSearchResponse data ;
}
