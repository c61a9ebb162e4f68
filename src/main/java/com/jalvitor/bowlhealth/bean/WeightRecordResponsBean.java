/*
 * Holds the weight record detail: a comparison string and a list of entries, each with a change
 * type, weight text and a long timestamp.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
    功能　获取体重记录详细数据
 */
public class WeightRecordResponsBean extends BaseResponseBean {

    public WeightRecordRespon data;

    public static final class WeightRecordRespon {
       public String contrast;//对比
       public List<WeightListBean> weightList;

        public static final class WeightListBean {
            public String type;// 减 重 ，不变，增重
            public String weightString;// 体重信息
            public long recordTime;// 体重记录时间戳
        }
    }
}
