/*
 * Holds two lists, problem and hot, that share one entry type with an id, a title, and wide and
 * short image paths, all strings.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 科学护理热门问题response
 */

public class ScientificNurseryListResponseBean extends BaseResponseBean {


    public ScientificNurseryList data;

    public static final class ScientificNurseryList {

        public List<ScientificNurseryBean> problem;
        public List<ScientificNurseryBean> hot;

        public static final class ScientificNurseryBean {

            public String imageWidthPath;
            public String id;
            public String title;
            public String imageShortPath;

        }
    }
}
