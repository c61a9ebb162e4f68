// Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker.loader): what the app's loader implements to show images.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
