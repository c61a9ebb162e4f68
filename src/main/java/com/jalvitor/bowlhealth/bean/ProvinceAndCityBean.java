/*
 * Models a three-level region tree in which provinces hold cities in children and cities hold
 * areas in children, with each node carrying id and parentId. Unlike the other beans, it declares
 * code, msg and data itself instead of extending BaseResponseBean. Only the area level has an
 * adcode.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 省市区
 */

public class ProvinceAndCityBean {


    public int code;
    public String msg;
    public List<ProvinceBean> data;

    public static class ProvinceBean {

        public String regionName;
        public int parentId;
        public int id;
        public List<CityBean> children;

        public static class CityBean {

            public String regionName;
            public int parentId;
            public int id;
            public List<AreaBean> children;

            public static class AreaBean {
                public String regionName;
                public String adcode;
                public int parentId;
                public int id;
            }
        }
    }
}
