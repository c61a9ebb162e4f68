/*
 * Holds a list of address entries with coordinates, city, adcode, contact and label fields, all
 * strings.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 地址列表response
 */

public class MyAddressListResponseBean extends BaseResponseBean {


    public List<MyAddressListBean> data;

    /**
     * Serializable and final; latitude and longitude are strings, so they must be parsed before
     * any numeric use.
     */
    public static final class MyAddressListBean implements Serializable {

        public String latitude;
        public String cityName;
        public String adcode;
        public String addressInfo;
        public String mobile;
        public String memberName;
        public String longitude;
        public String addAll;
        public String id;
        public String label;
        public String sex;

    }
}
