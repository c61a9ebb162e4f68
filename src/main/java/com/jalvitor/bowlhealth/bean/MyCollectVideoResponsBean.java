/*
 * Holds one page of video or article items plus a totalPage count. Each item has author, like,
 * collect and share data as strings, a shop object whose type is nested in
 * ShortVideoListResponseBean, and a list of play entries. Flags such as islike and isCollect are
 * strings, not booleans.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 我的收藏的视频数据response
 */

public class MyCollectVideoResponsBean extends BaseResponseBean {


    public MyCollectVideoBean data;

    public static class MyCollectVideoBean {
        /**
         * totalPage is an int, so it reads 0 when not set.
         */
        public int totalPage;
        public List<ThumbsupListBean> vedioList;

        public static class ThumbsupListBean {


            public String authorNames;
            public String islike; // (点赞：0未赞 1为已赞)
            public String authorId;
            public String isCollect;//(收藏：0未收藏 1为已藏)
            public String lable;
            public String likeNum;//点赞数
            public String litPic;//指向图片小
            public String vedioPicBig;
            public String shareUrl;
            public String id;
            public String spuName;
            public String isAttention;
            public String cookbookH5;
            public String spuId;
            public String name;
            public String contentType; //类型:2文章5视频
            public String shareNum;
            public String contentId;
            public String authorPicture;
            public String title;
            public String commentNum;
            public String norPic;//指向图片大
            public ShortVideoListResponseBean.DataBean.VedioListBean.AgentShopVoBean agentShopVo;
            public List<VedioPlayListBean> vedioPlayList;

            /**
             * Each play entry pairs a type with a file path, and an item can hold several of them.
             */
            public static class VedioPlayListBean {
                public String type;
                public String vedioFilePath;
            }
        }
    }
}
