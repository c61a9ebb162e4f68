/*
 * Shows the custom training screen: a title in the inherited toolbar, a vertical list filled by
 * MyTrainAdapter, and two controls that each start CreateMyTrainActivity2 for a result. The layout
 * comes from getLayoutId, and the view fields are usable only after ButterKnife.bind in onCreate.
 * Results come back to onActivityResult under the one request code that both launches use.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.MyTrainAdapter;

public class CreateMyTrainActivity1 extends BaseActivity
{
    @BindView(R.id.tv_create_my_train1)
    TextView tvCreateMyTrain1;
    @BindView(R.id.cy_my_train_list)
    RecyclerView cyMyTrainList;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.ll_create_my_train_layout2)
    LinearLayout llCreateMyTrainLayout2;
    @BindView(R.id.ll_create_my_train_layout)
    LinearLayout llCreateMyTrainLayout;

    /**
     * Private and never assigned, so it keeps the int default of 0; both launches share this code.
     */
    private static int REQUEST_CREATE_MY_TRAIN_CODE;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The toolbar helpers are null-checked, so a layout without a subtitle or title view does
        // not fail here.
        if (getSubTitle() != null)
            getSubTitle().setVisibility(View.GONE);
        if (getToolbarTitle() != null)
            getToolbarTitle().setText("自定义训练");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        /****************显示自定义训练列表**************/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A default LinearLayoutManager lays the items out vertically; the adapter receives only
        // the context here.
        cyMyTrainList.setLayoutManager(linearLayoutManager);
        MyTrainAdapter trainAdapter = new MyTrainAdapter(this);
        cyMyTrainList.setAdapter(trainAdapter);
    }

    @Override
    protected int getLayoutId()
    {
        // Layout resource for this screen, handed to BaseActivity through this override.
        return R.layout.activity_create_my_train_page1;
    }

    /**
     * Tapping the text or the second layout starts the same launch with the same request code.
     */
    @OnClick({R.id.tv_create_my_train1, R.id.ll_create_my_train_layout2})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_create_my_train1:
                Intent intent = new Intent(this, CreateMyTrainActivity2.class);
                startActivityForResult(intent, REQUEST_CREATE_MY_TRAIN_CODE);
                break;
            case R.id.ll_create_my_train_layout2:
                Intent intent1 = new Intent(this, CreateMyTrainActivity2.class);
                startActivityForResult(intent1, REQUEST_CREATE_MY_TRAIN_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_MY_TRAIN_CODE)
        {
        }
    }
}
