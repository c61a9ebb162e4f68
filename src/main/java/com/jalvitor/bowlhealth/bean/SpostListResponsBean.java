/*
 * Holds a list of sports, each with an id, name and logo plus an AppMuDefault giving the default
 * measure ids and the default unit name and count, all as Strings.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
    功能　运动列表数据
 */
public class SpostListResponsBean extends BaseResponseBean {

    public List<SpostListDataBean> data;

    public static final class SpostListDataBean {

        public AppMuDefault appMuDefault;
        public String  id;//运动ID
        public String sportName;//运动名称
        public String  logoPic;//运动图标
        public static final class AppMuDefault {
            public String muConsumeId;//运动ID
            public String muDefaultId;//默认度量id
            public String sportMuId;//运动度量ID
            public String defaultUnitName;//运动默认单位名称
            public String defaultUnitNum;//运动默认单位数
        }
    }
}
