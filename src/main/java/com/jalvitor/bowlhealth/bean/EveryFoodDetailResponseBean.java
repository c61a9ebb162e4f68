/*
 * Holds a meal's food detail in data: a count, suggested and taken-in energy, a description and a
 * datalist of foods. Each food carries its selected unit and a unitList of possible units. The
 * lastSelect fields sit alongside to record a picker choice.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 每日的菜详细的响应实体类
 */

public class EveryFoodDetailResponseBean extends BaseResponseBean {
    public static final class EveryFoodDetailBean{
        public String dataNumber ;
        public String suggestEnergy ;
        public String intakeHeat ;
        public String discript ;
        public static final class DatalistBean{
            public String energyConsume ;
            public String intakeAmount ;
            public String nutrientHeatKcal ;
            public String nutrientName ;
            public String nutrientPic ;
            public String dataId ;
            public String defaultUnit ;
            public String unitId ;
            /**
             * A float even though it holds an index, so it must be cast before use as a list
             * position.
             */
            public float lastSelectPosition ;//滚轮最近选中的索引
            public String unitName ;
            public List<String> tags ;
            public static final class UnitListBean{
                public String conversion ;
                public String heatKcal ;
                public String maxNum ;
                public String unitId ;
                public String unitName ;
                public String unitType ;
            }
            public List<UnitListBean> unitList ;
            public String lastSelectUnitId ;
        }
        public List<DatalistBean> datalist ;
    }
    public EveryFoodDetailBean data ;
}
