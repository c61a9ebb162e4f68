/*
 * Holds a day's food analysis in data. It has three macro summaries, suggestion and analysis text,
 * and energy, mineral and vitamin lists. A structureList of named groups each holds name and
 * eatValue pairs.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 每日饮食分析响应实体类
 */

public class EveryTodayFoodAnaResponseBean extends BaseResponseBean {
    public static final class EveryTodayFoodAnaBean{
        /**
         * choMap, fatMap and proteinMap are single VitaminListBean objects, the same class used
         * for the list entries below.
         */
        public VitaminListBean choMap ;
        public VitaminListBean fatMap ;
        public VitaminListBean proteinMap ;
        public String suggest ;
        public String analysis ;
        public List<VitaminListBean> energyList ;
        public List<VitaminListBean> mineralSubstanceList ;
        public List<VitaminListBean> vitaminList ;
        /**
         * All values, including eatPercentage, are text.
         */
        public static final class VitaminListBean{
            public String elementName ;
            public String recomandValue ;
            public String eatValue ;
            public String unit ;
            public String eatPercentage ;
        }
        public static final class StructureListBean{
            public String name ;
            public static final class FoodClassFyList{
                public String eatValue ;
                public String name ;
            }
            public List<FoodClassFyList> list ;
        }
        public List<StructureListBean> structureList ;
    }
    public EveryTodayFoodAnaBean data ;
}
