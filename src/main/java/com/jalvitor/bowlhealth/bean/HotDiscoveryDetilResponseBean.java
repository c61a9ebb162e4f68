/*
 * Pairs one special-topic header with a list of video items whose element type is declared inside
 * ShortVideoListResponseBean.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 热门发现详情页面response
 */

public class HotDiscoveryDetilResponseBean extends BaseResponseBean {


    public HotDiscoveryDetilBean data;

    public static final class HotDiscoveryDetilBean {

        public FindSpcialBean findSpcial;
        /**
         * Because the element type is nested in another response bean, changing that class also
         * changes the shape of this list.
         */
        public List<ShortVideoListResponseBean.DataBean.VedioListBean> vedioList;

        public static final class FindSpcialBean {

            public String findSpcialName;
            public String spcialDescribe;
            public String findSpcialUrl;
            public String total;
            public String topPic;
            public String subhead;

        }
    }
}
