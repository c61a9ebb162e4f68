// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): a plain share and sign-in stand-in. No WeChat client exists
// on this device unless clientInstalled is set (as a test does): without it isClientValid() is false and share()/showUser()
// report onError to the listener on the main looper; with it showUser() signs in at once with an openid and token made up
// here, and share() hands the client the framework's send intent (the picture as its stream for an image share, else the
// title, text and URL; EXTRA_PLATFORM tells friends from Moments) and reports onComplete.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    /** The send intent's extra that names the platform (Wechat.NAME for friends, WechatMoments.NAME for Moments). */
    public static final String EXTRA_PLATFORM = "platform";

    /** Whether the platform's client app is installed on this device. */
    public static boolean clientInstalled;

    private final String name;
    private final String openId = UUID.randomUUID().toString();
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    private static final String WECHAT = "com.tencent.mm";

    public boolean isClientValid() {
        return clientInstalled;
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
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(WECHAT).putExtra(EXTRA_PLATFORM, name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (params.shareType == SHARE_IMAGE) {
            Uri image;
            try {
                image = params.image(context);
            } catch (IOException e) {
                fail(ACTION_SHARE);
                return;
            }
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, image);
        } else {
            StringBuilder text = new StringBuilder();
            for (String part : new String[] {params.text, params.url}) {
                if (part != null) text.append(text.length() > 0 ? " " : "").append(part);
            }
            send.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, params.title).putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        context.startActivity(send);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        });
    }

    public void showUser(String account) {
        if (!clientInstalled) {
            fail(ACTION_USER_INFOR);
            return;
        }
        db.token = UUID.randomUUID().toString();
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", openId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, user);
        });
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

        /** The picture to hand on: the bitmap written to a file, else the file or the address that was set. */
        Uri image(Context context) throws IOException {
            if (imageData != null) {
                File file = new File(context.getCacheDir(), "share-" + System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    imageData.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return Uri.fromFile(file);
            }
            return imagePath != null ? Uri.fromFile(new File(imagePath)) : imageUrl != null ? Uri.parse(imageUrl) : null;
        }
    }
}
