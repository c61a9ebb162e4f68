/*
 * Groups two energy totals, four food-item lists and a sport list under one data object, all
 * public fields with no behaviour. The four food lists (cina, masa, mic, pranz) share the
 * MicListBean element type, so a field added there appears in all four.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 历史摄卡页面response
 */

public class HistoryCarlenBefooreResponseBean extends BaseResponseBean {


    public HistoryCarlenBefooreBean data;

    public static final class HistoryCarlenBefooreBean {

        public String costEnergyConsume;
        public String intakeEnergyConsume;
        public List<MicListBean> cinaList;
        public List<MicListBean> masaList;
        public List<MicListBean> micList;
        public List<MicListBean> pranzList;
        public List<SportListBean> sportList;

        public static final class MicListBean {

            public String icon;
            public String name;
            public String nutrientId;
            public String unitName;
            public String unitNumber;
            public String energyConsume;
            public String nutrientUnitId;

        }

        /**
         * Sport entries have their own type, separate from food items, and keep time and energy as
         * strings.
         */
        public static final class SportListBean {

            public String icon;
            public String sportName;
            public String type;
            public String sportId;
            public String sportTime;
            public String energyConsume;

        }
    }
}
