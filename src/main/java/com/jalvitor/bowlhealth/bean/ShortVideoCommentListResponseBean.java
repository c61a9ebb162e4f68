/*
 * Parsed comment list for a short video. Every field is a string, and only the like state and like
 * count have setters. That lets a like toggle be reflected on the held comment without reloading
 * the list.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 短视频评论列表响应实体类
 */

public class ShortVideoCommentListResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShortVideoCommentBean> commentList;

        public List<ShortVideoCommentBean> getCommentList() {
            return commentList;
        }

        public static class ShortVideoCommentBean {
            private String id;
            private String userName;
            private String userPic;
            private String commentContent;
            /**
             * A string, so it must be parsed with Long.parseLong before formatting; millisecond
             * times such as 1,500,000,000,000 exceed the int limit of 2,147,483,647.
             */
            private String createTime;//毫秒时间戳
            private String isLike;//0 未赞 1 已赞
            private String likeNum;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIsLike() {
                return isLike;
            }

            /**
             * Toggling writes text: "1" or "0" here, and the count as text, for example "12"
             * becoming "13".
             */
            public void setIsLike(String isLike) {
                this.isLike = isLike;
            }

            public String getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(String likeNum) {
                this.likeNum = likeNum;
            }
        }
    }
}
