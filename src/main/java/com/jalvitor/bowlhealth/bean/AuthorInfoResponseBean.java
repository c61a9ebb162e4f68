/*
 * Holds one author's profile in data. Counts such as attentionNumber and vedioNumber, and the
 * isAttention flag, all arrive as String and need parsing before numeric use.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 作者信息响应实体类
 */

public class AuthorInfoResponseBean extends BaseResponseBean {
    public static final class AuthorInfoBean{
        public String authorId ;
        public String authorName ;
        public String authorPic ;
        public String authorIntroduction ;
        public String attentionNumber ;
        public String dataNumber ;
        public String vedioNumber ;
        public String spacialNumber ;
        public String isAttention ;
    }
    public AuthorInfoBean data ;
}
