package com.jalvitor.bowlhealth.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image cache, for the settings screen.
 */
public class ImageCatchUtil {

    private static ImageCatchUtil instance;

    public static ImageCatchUtil getInstance() {
        if (instance == null) {
            instance = new ImageCatchUtil();
        }
        return instance;
    }

    /**
     * Size of Glide's disk cache folder in MB with one decimal, e.g. "2.5MB".
     */
    public String getCacheSize(Context context) {
        long size = 0;
        File cacheDir = Glide.getPhotoCacheDir(context);
        if (cacheDir != null && cacheDir.listFiles() != null) {
            for (File file : cacheDir.listFiles()) {
                size += file.length();
            }
        }
        return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    /**
     * Memory cache is cleared at once (main thread); Glide clears its disk cache only off the main
     * thread.
     */
    public void clearImageAllCache(Context context) {
        Glide.get(context).clearMemory();
        new Thread() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }.start();
    }
}
