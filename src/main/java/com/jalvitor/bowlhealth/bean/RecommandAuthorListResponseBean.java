/*
 * Holds a list of recommended authors and a video list whose element type is nested in
 * ShortVideoListResponseBean.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 推荐的博主视频页面response
 */

public class RecommandAuthorListResponseBean extends BaseResponseBean {


    public RecommandAuthorListBean data;

    public static final class RecommandAuthorListBean {

        public List<AuthorsBean> authors;
        public List<ShortVideoListResponseBean.DataBean.VedioListBean> vedioList;

        /**
         * attentionNumber, vedioNumber and the isAttention flag are strings, so they need parsing
         * before any arithmetic or true/false use.
         */
        public static final class AuthorsBean {

            public String authorName;
            public String authorId;
            public String attentionNumber;
            public String isAttention;
            public String authorPic;
            public String authorIntroduction;
            public String vedioNumber;

        }
    }
}
