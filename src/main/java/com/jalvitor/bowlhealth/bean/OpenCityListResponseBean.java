/*
 * Holds a list of serializable city entries, each with an adcode, a name and an id, all strings.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 开通城市response
 */

public class OpenCityListResponseBean extends BaseResponseBean {

    public List<OpenCityBean> data;

    public static final class OpenCityBean implements Serializable {

        public String adcode;
        public String cityName;
        public String id;

    }
}
