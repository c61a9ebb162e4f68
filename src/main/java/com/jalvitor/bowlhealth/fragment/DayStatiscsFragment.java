/*
 * Shows one day's sleep result from the response held by the hosting StatisticsActivity: a ring
 * whose angle follows the score, the quality text, the score and one row per sleep record. The
 * root is inflated once and reused across onCreateView calls. onViewCreated then fills it,
 * choosing between the data branch and a no-sleep branch by whether sleepList has any entries.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.StatisticsActivity;
import com.jalvitor.bowlhealth.bean.SleepStaticsResponsBean;
import com.jalvitor.bowlhealth.view.RoundView;

public class DayStatiscsFragment extends BaseFragment {

    /**
     * Root view kept across onCreateView calls so the layout is inflated only once per fragment
     * instance.
     */
    private View view;
    @BindView(R.id.progress) RoundView progress;
    @BindView(R.id.tv_result) TextView tvResult;
    @BindView(R.id.tv_score) TextView tvScore;
    @BindView(R.id.ll_sleep_time_layout) LinearLayout llSleepTimeLayout;
    @BindView(R.id.scroll_view_layout) ScrollView scrollViewLayout;
    @BindView(R.id.rl_no_content_layout) RelativeLayout rlNoContentLayout;
    @BindView(R.id.tv_no_sleep_tips) TextView tvNoSleepTips;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the same tree, detached from its old parent first because a view can
        // belong to only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.day_statics_fragment_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires a StatisticsActivity host. Nothing is drawn if the activity, the
        // response, data or day is null.
        StatisticsActivity activity = (StatisticsActivity) getActivity();
        if (activity != null && activity.sleepStaticsResponsBean != null && activity.sleepStaticsResponsBean.data != null &&activity.sleepStaticsResponsBean.data.day != null){

            // A null list and an empty list both take the no-sleep branch below.
            if (activity.sleepStaticsResponsBean.data.day.sleepList != null && activity.sleepStaticsResponsBean.data.day.sleepList.size() > 0){
                rlNoContentLayout.setVisibility(View.GONE);
                tvNoSleepTips.setVisibility(View.GONE);
                // score (0-100) mapped onto the ring angle
                if (activity.sleepStaticsResponsBean.data.day.score.equals("100") ){
                    progress.setAngle(360, false);
                }else {
                    // score must be a decimal integer string, or Integer.valueOf throws
                    // NumberFormatException. Integer division truncates: "75" gives 75*360/100 =
                    // 270, and "33" gives 11880/100 = 118.
                    int score = Integer.valueOf(activity.sleepStaticsResponsBean.data.day.score) * 360 / 100;
                    progress.setAngle(score , false);
                }
                tvResult.setText(activity.sleepStaticsResponsBean.data.day.sleepQuality);
                tvScore.setText(activity.sleepStaticsResponsBean.data.day.score + "分");
                // Cleared because the reused root keeps rows added by an earlier onViewCreated.
                llSleepTimeLayout.removeAllViews();
                for (int i = 0; i < activity.sleepStaticsResponsBean.data.day.sleepList.size(); i++){
                    SleepStaticsResponsBean.SleepStaticsBean.SleepBean.SleepDayBean sleepDayBean = activity.sleepStaticsResponsBean.data.day.sleepList.get(i);
                    View sleepTimeView = View.inflate(getContext(), R.layout.item_sleep_time_layout, null);
                    TextView tvSleepTime = (TextView) sleepTimeView.findViewById(R.id.tv_sleep_time);
                    TextView tvSleepDurtionTime = (TextView) sleepTimeView.findViewById(R.id.tv_sleep_durtion_time);

                    tvSleepTime.setText(sleepDayBean.sleepLength);
                    tvSleepDurtionTime.setText(sleepDayBean.section);

                    llSleepTimeLayout.addView(sleepTimeView);
                }
            }else {
                // Both the scroll content and the no-content layout are hidden, so only the tip
                // text shows. The ring and score text are reset to zero so stale values are not
                // left visible.
                scrollViewLayout.setVisibility(View.GONE);
                rlNoContentLayout.setVisibility(View.GONE);
                tvNoSleepTips.setVisibility(View.VISIBLE);

                progress.setAngle(0, false);

                tvScore.setText("0分");

            }

        }
    }
}
