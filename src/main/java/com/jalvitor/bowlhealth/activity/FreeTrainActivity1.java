/*
 * Filter screen that lists choices as tag chips in three flow layouts and closes when the search
 * view is tapped. initData fills the part, time and hard string lists in a fixed order. It then
 * inflates one item_part_layout view per entry and adds it to the matching flow layout. The chips
 * get no click handling here, and closing the screen returns no data.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FreeTrainActivity1 extends BaseActivity {
    @BindView(R.id.fl_part_layout)
    FlowLayout flPartLayout;
    @BindView(R.id.fl_time_layout)
    FlowLayout flTimeLayout;
    @BindView(R.id.fl_hart_layout)
    FlowLayout flHartLayout;
    @BindView(R.id.tv_search_train)
    TextView tvSearchTrain;
    /**
     * Filled once in initData; each entry becomes one chip in its flow layout, in list order.
     */
    private List<String> partList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    private List<String> hardList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_train_page1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if(getSubTitle() != null){
            getSubTitle().setVisibility(View.GONE);
        }
        if(getToolbarTitle() !=null){
            getToolbarTitle().setText("自由训练");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        initData();
    }

    private void initData(){
        partList.add("不限");
        partList.add("胸部");
        partList.add("肩部");
        partList.add("腹部");
        partList.add("臀部");
        partList.add("大腿");
        partList.add("小腿");
        // Clears whatever the flow layout already holds, so the row shows only the chips added
        // below.
        flPartLayout.removeAllViews();
        for(int i = 0; i< partList.size(); i++){
            // Inflating with a null parent gives a view without parent layout params; addView then
            // supplies the flow layout's defaults. The seven part entries give seven chips.
            View view = View.inflate(this, R.layout.item_part_layout, null);
            TextView tvPartName = view.findViewById(R.id.tv_part_name);
            tvPartName.setText(partList.get(i));
            flPartLayout.addView(view);
        }

        // Five time entries become five chips in flTimeLayout, in the order they are added.
        timeList.add("不限");
        timeList.add("<10分钟");
        timeList.add("10-20分钟");
        timeList.add("20-30分钟");
        timeList.add(">30分钟");
        flTimeLayout.removeAllViews();
        for(int i = 0; i< timeList.size(); i++){
            View view = View.inflate(this, R.layout.item_part_layout, null);
            TextView tvPartName = view.findViewById(R.id.tv_part_name);
            tvPartName.setText(timeList.get(i));
            flTimeLayout.addView(view);
        }


        // Four hard entries fill flHartLayout in the same way.
        hardList.add("不限");
        hardList.add("初级");
        hardList.add("中级");
        hardList.add("高级");
        flHartLayout.removeAllViews();
        for(int i = 0; i< hardList.size(); i++){
            View view = View.inflate(this, R.layout.item_part_layout, null);
            TextView tvPartName = view.findViewById(R.id.tv_part_name);
            tvPartName.setText(hardList.get(i));
            flHartLayout.addView(view);
        }
    }

    @OnClick(R.id.tv_search_train)
    public void onViewClicked() {
        finish();
    }
}
