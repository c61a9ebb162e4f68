/*
 * Holds the result returned after submitting stress-care answers: a conclusion, assessment date,
 * percentage and type, all Strings; both levels are Serializable.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;

/**
    功能　解压关怀数据提交返回bean类
 */
public class StressReliverResultResponsBean extends BaseResponseBean implements Serializable {

    public StressReliverResultBean data;

    public static final class StressReliverResultBean implements  Serializable{
        public String conclusion;//压力评估结论
        public String commitTime;//测评日期
        public String percentage;//压力占比
        public String type;
    }
}
