/*
 * Holds a list of author entries, each with id, name, introduction and picture strings, and no
 * logic.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 我的关注页面response
 */

public class MyAttentionListResponseBean extends BaseResponseBean {


    public List<MyAttentionListBean> data;

    public static final class MyAttentionListBean {

        public String authorId;
        public String authorIntroduction;
        public String authorName;
        public String authorPic;

    }
}
