/*
 * Describes the albums of an author. data is a list of albums, each with its own summary fields
 * and a shortVedioVOApps list of video entries. Each video entry in turn carries a vedioPlayList
 * of play entries. Album fields are public. The video entry keeps part of its state in private
 * fields reached through getters and setters, and the rest in public fields, so callers read the
 * two groups in different ways.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作者专辑列表响应实体类
 */

public class AuthorAlbumListResponseBean extends BaseResponseBean {
    /**
     * All album fields, including vedioNum and updateTime, arrive as String, so numeric or date
     * use needs parsing first.
     */
    public static final class AuthorAlbumListBean{
        public String authorId ;
        public String spacialId ;
        public String spacialName ;
        public String spacialPic ;
        public String spacailIntro ;
        public String updateTime ;
        public String vedioNum ;
        public List<ShortVedioVOAppsBean> shortVedioVOApps ;
        /**
         * Every private field here has a matching getter and setter that read or write the field
         * directly, with no checks or copies; the public fields have no accessors. Counts such as
         * likeNum, shareNum and commentNum are String, so arithmetic on them needs parsing, and
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        public static final class ShortVedioVOAppsBean{

            private String id;
            private String name;
            private String title;
            private String vedioPicBig;
            private String islike;//用户是否喜欢 0 表示未喜欢1表示已喜欢
            private String shareNum;//分享数量
            private String vedioValidity;
            private String likeNum;//被喜欢的数量
            private String lable;//标签 逗号隔开的字符串
            public String authorPicture;//视频作者的头像
            private String commentNum;//评论次数
            public String isAttention ;//是否被关注
            public String isCollect ;  //是否被收藏
            public String authorId ;   //作者id
            public String cookbookH5 ;  //菜谱的h5地址
            public String spuId ;   //spuID
            public String spuName  ;// 名称
            public String litPic ; //图片
            public String authorNames;//作者名字
            private String currentTime;
            private String shareUrl ;
            /**
             * Typed with a nested bean from ShortVideoListResponseBean, so changing that class
             * also changes the shape of this one.
             */
            public ShortVideoListResponseBean.DataBean.VedioListBean.AgentShopVoBean agentShopVo ;//代理商小店关联的信息
            private List<VedioPlayListBean> vedioPlayList;

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public String getCurrentTime() {
                return currentTime;
            }

            public void setCurrentTime(String currentTime) {
                this.currentTime = currentTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIslike() {
                return islike;
            }

            public void setIslike(String islike) {
                this.islike = islike;
            }

            public String getLable() {
                return lable;
            }

            public void setLable(String lable) {
                this.lable = lable;
            }

            public String getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(String likeNum) {
                this.likeNum = likeNum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShareNum() {
                return shareNum;
            }

            public void setShareNum(String shareNum) {
                this.shareNum = shareNum;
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

            public String getVedioValidity() {
                return vedioValidity;
            }

            public void setVedioValidity(String vedioValidity) {
                this.vedioValidity = vedioValidity;
            }

            /**
             * Returns the stored list itself rather than a copy, so changes made through the
             * result show up in this bean. It is null when never set.
             */
            public List<VedioPlayListBean> getVedioPlayList() {
                return vedioPlayList;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list are seen here.
             */
            public void setVedioPlayList(List<VedioPlayListBean> vedioPlayList) {
                this.vedioPlayList = vedioPlayList;
            }

            /**
             * Implements Serializable while the enclosing video and album classes do not, so only
             * the play entries can be written with Java serialization on their own.
             */
            public static class VedioPlayListBean implements Serializable {

                private String type;
                private String vedioFilePath;

                public String getType() {
                    return type;
                }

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
    public List<AuthorAlbumListBean> data ;
}
