/*
 * Holds in data a list of discovery categories, each pairing a manageId with its manangerName
 * text.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 发现类型列表响应实体类
 */

public class DiscoveryTypeListResponseBean extends BaseResponseBean {
    public static final class DiscoveryTypeResponseBean{
        public String manageId ;
        public String manangerName ;
    }
    public List<DiscoveryTypeResponseBean> data ;
}
