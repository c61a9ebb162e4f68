/*
 * Holds a detailed diet analysis in data. It has macronutrient messages, proportions and types as
 * text, four food-group summaries, and lists of vitamins, minerals and masaList entries.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 饮食详细响应实体类
 */

public class DiaAnalyDetailDataResponseBean extends BaseResponseBean {
    public static final class DiaAnalyDetailDataBean{
        public String choMsg ;
        public String choProportion ;
        public String choType ;
        public String costEnergyConsume ;
        public String energyConsume ;
        public String fatMsg ;
        public String fatProportion ;
        public String fatType ;
        /**
         * The four food-group fields all reuse BeanAddMilkMapBean, so a change to that class
         * alters every one of them.
         */
        public BeanAddMilkMapBean fruitMap ;
        public BeanAddMilkMapBean greaseMap ;
        public BeanAddMilkMapBean principalFoodMap ;
        public BeanAddMilkMapBean beanAddMilkMap ;
        public String proteinMsg ;
        public String proteinProportion ;
        public String proteinType ;
        public String type ;
        public static final class BeanAddMilkMapBean{
            public String name ;
            public String proportion ;
            public String commendMsg ;
            public String commendType ;
            public String eatValue ;
        }
        public static final class MineralListBean{
            public String eatValue ;
            public String elementName ;
            public String recomandValue ;
        }
        /**
         * vitaminList is typed with MineralListBean, the same element class as mineralList, so
         * both lists share one shape.
         */
        public List<MineralListBean> vitaminList ;
        /**
         * Carries only a name per entry.
         */
        public static final class MasaListBean{
            public String name ;
        }
        public List<MasaListBean> masaList ;
        public List<MineralListBean> mineralList ;
    }
    public DiaAnalyDetailDataBean data ;
}
