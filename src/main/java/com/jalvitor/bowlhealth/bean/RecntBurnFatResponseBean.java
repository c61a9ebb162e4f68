/*
 * Holds a list of fat-change entries, each a number and a date kept as strings.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 最近一周减脂response
 */

public class RecntBurnFatResponseBean extends BaseResponseBean {


    public List<RecntBurnFatBean> data;

    public static final class RecntBurnFatBean {

        public String fatChangeNumber;
        public String fatChangeDate;

    }
}
