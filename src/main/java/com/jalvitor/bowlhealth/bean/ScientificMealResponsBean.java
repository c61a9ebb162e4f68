/*
 * Holds four food lists (cina, masa, mic, pranz) that share the CinaListBean element type, along
 * with energy strings and a catering id. All fields are public with no logic.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 科学摄卡response
 */

public class ScientificMealResponsBean extends BaseResponseBean {


    public ScientificMealBean data;

    public static final class ScientificMealBean {

        public String cinaEnergyConsume;
        public String micEnergyConsume;
        public String costEnergyConsume;
        public String pranzEnergyConsume;
        public String cateringId;
        public List<CinaListBean> cinaList;
        public List<CinaListBean> masaList;
        public List<CinaListBean> micList;
        public List<CinaListBean> pranzList;

        /**
         * Each item gives its unit name, unit count and energy as strings, so totals must be
         * parsed before they are added up.
         */
        public static final class CinaListBean {

            public String energyConsume;
            public String unitName;
            public String unitNumber;
            public String name;
            public String nutrientId;
            public String icon;

        }
    }
}
