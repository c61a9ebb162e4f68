/*
 * Parsed short video feed: a single author header, a list of author summaries and the videos
 * themselves. Each video carries display counts and flags as strings, plus author, recipe and
 * product links, an agent shop entry and its playable files. Where their meaning is given, flags
 * are "0" and "1" strings, and all counts are strings too. Any change a screen makes through the
 * setters must therefore write text. AgentShopVoBean is the only Serializable type here, so a shop
 * can be handed to another screen on its own while the video beans cannot.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 短视频列表响应实体类
 */

public class ShortVideoListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public AuthorBean author;
        /**
         * Summaries that carry fan and video counts, separate from the single author above.
         */
        public List<AuthorVosBean> authorVos;
        private List<VedioListBean> vedioList;

        public List<VedioListBean> getVedioList() {
            return vedioList;
        }

        public static class AuthorBean {
            public String authorId;
            public String authorName;
            public String authorPic;
            public String authorIntroduction;
            public String isAttention;//是否被关注 0未关注 1已关注
        }

        public static class AuthorVosBean {
            public String authorId;
            public String authorName;
            public String authorPic;
            public String authorIntroduction;
            public String attentionNumber;//粉丝数
            public String vedioNumber;//视频数
        }

        public static class VedioListBean {

            /**
             * Every private field of a video has a getter and setter, so a list entry can be
             * patched in place after user actions.
             */
            private String id;
            private String name;
            private String title;
            private String vedioPicBig;
            /**
             * Spelled islike, unlike isLike in the comment bean, so its accessors are getIslike
             * and setIslike.
             */
            private String islike;//用户是否喜欢 0 表示未喜欢1表示已喜欢
            private String shareNum;//分享数量
            private String likeNum;//被喜欢的数量
            /**
             * Counts are strings, so an increment must parse, add and write back text, for example
             * "5" to "6".
             */
            private String commentNum;//评论次数
            private String shareUrl;
            public String authorPicture;//视频作者的头像
            public String isAttention;//是否被关注
            public String isCollect;  //是否被收藏
            public String authorId;   //作者id
            public String cookbookH5;  //菜谱的h5地址
            public String spuId;   //spuID
            public String spuName;// 名称
            public String litPic; //图片
            public String authorNames;//作者名字
            public String isStick;//是否置顶 1置顶
            public AgentShopVoBean agentShopVo;//代理商小店关联的信息
            /**
             * Each entry pairs a type with a file path; reading a video's playable path goes
             * through getVedioFilePath.
             */
            private List<VedioPlayListBean> vedioPlayList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVedioPicBig() {
                return vedioPicBig;
            }

            public void setVedioPicBig(String vedioPicBig) {
                this.vedioPicBig = vedioPicBig;
            }

            public String getIslike() {
                return islike;
            }

            public void setIslike(String islike) {
                this.islike = islike;
            }

            public String getShareNum() {
                return shareNum;
            }

            public void setShareNum(String shareNum) {
                this.shareNum = shareNum;
            }

            public String getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(String likeNum) {
                this.likeNum = likeNum;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public List<VedioPlayListBean> getVedioPlayList() {
                return vedioPlayList;
            }

            public void setVedioPlayList(List<VedioPlayListBean> vedioPlayList) {
                this.vedioPlayList = vedioPlayList;
            }

            /**
             * Passed to ProbeShopMapAactivity as a Serializable extra.
             */
            public static class AgentShopVoBean implements Serializable {
                /**
                 * Every field is a string as received, including coordinates and opening times, so
                 * a map or hours display must parse them.
                 */
                public String agentShopId;
                public String agentShopName;
                public String street;
                public String address;
                public String phone;
                /**
                 * Opening start and end are kept as two separate strings.
                 */
                public String openTime;
                public String openEnd;
                public String latitude;
                public String longitude;
            }

            public static class VedioPlayListBean {

                private String type;
                private String vedioFilePath;

                public void setType(String type) {
                    this.type = type;
                }

                public String getVedioFilePath() {
                    return vedioFilePath;
                }

                public void setVedioFilePath(String vedioFilePath) {
                    this.vedioFilePath = vedioFilePath;
                }
            }
        }
    }
}
