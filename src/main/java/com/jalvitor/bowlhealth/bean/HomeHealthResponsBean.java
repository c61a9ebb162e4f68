/*
 * Carries six energy or goal values as strings in one nested data object, with public fields and
 * no parsing or checks.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * @Description 首页健康response
 */

public class HomeHealthResponsBean extends BaseResponseBean {


    public HomeHealthBean data;

    public static final class HomeHealthBean {

        public String goalEnergy;
        public String userFefinedGoal;
        public String eatEnergy;
        public String consumeEnergy;
        public String suggestEnergy;
        public String recommendEnergy;

    }
}
