/*
 * Shows the warm-up stage of a sport detail: its duration, its purpose and an animated picture, or
 * an empty placeholder when there is no warm-up. onCreateView must run before setData, which
 * writes to the bound views.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.TodaySportDetailResponseBean;

/**
 * 准备动作详情
 */

public class SportDetailFragment1 extends BaseFragment {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_sport_step1_time)
    TextView tvSportStep1Time;
    @BindView(R.id.tv_sport_step1_purpose)
    TextView tvSportStep1Purpose;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    /**
     * Cached root view, inflated once and then reused on every later onCreateView call.
     */
    private View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view==null){
            view = inflater.inflate(R.layout.sport_detail_fragment1_layout, container, false);
        }
        // A view can have only one parent, so the cached view is detached from the container it
        // was last added to; returning it while still attached would make the new attach throw.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding again on each call points the fields at the cached view's children.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * sportCommandBean must be non-null. Exactly one of scroll_view and rlEmptyLayout ends up
     * visible.
     */
    public void setData(TodaySportDetailResponseBean.TodaySportDetailBean.SportCommandBean sportCommandBean) {

        if (sportCommandBean.warmup!=null){
            rlEmptyLayout.setVisibility(View.GONE);
            scroll_view.setVisibility(View.VISIBLE);
            tvSportStep1Time.setText("时长："+sportCommandBean.warmup.timeLength);
            tvSportStep1Purpose.setText("目的："+sportCommandBean.warmup.discript);
            // asGif loads the icon as an animated GIF, and dontAnimate skips Glide's fade-in on
            // load.
            Glide.with(getContext()).load(sportCommandBean.warmup.icon).asGif ().dontAnimate().into(ivPic);
        }else{
            scroll_view.setVisibility(View.GONE);
            rlEmptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
