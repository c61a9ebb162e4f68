/*
 * Shows a training plan as a list of three fixed sections in a RecyclerView. getInstance stores
 * the train id in the arguments bundle and onCreate reads it back. onCreateView inflates and binds
 * the layout once and reuses it. onActivityCreated rebuilds the section list and attaches a new
 * TrainPlanAdapter.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.TrainPlanAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrainPlanFragment extends BaseFragment {

    @BindView(R.id.cy_train_plan_list)    RecyclerView cyTrainPlanList;
    private View view;
    /**
     * Cleared and refilled on each onActivityCreated, so recreating the view does not duplicate
     * sections.
     */
    private List<TestTrainPlanBean> mTrainPlanList = new ArrayList<>();

    private String trainId;

    /**
     * The id travels in the arguments bundle so it survives the system recreating the fragment,
     * which uses only the no-argument constructor.
     */
    public static TrainPlanFragment getInstance(String param){
        TrainPlanFragment trainPlanFragment = new TrainPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("trainId",param);
        trainPlanFragment.setArguments(bundle);
        return trainPlanFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trainId = getArguments().getString("trainId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view==null)
            view = inflater.inflate(R.layout.train_plan_fragment_layout,container,false);
        // Detaches a reused view from its old parent before it is returned to be attached again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent!=null)
            parent.removeView(view);

        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        cyTrainPlanList.setLayoutManager(linearLayoutManager);
        TestTrainPlanBean testTrainPlanBean = new TestTrainPlanBean();
        testTrainPlanBean.isFold = false;
        testTrainPlanBean.name = "第1节";

        TestTrainPlanBean testTrainPlanBean1 = new TestTrainPlanBean();
        testTrainPlanBean1.isFold = false;
        testTrainPlanBean1.name = "第2节";

        TestTrainPlanBean testTrainPlanBean2 = new TestTrainPlanBean();
        testTrainPlanBean2.isFold = false;
        testTrainPlanBean2.name = "第3节";

        // Clearing first keeps exactly three entries when this runs again after the view is
        // recreated.
        mTrainPlanList.clear();
        mTrainPlanList.add(testTrainPlanBean);
        mTrainPlanList.add(testTrainPlanBean1);
        mTrainPlanList.add(testTrainPlanBean2);

        TrainPlanAdapter trainPlanAdapter = new TrainPlanAdapter(getContext(),mTrainPlanList);
        cyTrainPlanList.setAdapter(trainPlanAdapter);
    }

    /**
     * Row data for one section: its title and whether it is folded; all three sections start
     * unfolded.
     */
    public static class TestTrainPlanBean{
        public String name;
        public boolean isFold;
    }
}
