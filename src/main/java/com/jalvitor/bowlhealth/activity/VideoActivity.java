package com.jalvitor.bowlhealth.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalvitor.bowlhealth.bean.WeakDataHolder;

/**
 * Full-screen player of the "likes", "collections" and album lists. Those lists hand over the
 * list (as JSON) and the tapped position through WeakDataHolder instead of the intent, under the
 * same two names that ClassfyVideoActivity reads as extras, so this screen copies them onto its
 * intent and is otherwise ClassfyVideoActivity.
 */
public class VideoActivity extends ClassfyVideoActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A recreated screen keeps the extras copied the first time.
        Object playPosition = WeakDataHolder.getInstance().getData("playPosition");
        if (playPosition != null) {
            getIntent().putExtra("playPosition", (Integer) playPosition);
            getIntent().putExtra("collectVideoList", (String) WeakDataHolder.getInstance().getData("collectVideoList"));
        }
        super.onCreate(savedInstanceState);
    }
}
