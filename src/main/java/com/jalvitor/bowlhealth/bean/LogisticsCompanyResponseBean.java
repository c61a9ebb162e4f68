/*
 * Holds a list of company entries with name, int ids, image path, type and mark fields.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 物流公司response
 */

public class LogisticsCompanyResponseBean extends BaseResponseBean {


    public List<LogisticsCompanyBean> data;

    /**
     * Implements Serializable, so any field added here must also be serializable for an entry to
     * serialize.
     */
    public static class LogisticsCompanyBean implements Serializable{

        public String companyName;
        public int id;
        public String imagePath;
        public String companyType;
        public int sellerId;
        public String companyMark;

    }
}
