/*
 * Hosts a screen of text views for one training record. getInstance puts the training id into the
 * argument bundle, onCreate reads it back into trainId, and onCreateView inflates the layout once
 * and binds the text views to it with ButterKnife. The factory has to be used, because onCreate
 * reads the arguments without a null check.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;

/**
 * 健身报告
 */
public class TrainReportFragment extends BaseFragment {
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.tv_body_status)
    TextView tvBodyStatus;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_height1)
    TextView tvHeight1;
    @BindView(R.id.tv_height2)
    TextView tvHeight2;
    @BindView(R.id.tv_height3)
    TextView tvHeight3;
    @BindView(R.id.tv_height4)
    TextView tvHeight4;
    @BindView(R.id.tv_height5)
    TextView tvHeight5;
    /**
     * The inflated layout is kept for the fragment's whole life, so later onCreateView calls reuse
     * it instead of inflating again.
     */
    private View view;

    /**
     * Filled only in onCreate, from the "trainId" argument.
     */
    private String trainId;


    public static TrainReportFragment getInstance(String trainId) {
        TrainReportFragment fragment = new TrainReportFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreate, or trainId ends up null.
        bundle.putString("trainId", trainId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trainId = getArguments().getString("trainId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.train_report_fragment_layout, container, false);
        }
        // A View can have only one parent, so the cached view is detached from its old container
        // before it is returned again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Bound on every call, so the fields always point at views inside the view that is
        // returned.
        ButterKnife.bind(this, view);
        return view;
    }
}
