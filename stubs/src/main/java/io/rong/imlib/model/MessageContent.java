// Stand-in for RongCloud IMLib 2.x MessageContent (io.rong.imlib.model): base of message bodies, carrying the sender's user info.
package io.rong.imlib.model;

public abstract class MessageContent {
    private UserInfo userInfo;

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
