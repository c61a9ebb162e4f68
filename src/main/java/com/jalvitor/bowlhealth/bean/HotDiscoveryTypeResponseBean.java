/*
 * Holds two lists, banner entries and special-topic entries, under one data object. All fields are
 * public strings with no logic.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 热门发现总页面response
 */

public class HotDiscoveryTypeResponseBean extends BaseResponseBean {


    public HotDiscoveryTypeBean data;

    public static final class HotDiscoveryTypeBean {

        public List<FindBannersBean> findBanners;
        public List<FindSpcialsBean> findSpcials;

        public static final class FindBannersBean {

            public String pic;
            public String findBannerId;
            public String adress;

        }

        /**
         * Unlike FindSpcialBean in HotDiscoveryDetilResponseBean, these entries carry an id and
         * mainPic but no URL field.
         */
        public static final class FindSpcialsBean {

            public String findSpcialName;
            public String spcialDescribe;
            public String findSpcialId;
            public String total;
            public String topPic;
            public String subhead;
            public String mainPic;

        }
    }
}
