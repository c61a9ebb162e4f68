/*
 * Feeds a grid from the caller's list of picked images. The adapter keeps that list by reference
 * and never changes it. The extra trailing cell exists only while fewer than MAX_COUNT images are
 * held. Clicks are not handled here: each becomes a Handler message whose obj is the boxed cell
 * position. The Handler's owner decides what to do and, after changing the list, must tell the
 * grid to refresh.
 */
package com.jalvitor.bowlhealth.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * 上传凭证的图片表格：已选的图片，不足8张时最后加一个添加按钮。
 * 点击条目发送 what=1（位置），点击删除发送 what=2（位置）。
 */
public class UpLoadCertificateAdapter extends BaseAdapter {

    /**
     * With exactly 8 images getCount returns 8, so no add cell is shown.
     */
    private static final int MAX_COUNT = 8;
    private final Activity activity;
    private final List<ImageItem> imageList;
    private final Handler handler;

    public UpLoadCertificateAdapter(Activity activity, List<ImageItem> imageList, Handler handler) {
        this.activity = activity;
        this.imageList = imageList;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // Example: 3 images give 4 cells, where positions 0 to 2 are images and 3 is the add cell;
        // 8 images give 8 cells.
        return imageList.size() < MAX_COUNT ? imageList.size() + 1 : imageList.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item, so position == imageList.size() returns null.
        return position < imageList.size() ? imageList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows come back as they were, so both branches below must reset the image and
        // the delete icon's visibility.
        View view = convertView;
        if (view == null) {
            view = View.inflate(activity, R.layout.item_upload_certificate_layout, null);
        }
        ImageView ivCertificate = view.findViewById(R.id.iv_certificate);
        ImageView ivDeleteCertificate = view.findViewById(R.id.iv_delete_certificate);
        if (position < imageList.size()) {
            Glide.with(activity).load(imageList.get(position).path).placeholder(R.mipmap.ic_small_square).dontAnimate().into(ivCertificate);
            ivDeleteCertificate.setVisibility(View.VISIBLE);
        } else {
            //添加图片
            Glide.clear(ivCertificate);
            // Set after Glide.clear so that a pending load from this recycled view cannot later
            // replace the add icon.
            ivCertificate.setImageResource(R.mipmap.ic_add_product);
            ivDeleteCertificate.setVisibility(View.GONE);
        }
        ivCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 1;
                // For the add cell this position equals imageList.size(), which lets the receiver
                // tell it apart from a picture.
                message.obj = position;
                handler.sendMessage(message);
            }
        });
        // This listener is also attached on the add cell, but there the icon is GONE and cannot be
        // tapped.
        ivDeleteCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 2;
                message.obj = position;
                handler.sendMessage(message);
            }
        });
        return view;
    }
}
