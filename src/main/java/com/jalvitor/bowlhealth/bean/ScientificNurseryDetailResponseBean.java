/*
 * Holds a title, introduction, type, image and three lists of description entries, all public
 * strings.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 科学护理详情页面response
 */

public class ScientificNurseryDetailResponseBean extends BaseResponseBean {

    public ScientificNurseryDetail data;

    public static final class ScientificNurseryDetail {

        public String introduction;
        public String type;
        public String imagePath;
        public List<WayListBean> symptomsList;
        public List<WayListBean> wayList;
        public List<WayListBean> whyList;
        public String title;

        /**
         * symptomsList, wayList and whyList all share this one-field type, so each entry is only a
         * describe string.
         */
        public static final class WayListBean {

            public String describe;
        }
    }
}
