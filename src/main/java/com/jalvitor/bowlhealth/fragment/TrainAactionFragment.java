/*
 * Builds the list screen for a training's actions. getInstance stores the train id in the
 * arguments, onCreate reads it back, and onCreateView reuses one cached layout. onActivityCreated
 * then sets up the RecyclerView with a TrainActionAdapter and writes the adapter's item count into
 * the header text.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.TrainActionAdapter;

/**
 * 训练动作
 */
public class TrainAactionFragment extends BaseFragment {

    @BindView(R.id.tv_action_count)
    TextView tvActionCount;
    @BindView(R.id.cy_train_action_list)
    RecyclerView cyTrainActionList;
    private View view;

    private String trainId;

    /**
     * Use this factory rather than the constructor: onCreate reads "trainId" from the arguments,
     * and getArguments() has no bundle unless one was set here.
     */
    public static TrainAactionFragment getInstance(String param) {
        TrainAactionFragment trainAactionFragment = new TrainAactionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("trainId", param);
        trainAactionFragment.setArguments(bundle);
        return trainAactionFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView. On a re-created fragment the system restores the argument
        // bundle, so the id survives too.
        trainId = getArguments().getString("trainId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation. Before it is returned again it must
        // leave its old parent, because a view can have only one parent. Re-adding it while still
        // attached throws IllegalStateException.
        if (view == null)
            view = inflater.inflate(R.layout.train_action_fragment_layout, container, false);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        cyTrainActionList.setLayoutManager(linearLayoutManager);
        TrainActionAdapter trainActionAdapter = new TrainActionAdapter(getContext());
        cyTrainActionList.setAdapter(trainActionAdapter);
        // The count is read once, right after the adapter is built. It only reflects items the
        // adapter has by then, for example "共0个动作" for an empty adapter.
        tvActionCount.setText("共" + trainActionAdapter.getItemCount() + "个动作");
    }
}
