/*
 * Holds one day's analysis in data, split into a dietAnalysis part and a sportAnalysis part. The
 * diet part groups its figures by the prefixes pranz, cina, mic and masa, each with a FoodBean
 * list, and adds totals, proportions, two image URLs and an element list. The sport part holds a
 * total energy figure and one SportBean per row.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 每日饮食与运动分析响应实体类
 */

public class DialyAnalysisResponsBean extends BaseResponseBean {

    public static final class DialyAnalysisDataBean{
        public DietAnalysisBean dietAnalysis ;
        public SportAnalysisBean sportAnalysis ;

        public static final class SportAnalysisBean{
            public String costEnergyConsume ;
            public static final class SportBean{
                public String energyConsume ;
                public String icon ;
                public String sportId ;
                public String sportName ;
                public String sportTime ;
                public String type ;
            }
            /**
             * One SportBean per activity, with energy, time and id all as String.
             */
            public List<SportBean> rows ;
        }

        public static final class DietAnalysisBean{
            public String choProportion ;
            public String choType ;
            public String cinaEnergyConsume ;
            public String cinaEnergyProportion ;
            public String cinaType ;
            public String costEnergyConsume ;
            public String fatProportion ;
            public String fatType ;
            /**
             * masa has only an energy figure here, with no proportion or type field like the other
             * three groups, so code looping over the groups must treat it apart.
             */
            public String masaEnergyConsume ;
            public String micEnergyConsume ;
            public String micEnergyProportion ;
            public String micType ;
            public String pranzEnergyConsume ;
            public String pranzEnergyProportion ;
            public String pranzType ;
            public String proteinProportion ;
            public String proteinType ;
            public String nProportionUrl ;
            public String threeMealsUrl ;
            public String totalCho ;
            public String totalFat ;
            public String totalProtein ;
            public String totalWeight ;

            /**
             * Same fields as MineralListBean in DiaAnalyDetailDataResponseBean, yet a separate
             * class, so the two cannot be passed for each other.
             */
            public static final class ElementBean{
                public String eatValue ;
                public String elementName ;
                public String recomandValue ;
            }
            public List<ElementBean> elementList ;

            public static final class FoodBean{
                public String energyConsume ;
                public String icon ;
                public String name ;
                public String nutrientId ;
                public String nutrientUnitId ;
                public String unitName ;
                public String unitNumber ;
            }
            public List<FoodBean> pranzList ;
            public List<FoodBean> cinaList ;
            public List<FoodBean> micList ;
            public List<FoodBean> masaList ;
        }
    }
    public DialyAnalysisDataBean data ;
}
