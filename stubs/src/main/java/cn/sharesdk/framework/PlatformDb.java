// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): the signed-in account of a platform; nobody signs in here.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getToken() {
        return null;
    }
}
