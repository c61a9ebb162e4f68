// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): a plain share and sign-in stand-in. isClientValid() is whether
// the WeChat client is installed; share() hands the page to it with the framework's send intent and reports onComplete,
// or onError without the client; nothing is ever authorised, so showUser() reports onError. Results arrive on the main looper.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    private static final String WECHAT = "com.tencent.mm";

    public boolean isClientValid() {
        try {
            MobSDK.getContext().getPackageManager().getPackageInfo(WECHAT, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthValid() {
        return false;
    }

    public void SSOSetting(boolean disable) {
    }

    public void removeAccount(boolean removeCookie) {
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (!isClientValid()) {
            fail(ACTION_SHARE);
            return;
        }
        Context context = MobSDK.getContext();
        context.startActivity(new Intent(Intent.ACTION_SEND).setPackage(WECHAT).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title).putExtra(Intent.EXTRA_TEXT, params.text + " " + params.url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        });
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    private void fail(int action) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(this, action, new IllegalStateException(name + " client is not installed"));
        });
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private Bitmap imageData;
        private String imageUrl;
        private String imagePath;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }
}
