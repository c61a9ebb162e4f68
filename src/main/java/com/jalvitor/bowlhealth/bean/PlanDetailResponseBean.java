/*
 * Holds a plan's sport commands, eating ratios, sharing info and energy text as public strings
 * with no logic. SportCommandBean reuses two shapes: reshen and laShen take LaShenBean, which has
 * an icon, while liliang and youYang take LiliangBean, which has none.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * @Description 计划详情页面response
 */

public class PlanDetailResponseBean extends BaseResponseBean {


    public PlanDetailBean data;

    public static final class PlanDetailBean {

        public SportCommandBean sportCommand;
        public EatCommandBean eatCommand;
        public String energyRelationship;
        public ShareInfoBean shareInfo;
        public String energyGap;

        public static final class SportCommandBean {

            public LaShenBean reshen;
            public LiliangBean liliang;
            public LaShenBean laShen;
            public LiliangBean youYang;

            public static final class LaShenBean {

                public String discript;
                public String icon;
                public String timeLength;

            }

            public static final class LiliangBean {

                public String discript;
                public String timeLength;

            }
        }

        /**
         * Groups the title, intro, image URL and share URL as strings.
         */
        public static final class ShareInfoBean {

            public String intro;
            public String shareUrl;
            public String title;
            public String imgUrl;

        }

        public static final class EatCommandBean {

            /**
             * Holds a weight string and a percentage string for each of the pro, fat and cho
             * prefixes; any arithmetic on them needs parsing first.
             */
            public String proWeight;
            public String fatPercentage;
            public String proteinPercentage;
            public String choPercentage;
            public String fatWeight;
            public String choWeight;

        }
    }
}
