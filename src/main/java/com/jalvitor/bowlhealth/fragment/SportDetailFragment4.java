/*
 * Shows the stretch part of a sport command: a duration, a purpose and an animated picture, or an
 * empty-state layout when no stretch exists. It uses the same inflate-once, detach-and-rebind view
 * caching as the other detail fragments. `setData` decides visibility from a single null check on
 * `stretch`.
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

public class SportDetailFragment4 extends BaseFragment {
    @BindView(R.id.tv_sport_step1_time)
    TextView tvSportStep1Time;
    @BindView(R.id.tv_sport_step1_purpose)
    TextView tvSportStep1Purpose;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.dietary_advice_fragment4_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Needs bound views and an attached fragment, because `getContext()` feeds Glide. Unlike the
     * aerobic fragment, no unit is appended to `timeLength`.
     */
    public void setData(TodaySportDetailResponseBean.TodaySportDetailBean.SportCommandBean sportCommandBen) {
        if (sportCommandBen.stretch != null) {
            rlEmptyLayout.setVisibility(View.GONE);
            scroll_view.setVisibility(View.VISIBLE);
            tvSportStep1Time.setText("时长：" + sportCommandBen.stretch.timeLength);
            tvSportStep1Purpose.setText("目的：" + sportCommandBen.stretch.discript);
            // `asGif` loads the icon as an animated GIF. `dontAnimate` skips Glide's transition
            // when the image arrives, but the GIF frames still play.
            Glide.with(getContext()).load(sportCommandBen.stretch.icon).asGif().dontAnimate().into(ivPic);
        } else {
            rlEmptyLayout.setVisibility(View.VISIBLE);
            scroll_view.setVisibility(View.GONE);
        }
    }

}
