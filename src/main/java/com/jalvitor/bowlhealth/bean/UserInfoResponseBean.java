/*
 * The logged-in user's record. At app start data.token goes into the common "token" request
 * header, and member holds the profile together with the IM token.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 登录用户信息响应实体类（保存在 "userInfoResponseJson" 中）
 */

public class UserInfoResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;//请求头 token
        /**
         * Profile of the logged-in member; read-only through its getters.
         */
        private MemberBean member;

        public String getToken() {
            return token;
        }

        public MemberBean getMember() {
            return member;
        }

        public static class MemberBean {
            private int id;
            private String name;//昵称
            private String pic;//头像
            private String customerToken;//融云 token

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getCustomerToken() {
                return customerToken;
            }
        }
    }
}
