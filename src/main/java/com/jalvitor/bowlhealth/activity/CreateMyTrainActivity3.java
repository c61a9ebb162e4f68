/*
 * Lets the user pick training actions: a list of seven body-part categories with the first one
 * selected, and a list of actions from AddTrainCountAdapter, which receives the optional
 * "actionlibrary" intent extra. A non-empty extra hides the next row. AddActionMessage events
 * raise or lower a selection counter, shown as a badge that is hidden at zero. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.AddTrainCountAdapter;
import com.jalvitor.bowlhealth.adapter.MyTrainTypeAdapter;
import com.jalvitor.bowlhealth.message.AddActionMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateMyTrainActivity3 extends AppCompatActivity {
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.tv_train_count)
    TextView tvTrainCount;
    @BindView(R.id.rl_next_layout)
    RelativeLayout rlNextLayout;
    @BindView(R.id.cy_train_type_list)
    RecyclerView cyTrainTypeList;
    @BindView(R.id.cy_train_list)
    RecyclerView cyTrainList;

    private List<TestTrainTypeBean>  mTrainTypeList = new ArrayList<>();
    /**
     * Number of selected actions. After each event it is never negative.
     */
    public int selectActionCount = 0;

    private String actionlibrary;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_my_train_page3);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // A missing extra gives null, which TextUtils.isEmpty treats as empty, so the next row
        // stays visible.
        actionlibrary = getIntent().getStringExtra("actionlibrary");
        if(!TextUtils.isEmpty(actionlibrary)){
            rlNextLayout.setVisibility(View.GONE);
        }

        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cyTrainTypeList.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        cyTrainList.setLayoutManager(linearLayoutManager2);

        // Only the first category starts selected and the other six start unselected.
        TestTrainTypeBean bean1 = new TestTrainTypeBean();
        bean1.isSelect = true;
        bean1.name = "全部";

        TestTrainTypeBean bean2 = new TestTrainTypeBean();
        bean2.isSelect = false;
        bean2.name = "胸部";

        TestTrainTypeBean bean3 = new TestTrainTypeBean();
        bean3.isSelect = false;
        bean3.name = "背部";

        TestTrainTypeBean bean4 = new TestTrainTypeBean();
        bean4.isSelect = false;
        bean4.name = "腹部";

        TestTrainTypeBean bean5 = new TestTrainTypeBean();
        bean5.isSelect = false;
        bean5.name = "肩部";
        TestTrainTypeBean bean6 = new TestTrainTypeBean();
        bean6.isSelect = false;
        bean6.name = "手臂";
        TestTrainTypeBean bean7 = new TestTrainTypeBean();
        bean7.isSelect = false;
        bean7.name = "大腿";

        mTrainTypeList.add(bean1);
        mTrainTypeList.add(bean2);
        mTrainTypeList.add(bean3);
        mTrainTypeList.add(bean4);
        mTrainTypeList.add(bean5);
        mTrainTypeList.add(bean6);
        mTrainTypeList.add(bean7);

        // The adapter receives the list after all seven entries have been added, so no notify is
        // needed.
        MyTrainTypeAdapter trainTypeAdapter = new MyTrainTypeAdapter(this, mTrainTypeList);
        cyTrainTypeList.setAdapter(trainTypeAdapter);

        // actionlibrary may be null here when the extra was not passed.
        AddTrainCountAdapter trainCountAdapter = new AddTrainCountAdapter(this,actionlibrary);
        cyTrainList.setAdapter(trainCountAdapter);
    }

    @OnClick({R.id.rl_back_layout, R.id.rl_next_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both rows only finish. No result is set, so the caller receives RESULT_CANCELED.
            case R.id.rl_back_layout:
                finish();
                break;
            case R.id.rl_next_layout:
                finish();
                break;
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(AddActionMessage bean) {
        if (bean != null) {
            // actionTYpe must be non-null. An unknown type or a null event leaves the count
            // unchanged but still refreshes the badge below.
            if (bean.actionTYpe.equals("add")) {
                int position = bean.position;
                selectActionCount++;
            } else if (bean.actionTYpe.equals("remove")) {
                int position = bean.position;
                selectActionCount--;
            }
        }
        // Clamps at zero: with a count of 0, a "remove" gives -1, which is reset to 0 and hides
        // the badge.
        if (selectActionCount <= 0) {
            selectActionCount = 0;
        }
        // A count of 2 shows the badge with text "2".
        if(selectActionCount<=0){
            tvTrainCount.setVisibility(View.GONE);
        }else{
            tvTrainCount.setVisibility(View.VISIBLE);
            tvTrainCount.setText(selectActionCount+"");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Plain holder for a category name and its selection flag, passed to MyTrainTypeAdapter as a
     * list.
     */
    public static class TestTrainTypeBean {
        public String name;
        public boolean isSelect;
    }
}
