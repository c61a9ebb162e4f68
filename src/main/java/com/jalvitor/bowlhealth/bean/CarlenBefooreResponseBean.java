/*
 * Holds in data an overviewList of earlier dates; each entry pairs a dateStr text with an int
 * quantityFlag.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 以前日期响应实体类
 */

public class CarlenBefooreResponseBean extends BaseResponseBean {
    public static final class CalenBeforeBean{
        public static final class OverviewListBean{
            public String dateStr ;
            public int quantityFlag ;
        }
        public List<OverviewListBean> overviewList ;
    }
    public CalenBeforeBean data ;
}
