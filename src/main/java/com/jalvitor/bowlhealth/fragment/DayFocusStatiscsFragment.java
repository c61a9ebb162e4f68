/*
 * Fills a day view with one row per focus session, read from the response held by the hosting
 * FoucsStaticsActivity. onCreateView inflates the layout once and reuses it. onViewCreated then
 * walks the day's focus list and inflates an item row for each entry. Each row gets its icon and
 * label from the entry's type and its time text from section.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.FoucsStaticsActivity;
import com.jalvitor.bowlhealth.bean.FoucsStaticsResponsBean;

public class DayFocusStatiscsFragment extends BaseFragment {

    /**
     * Root view kept across onCreateView calls so the layout is inflated only once per fragment
     * instance.
     */
    private View view;

    @BindView(R.id.ll_content_layout) LinearLayout llContentLayout;
    @BindView(R.id.tv_no_data) TextView tvNoData;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the same tree. It is detached from its old parent first, because a
        // view can have only one parent and adding it again would throw.
        if (view == null) {
            view = inflater.inflate(R.layout.day_foucs_statics_fragment_layout, container, false);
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

        // The cast requires this fragment to be hosted by FoucsStaticsActivity. Every link down to
        // focuslist is null-checked, and if any is null the content area stays as inflated.
        FoucsStaticsActivity activity = (FoucsStaticsActivity) getActivity();
        if (activity != null && activity.sleepStaticsResponsBean != null && activity.sleepStaticsResponsBean.data != null && activity.sleepStaticsResponsBean.data.day != null
                && activity.sleepStaticsResponsBean.data.day.focuslist != null) {
            // Cleared first because the reused root still holds rows from an earlier
            // onViewCreated, which would otherwise be appended a second time.
            llContentLayout.removeAllViews();
            for (int i = 0; i < activity.sleepStaticsResponsBean.data.day.focuslist.size(); i ++){
                FoucsStaticsResponsBean.FoucsStaticsResponsDataBean.FoucsStaticsDayBean.FocusListBean focusListBean = activity.sleepStaticsResponsBean.data.day.focuslist.get(i);
                View itemView = View.inflate(activity, R.layout.item_day_foucus_statics_layout, null);
                ImageView ivFoucsType = (ImageView) itemView.findViewById(R.id.iv_foucs_type);
                TextView tvFoucsType = (TextView) itemView.findViewById(R.id.tv_foucs_type);
                TextView tvFoucsTime = (TextView) itemView.findViewById(R.id.tv_foucs_time);

                // type must be non-null. Only the two listed values set a label and icon; any
                // other value keeps the row's layout defaults, while the time text below is still
                // set.
                if (focusListBean.type.equals("成功")){
                    tvFoucsType.setText("专注成功");
                    ivFoucsType.setBackgroundResource(R.mipmap.ic_foucus_succss);
                }else if (focusListBean.type.equals("放弃")){
                    tvFoucsType.setText("专注放弃");
                    ivFoucsType.setBackgroundResource(R.mipmap.ic_foucus_fail);
                }

                tvFoucsTime.setText(focusListBean.section);

                llContentLayout.addView(itemView);
            }
        }


    }
}
