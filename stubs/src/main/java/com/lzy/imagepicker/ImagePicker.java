// Stand-in for ImagePicker (com.lzy.imagepicker.ImagePicker): the picker settings, and the copy (or crop) of picked images
// into app files. No image grid exists (ui.ImageGridActivity hands picking to the framework), so the image loader,
// setShowCamera and setSaveRectangle (only one crop shape exists) have nothing to act on.
package com.lzy.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Result code of ImageGridActivity when images were picked. */
    public static final int RESULT_CODE_ITEMS = 1004;
    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle;
    private int selectLimit = 9;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 800;
    private int focusHeight = 800;
    private int outPutX = 800;
    private int outPutY = 800;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** Crop applies to single picks. */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /**
     * The style is stored but cropTo always cuts a rectangle; the library's crop view also offers
     * a circle.
     */
    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    /**
     * Copies up to selectLimit picked images into files/imagepicker. A single pick with crop on is cut to the crop
     * frame's aspect ratio around its centre and scaled to outPutX x outPutY.
     */
    public ArrayList<ImageItem> save(Context context, List<Uri> uris) throws IOException {
        File dir = new File(context.getFilesDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        boolean cropOne = crop && !multiMode && uris.size() == 1;
        ArrayList<ImageItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            // Images beyond selectLimit are dropped without notice; the library's grid stops the
            // user from selecting more.
            if (items.size() >= selectLimit) break;
            File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + items.size() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) throw new IOException("cannot open " + uri);
                if (cropOne) {
                    cropTo(in, os);
                } else {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) os.write(buffer, 0, n);
                }
            }
            ImageItem item = new ImageItem();
            item.path = out.getAbsolutePath();
            items.add(item);
        }
        return items;
    }

    private void cropTo(InputStream in, OutputStream out) throws IOException {
        Bitmap source = BitmapFactory.decodeStream(in);
        if (source == null) throw new IOException("not an image");
        // Only the ratio of the focus size is used; in the library the focus size is the on-screen
        // crop frame the user moves.
        float ratio = (float) focusWidth / focusHeight;
        int w = source.getWidth();
        int h = source.getHeight();
        int cw = Math.min(w, Math.round(h * ratio));
        int ch = Math.min(h, Math.round(cw / ratio));
        Rect region = new Rect((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        Bitmap result = Bitmap.createBitmap(outPutX, outPutY, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, region, new Rect(0, 0, outPutX, outPutY), new Paint(Paint.FILTER_BITMAP_FLAG));
        result.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
}
