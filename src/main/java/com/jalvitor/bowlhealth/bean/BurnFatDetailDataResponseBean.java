/*
 * Holds in data a description, a heat figure as text, and a heatChangeList of entries that each
 * pair a description with an image string.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 运动能量消耗详情响应实体类
 */

public class BurnFatDetailDataResponseBean extends BaseResponseBean {
    public static final class BurnFatDetailDataBean{
        public String descriptionStr ;
        public String heatNumberStr ;
        public static final class HeatChangeListBean{
            public String heatChangeDescription ;
            public String imageStr ;
        }
        public List<HeatChangeListBean> heatChangeList ;
    }
    public BurnFatDetailDataBean data ;
}
