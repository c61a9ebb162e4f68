/*
 * Holds a page of foods in data: a total kept as text, and a nutrientList of foods. Each food
 * carries names, energy in kcal and kJ, sort info, its default unit settings, and a unitList of
 * the units it can be measured in.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 食物数据响应实体类
 */

public class FoodDataResponsBean extends BaseResponseBean {

    public static final class FoodDataBean {
        public String total;

        public static final class FoodData {
            public String id;
            public String name;
            public String englishName;
            public String nutrientHeatKcal;
            public String nutrientHeatKj;
            public String keyWords;
            public String tips;
            public String nutrientPic;
            public String sortId;
            public String sortName;
            public String defaultType; // defaultType: 1：摄入量  0：可食用量
            public String defaultUnit;
            public String defaultUnitName;
            public String defaultHeatCcal; //默认单位热量
            public String defaultNumber; // defaultNumber →默认数
            public String defaultConversion; //默认换算
            public String defaultUnitId; //默认id
            /**
             * Nothing in the class links defaultUnitId to an entry of unitList; any match must be
             * found by comparing unitId values.
             */
            public List<UnitList> unitList;
            public List<String> tags;

            public static final class UnitList {
                public String unitId;
                public String unitName;
                public String heatKcal;
                public String conversion;
                public String unitType;
                public String maxNum;
            }
        }

        public List<FoodData> nutrientList;

    }

    public FoodDataBean data;
}
