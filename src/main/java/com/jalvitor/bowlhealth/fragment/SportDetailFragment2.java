/*
 * Shows the main training stage of a sport detail, with two switchable movement sets: one without
 * equipment and one with instruments. setData stores the command bean and fills four parts from
 * the no-equipment set: the body-area label, a five-icon difficulty row, a row of exercise cells
 * and a group-count line. Tapping either tab fills the same four parts again from that tab's set.
 * Views are bound in onCreateView and the difficulty icons are collected in onActivityCreated, so
 * setData must come after both. msportCommandBean is the state shared between setData and the two
 * tab listeners.
 */
package com.jalvitor.bowlhealth.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 第二个阶段
 */

public class SportDetailFragment2 extends BaseFragment {

    @BindView(R.id.tv_traning_position)
    TextView tvTraningPosition;
    @BindView(R.id.iv_hard_level1)
    ImageView ivHardLevel1;
    @BindView(R.id.iv_hard_level2)
    ImageView ivHardLevel2;
    @BindView(R.id.iv_hard_level3)
    ImageView ivHardLevel3;
    @BindView(R.id.iv_hard_level4)
    ImageView ivHardLevel4;
    @BindView(R.id.iv_hard_level5)
    ImageView ivHardLevel5;
    @BindView(R.id.tv_has_instrument)
    TextView tvHasInstrument;
    @BindView(R.id.tv_no_instrument)
    TextView tvNoInstrument;
    @BindView(R.id.ll_sport_layout)
    LinearLayout llSportLayout;
    @BindView(R.id.tv_total_sport)
    TextView tvTotalSport;
    @BindView(R.id.tv_total_sport_tips)
    TextView tvTotalSportTips;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    /**
     * Cached root view, inflated once and reused on every later onCreateView call.
     */
    private View view;
    /**
     * The five difficulty icons in order, index 0 being level one. The list stays empty until
     * onActivityCreated fills it.
     */
    private List<ImageView> hardImageList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view==null){
            view = inflater.inflate(R.layout.sport_detail_fragment2_layout, container, false);
        }
        // The cached view may still be attached to an earlier container, and a view can have only
        // one parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing first keeps the list at exactly five icons if onActivityCreated runs again on
        // the same fragment instance.
        hardImageList.clear();
        hardImageList.add(ivHardLevel1);
        hardImageList.add(ivHardLevel2);
        hardImageList.add(ivHardLevel3);
        hardImageList.add(ivHardLevel4);
        hardImageList.add(ivHardLevel5);
        // Selecting the no-equipment tab gives it the green drawable and white text, and gives the
        // other tab a light grey background and dark text. If there is no bean or no such set,
        // only the highlight changes and the previous content stays on screen.
        tvNoInstrument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvNoInstrument.setBackgroundResource(R.drawable.shape_green_instrument);
                tvNoInstrument.setTextColor(Color.parseColor("#ffffff"));
                tvHasInstrument.setBackgroundColor(Color.parseColor("#f9f9f9"));
                tvHasInstrument.setTextColor(Color.parseColor("#333333"));
                if (msportCommandBean!=null&&msportCommandBean.nonDeviceMovement!=null){
                    sportPosition(msportCommandBean.nonDeviceMovement.trainingSite);
                    hardLevel(msportCommandBean.nonDeviceMovement.difficult);
                    sportType(msportCommandBean.nonDeviceMovement.list);
                    tips("共"+msportCommandBean.nonDeviceMovement.group+"组，每组"+msportCommandBean.nonDeviceMovement.groupNum+"个",msportCommandBean.nonDeviceMovement.tips);
                }
            }
        });
        // Mirror of the listener above for the instrument set, with the two tabs' styles swapped.
        tvHasInstrument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvHasInstrument.setBackgroundResource(R.drawable.shape_green_instrument);
                tvHasInstrument.setTextColor(Color.parseColor("#ffffff"));
                tvNoInstrument.setBackgroundColor(Color.parseColor("#f9f9f9"));
                tvNoInstrument.setTextColor(Color.parseColor("#333333"));
                if (msportCommandBean!=null&&msportCommandBean.instrumentMovement!=null){
                    sportPosition(msportCommandBean.instrumentMovement.trainingSite);
                    hardLevel(msportCommandBean.instrumentMovement.difficult);
                    sportType(msportCommandBean.instrumentMovement.list);
                    tips("共"+msportCommandBean.instrumentMovement.group+"组，每组"+msportCommandBean.instrumentMovement.groupNum+"个",msportCommandBean.instrumentMovement.tips);
                }
            }
        });
    }

    /**
     * The last bean passed to setData; it is null before that, which both tab listeners check.
     */
    private TodaySportDetailResponseBean.TodaySportDetailBean.SportCommandBean msportCommandBean;
    /**
     * sportCommandBean must be non-null. The no-equipment set is rendered by default, and the
     * instrument set is rendered only when its tab is tapped; the tab highlights are not changed
     * here. The empty layout appears only when both sets are null. If just nonDeviceMovement is
     * null, the scroll view is shown without being filled here.
     */
    public void setData(TodaySportDetailResponseBean.TodaySportDetailBean.SportCommandBean sportCommandBean) {

        this.msportCommandBean = sportCommandBean;
        if (sportCommandBean.nonDeviceMovement!=null){
            sportPosition(sportCommandBean.nonDeviceMovement.trainingSite);
            hardLevel(sportCommandBean.nonDeviceMovement.difficult);
            sportType(sportCommandBean.nonDeviceMovement.list);
            // The count line is built by concatenation; for example group 3 and groupNum 12 give
            // "共3组，每组12个".
            tips("共"+sportCommandBean.nonDeviceMovement.group+"组，每组"+sportCommandBean.nonDeviceMovement.groupNum+"个",sportCommandBean.nonDeviceMovement.tips);
        }
        if (sportCommandBean.instrumentMovement==null&&sportCommandBean.nonDeviceMovement==null){
            rlEmptyLayout.setVisibility(View.VISIBLE);
            scroll_view.setVisibility(View.GONE);
        }else {
            rlEmptyLayout.setVisibility(View.GONE);
            scroll_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * group is the ready-made count line; tips is shown as given beneath it.
     */
    private void tips(String group, String tips) {
        tvTotalSport.setText(group);
        tvTotalSportTips.setText(tips);
    }

    /**
     * trainingSite must be non-null. "1", "2" and "3" set the leg, chest and back labels; any
     * other value leaves the label's previous text in place.
     */
    private void sportPosition(String trainingSite) {
        if (trainingSite.equals("1")){
            tvTraningPosition.setText("本次训练部位：腿");
        }else if (trainingSite.equals("2")){
            tvTraningPosition.setText("本次训练部位：胸");
        }else if (trainingSite.equals("3")){
            tvTraningPosition.setText("本次训练部位：背");
        }
    }

    /**
     * All five icons are reset first, so a lower difficulty shown after a higher one leaves no
     * stale pressed icons. Then the first difficult icons are pressed: difficult 3 presses indices
     * 0 to 2 and leaves 3 and 4 normal. Zero or a negative value leaves all five normal; a value
     * above five throws IndexOutOfBoundsException.
     */
    private void hardLevel(int difficult) {
        for (int i = 0; i < hardImageList.size(); i++) {
            hardImageList.get(i).setImageResource(R.mipmap.ic_traing_hard_level_normal);
        }

        for (int i = 0; i < difficult; i++) {
            hardImageList.get(i).setImageResource(R.mipmap.ic_traing_hard_level_press);
        }
    }

    private void sportType(List<TodaySportDetailResponseBean.TodaySportDetailBean.SportCommandBean.AerobicExerciseBean.Sport> list) {
        // Removing the old cells first stops repeated tab switches from appending more cells.
        llSportLayout.removeAllViews();
        if (list!=null){
            for (int i = 0; i < list.size(); i++) {
                TodaySportDetailResponseBean.TodaySportDetailBean.SportCommandBean.AerobicExerciseBean.Sport info = list.get(i);
                // Inflated with a null root, so the cell is not attached to anything until addView
                // below.
                View inflate = View.inflate(getContext(), R.layout.item_sport_detail_inner_layout, null);
                RelativeLayout rlItemLayout = (RelativeLayout) inflate.findViewById(R.id.rl_item_layout);
                // The cast needs rl_item_layout to sit inside a LinearLayout in the item layout,
                // so that its params are non-null LinearLayout.LayoutParams.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlItemLayout.getLayoutParams();
                // Three cells share the screen width minus 75 dp. On a 1080 px screen where 75 dp
                // is 225 px, each cell gets (1080 - 225) / 3 = 285 px.
                layoutParams.width = (AppUtil.getScreenWidth(getContext())-AppUtil.dip2px(getContext(),75))/3;
                // Height keeps a 155:118 ratio in integer arithmetic: 285 * 155 = 44175, and 44175
                // / 118 truncates to 374 px.
                layoutParams.height = ((AppUtil.getScreenWidth(getContext())-AppUtil.dip2px(getContext(),75))/3)*155/118;
                rlItemLayout.setLayoutParams(layoutParams);
                ImageView ivSportPic = (ImageView) inflate.findViewById(R.id.iv_sport_pic);
                Glide.with(getContext()).load(info.icon).dontAnimate().into((ivSportPic));
                TextView tvSportName = (TextView) inflate.findViewById(R.id.tv_sprot_name);
                tvSportName.setText(info.sportName);
                llSportLayout.addView(inflate);
            }
        }

    }
}
