/*
 * Lets ImagePicker load an image from a path or URL into an ImageView through Glide, caching on
 * disk in every form. The width and height it is given are not used.
 */
package com.jalvitor.bowlhealth.view;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * ImagePicker's image loader, done with Glide: a local path or URL into the ImageView.
 */
public class GlideImageLoader implements ImageLoader {
    private Context appContext;

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Saves the application context so clearMemoryCache, which gets no context, can reach
        // Glide. Before any image is shown, clearing does nothing.
        appContext = activity.getApplicationContext();
        Glide.with(activity).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        if (appContext != null) {
            Glide.get(appContext).clearMemory();
        }
    }
}
