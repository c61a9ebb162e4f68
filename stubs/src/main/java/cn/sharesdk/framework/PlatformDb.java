// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): the signed-in account of a platform.
package cn.sharesdk.framework;

public class PlatformDb {
    String token;

    public String getToken() {
        return token;
    }
}
