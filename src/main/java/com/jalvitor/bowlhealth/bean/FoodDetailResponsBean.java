/*
 * Holds one food's detail in data. It has nutrient amounts and proportions for cho, fat and
 * protein, energy in kcal and kJ, an elementList of named values, a unitList of units and a tags
 * list.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 菜详细数据响应体
 */

public class FoodDetailResponsBean extends BaseResponseBean {
    public static final class FoodDetailDataBean{
        public String id ;
        public String nutrientCho ;
        public String nutrientFat ;
        public String nutrientHeatKcal ;
        public String nutrientProtein ;
        public String nutrientHeatKj ;
        public String keyWords ;
        public String name ;
        public String tips ;
        public String choProportion ;
        public String fatProportion ;
        public String proteinProportion ;
        public String nutrientPic ;

        public static final class ElementListBean{
            public String elementName ;
            public String value ;
            public String tagValue ;
        }
        public List<ElementListBean> elementList ;

        /**
         * Unlike the unit classes in the food list beans, this one has icon and lacks maxNum, so
         * the two cannot be swapped.
         */
        public static final class UnitListBean{
            public String heatKcal ;
            public String conversion ;
            public String unitName ;
            public String unitId ;
            public String unitType ;
            public String icon ;
        }
        public List<UnitListBean> unitList ;
        public List<String> tags ;
    }
    public FoodDetailDataBean data ;
}
