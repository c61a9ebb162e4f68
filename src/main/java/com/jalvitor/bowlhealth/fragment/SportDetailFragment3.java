/*
 * Shows one aerobic-exercise entry from a sport command: it either fills a duration, a note and a
 * tips line or shows an empty-state layout in place of the scroll view. The view is inflated once
 * and kept across `onCreateView` calls, and ButterKnife binds the annotated fields on every call.
 * `setData` reads only `aerobicExercise` from the bean and switches which of the two containers is
 * visible.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.TodaySportDetailResponseBean;

public class SportDetailFragment3 extends BaseFragment {
    @BindView(R.id.rl_sport_layout)
    RelativeLayout rlSportLayout;
    @BindView(R.id.tv_durtion)
    TextView tvDurtion;
    @BindView(R.id.tv_nofition)
    TextView tvNofition;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in `view`, so a fragment whose view is recreated reuses the
        // same tree. It is detached from any previous parent below, because a view can have only
        // one parent when the container adds it.
        if (view == null) {
            view = inflater.inflate(R.layout.dietary_advice_fragment3_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Needs `onCreateView` to have run first, since the bound fields are used directly. The
     * entries of `list` are never shown; the list only has to be non-empty for the texts to
     * appear. For example, a `timeLenght` of 30 yields "时长：30分钟". A null `aerobicExercise`, or a
     * null or empty list, shows the empty layout and hides the scroll view.
     */
    public void setData(TodaySportDetailResponseBean.TodaySportDetailBean.SportCommandBean sportCommandBen) {
        if (sportCommandBen.aerobicExercise == null) {
            rlEmptyLayout.setVisibility(View.VISIBLE);
            scroll_view.setVisibility(View.GONE);
        } else {
            if (sportCommandBen.aerobicExercise.list != null && sportCommandBen.aerobicExercise.list.size() > 0) {
                tvDurtion.setText("时长：" + sportCommandBen.aerobicExercise.timeLenght + "分钟");
                tvNofition.setText("注意：" + sportCommandBen.aerobicExercise.discript);
                tvTips.setText("Tips：" + sportCommandBen.aerobicExercise.tips);
                rlEmptyLayout.setVisibility(View.GONE);
                scroll_view.setVisibility(View.VISIBLE);
            } else {
                rlEmptyLayout.setVisibility(View.VISIBLE);
                scroll_view.setVisibility(View.GONE);
            }
        }
    }
}
