/*
 * Final step of a three-step health-profile form, which collects an occupation, a sleep rating and
 * a stress rating, then submits the whole profile. It takes the request bean that earlier steps
 * filled in from the launching Intent. The user picks one occupation from seven buttons built in
 * code, plus one sleep rating and one stress rating. The choices live in three string fields:
 * click handlers overwrite them and the finish handler reads them. Finish refuses to submit while
 * either rating is still "0". Otherwise it posts the completed bean, and on a 200 reply it opens
 * the home page and finishes every activity registered in AppUtil.activityList.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.request.CompleteUserinfoRequestBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class UserInfoStep3Activity extends BaseActivity {

    @BindView(R.id.ll_position_layout)
    LinearLayout llPositionLayout;
    @BindView(R.id.tv_not_bad_sleep)
    TextView tvNotBadSleep;
    @BindView(R.id.tv_soso_sleep)
    TextView tvSosoSleep;
    @BindView(R.id.tv_bad_sleep)
    TextView tvBadSleep;
    @BindView(R.id.tv_normal_pressure)
    TextView tvNormalPressure;
    @BindView(R.id.tv_little_anxious)
    TextView tvLittleAnxious;
    @BindView(R.id.tv_big_anxious)
    TextView tvBigAnxious;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * Read from the "CompleteUserinfoRequestBean" Intent extra in onCreate. If the extra is
     * missing it stays null, and the finish handler then skips the whole submission block.
     */
    private CompleteUserinfoRequestBean completeUserinfoRequestBean;
    private Gson gson;

    /**
     * Sent as the bean's occupation. It starts as the first option's label, so a user who never
     * taps a position still submits a value. Each position listener replaces it with the same text
     * it shows.
     */
    private String selectPosition="学生";
    /**
     * "0" means nothing has been picked yet, and the finish handler checks for it. The three sleep
     * buttons set "1" to "3".
     */
    private String sleepQuality="0";  //0无，1良好，2一般，3差
    /**
     * Uses the same "0"-means-unset rule as sleepQuality. The three stress buttons set "1" to "3".
     */
    private String pressureRating="0";  //0无，1正常，2有一点，3很大


    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_step3_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields. This must come before llPositionLayout is used below to hold
        // the position items.
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("完善健康资料3/3");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        }
        // Registering here means a successful submit finishes this activity together with any
        // other activity in the same list.
        AppUtil.activityList.add(this);

        completeUserinfoRequestBean= (CompleteUserinfoRequestBean) getIntent().getSerializableExtra("CompleteUserinfoRequestBean");

        gson=new Gson();

        // Seven position items are built from the same item layout. The order they are added is
        // the child index that changeItemView compares against. Each listener's index must
        // therefore match where its view was added: 0 for the first item through 6 for the last.
        View position1=View.inflate(this,R.layout.item_userinfo_position_layout,null);
        TextView tv_position1=position1.findViewById(R.id.tv_position);
        tv_position1.setText("学生");
        tv_position1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition="学生";
                changeItemView(0);
            }
        });
        llPositionLayout.addView(position1);

        View position2=View.inflate(this,R.layout.item_userinfo_position_layout,null);
        TextView tv_position2=position2.findViewById(R.id.tv_position);
        tv_position2.setText("上班族");
        tv_position2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition="上班族";
                changeItemView(1);
            }
        });
        // Items after the first are given the normal image here. The first item gets no such call,
        // so it keeps the item layout's own background until changeItemView runs.
        tv_position2.setBackgroundResource(R.mipmap.ic_userinfo_position_normal);
        llPositionLayout.addView(position2);

        View position3=View.inflate(this,R.layout.item_userinfo_position_layout,null);
        TextView tv_position3=position3.findViewById(R.id.tv_position);
        tv_position3.setText("服务业");
        tv_position3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition="服务业";
                changeItemView(2);
            }
        });
        tv_position3.setBackgroundResource(R.mipmap.ic_userinfo_position_normal);
        llPositionLayout.addView(position3);

        View position4=View.inflate(this,R.layout.item_userinfo_position_layout,null);
        TextView tv_position4=position4.findViewById(R.id.tv_position);
        tv_position4.setText("领导");
        tv_position4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition="领导";
                changeItemView(3);
            }
        });
        tv_position4.setBackgroundResource(R.mipmap.ic_userinfo_position_normal);
        llPositionLayout.addView(position4);

        View position5=View.inflate(this,R.layout.item_userinfo_position_layout,null);
        TextView tv_position5=position5.findViewById(R.id.tv_position);
        tv_position5.setText("宝妈/爸");
        tv_position5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition="宝妈/爸";
                changeItemView(4);
            }
        });
        tv_position5.setBackgroundResource(R.mipmap.ic_userinfo_position_normal);
        llPositionLayout.addView(position5);

        View position6=View.inflate(this,R.layout.item_userinfo_position_layout,null);
        TextView tv_position6=position6.findViewById(R.id.tv_position);
        tv_position6.setText("个体户");
        tv_position6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition="个体户";
                changeItemView(5);
            }
        });
        tv_position6.setBackgroundResource(R.mipmap.ic_userinfo_position_normal);
        llPositionLayout.addView(position6);

        View position7=View.inflate(this,R.layout.item_userinfo_position_layout,null);
        TextView tv_position7=position7.findViewById(R.id.tv_position);
        tv_position7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition="其他";
                changeItemView(6);
            }
        });
        tv_position7.setText("其他");
        tv_position7.setBackgroundResource(R.mipmap.ic_userinfo_position_normal);
        llPositionLayout.addView(position7);

    }

    /**
     * Walks every child of llPositionLayout and looks up tv_position in each. The child at index
     * position gets the pressed image and all others get the normal image. For example,
     * changeItemView(2) presses the third item and resets the other six. An index outside 0 to
     * childCount-1 leaves every item normal.
     */
    private void changeItemView(int position){
        for (int i=0;i<llPositionLayout.getChildCount();i++){
            TextView textView=llPositionLayout.getChildAt(i).findViewById(R.id.tv_position);
            if (i==position){
                textView.setBackgroundResource(R.mipmap.ic_userinfo_position_press);
            }else {
                textView.setBackgroundResource(R.mipmap.ic_userinfo_position_normal);
            }
        }
    }

    /**
     * One ButterKnife handler serves six rating buttons and the finish button. A rating tap stores
     * its code in sleepQuality or pressureRating and redraws only that group. The two groups are
     * independent, and tapping again just overwrites the earlier choice.
     */
    @OnClick({R.id.tv_bad_sleep, R.id.tv_big_anxious, R.id.tv_finish, R.id.tv_soso_sleep, R.id.tv_little_anxious, R.id.tv_normal_pressure, R.id.tv_not_bad_sleep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bad_sleep:
                sleepQuality="3";
                selectSleepState("bad");
                break;
            case R.id.tv_big_anxious:
                pressureRating="3";
                selectPressureState("big_anxious");
                break;
            case R.id.tv_finish:
                // Sleep is checked before stress, so when both are unset only the sleep prompt
                // appears.
                if (sleepQuality.equals("0")){
                    Toast.makeText(this,"请选择您的睡眠",Toast.LENGTH_SHORT).show();
                }else if (pressureRating.equals("0")){
                    Toast.makeText(this,"请选择您的压力",Toast.LENGTH_SHORT).show();
                }else {
                    // A new loading dialog is made for each submit. The callbacks below capture
                    // it, so they dismiss the same instance.
                    LoadingDialogUtil loadingDialogUtil=new LoadingDialogUtil(this);
                    loadingDialogUtil.show();
                    if (completeUserinfoRequestBean!=null) {
                        // Sex, birthday, height and weight from the earlier steps are saved
                        // locally through AppUtil.putString before the request is sent. They stay
                        // stored even if the upload fails.
                        AppUtil.putString(this,"userinfoSex",completeUserinfoRequestBean.sex);
                        AppUtil.putString(this,"userinfobirthday",completeUserinfoRequestBean.birthday);
                        AppUtil.putString(this,"userinfoheight",completeUserinfoRequestBean.height);
                        AppUtil.putString(this,"userinfoweight",completeUserinfoRequestBean.weight);
                        // This page's three selections are copied into the bean just before it is
                        // serialized.
                        completeUserinfoRequestBean.sleepQuality=sleepQuality;
                        completeUserinfoRequestBean.pressureRating=pressureRating;
                        completeUserinfoRequestBean.occupation=selectPosition;

                        // The bean goes to JSON with Gson and is passed through
                        // UploadParamsUtils.submitUserinfo. The returned string is posted as the
                        // JSON body.
                        String param=UploadParamsUtils.submitUserinfo(gson.toJson(completeUserinfoRequestBean));
                        PostRequest<String> stringPostRequest = OkGo.<String>post("http://app-backend.example:8081/basicinfomation/save").upJson(param);
                        stringPostRequest.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The reply body is decrypted and parsed by JsonUtils. Only code
                                // 200 counts as success. Any other parsed code shows the server's
                                // msg, and a reply that parses to null shows nothing.
                                String decryJson=JsonUtils.getDecryptJson(response.body());
                                BaseResponseBean baseResponseBean=JsonUtils.getSuccessJsonBean(decryJson);
                                if (baseResponseBean!=null&&baseResponseBean.code==200){
                                    startActivity(new Intent(UserInfoStep3Activity.this,HomePageActivity.class));
                                    //将之前的页面依次finish
                                    for (int i=0;i<AppUtil.activityList.size();i++){
                                        AppUtil.activityList.get(i).finish();
                                    }
                                }else if (baseResponseBean!=null){
                                    Toast.makeText(UserInfoStep3Activity.this,baseResponseBean.msg,Toast.LENGTH_SHORT).show();
                                }
                                // Runs after every parsed or unparsed success reply. onError also
                                // dismisses, so the dialog closes on every reply path.
                                loadingDialogUtil.dismiss();
                            }
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                loadingDialogUtil.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.tv_little_anxious:
                pressureRating="2";
                selectPressureState("little_anxious");
                break;
            case R.id.tv_normal_pressure:
                pressureRating="1";
                selectPressureState("normal");
                break;
            case R.id.tv_not_bad_sleep:
                sleepQuality="1";
                selectSleepState("not_bad");
                break;
            case R.id.tv_soso_sleep:
                sleepQuality="2";
                selectSleepState("soso");
                break;
        }
    }

    /**
     * Resets all three sleep options to a gray background and #999999 text, then marks the one
     * matching state with green and white text. An unknown state leaves all three gray. Only the
     * views change here; the caller sets sleepQuality.
     */
    private void selectSleepState(String state) {
        tvNotBadSleep.setBackgroundResource(R.drawable.shape_gray);
        tvSosoSleep.setBackgroundResource(R.drawable.shape_gray);
        tvBadSleep.setBackgroundResource(R.drawable.shape_gray);
        tvNotBadSleep.setTextColor(Color.parseColor("#999999"));
        tvSosoSleep.setTextColor(Color.parseColor("#999999"));
        tvBadSleep.setTextColor(Color.parseColor("#999999"));
        if (state.equals("not_bad")) {
            tvNotBadSleep.setBackgroundResource(R.drawable.shape_green);
            tvNotBadSleep.setTextColor(Color.parseColor("#ffffff"));
        } else if (state.equals("soso")) {
            tvSosoSleep.setBackgroundResource(R.drawable.shape_green);
            tvSosoSleep.setTextColor(Color.parseColor("#ffffff"));
        } else if (state.equals("bad")) {
            tvBadSleep.setBackgroundResource(R.drawable.shape_green);
            tvBadSleep.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Mirrors selectSleepState for the three stress options. The accepted keys are "normal",
     * "little_anxious" and "big_anxious"; any other key leaves the whole group gray.
     */
    private void selectPressureState(String state) {
        tvNormalPressure.setBackgroundResource(R.drawable.shape_gray);
        tvLittleAnxious.setBackgroundResource(R.drawable.shape_gray);
        tvBigAnxious.setBackgroundResource(R.drawable.shape_gray);
        tvNormalPressure.setTextColor(Color.parseColor("#999999"));
        tvLittleAnxious.setTextColor(Color.parseColor("#999999"));
        tvBigAnxious.setTextColor(Color.parseColor("#999999"));
        if (state.equals("normal")) {
            tvNormalPressure.setBackgroundResource(R.drawable.shape_green);
            tvNormalPressure.setTextColor(Color.parseColor("#ffffff"));
        } else if (state.equals("little_anxious")) {
            tvLittleAnxious.setBackgroundResource(R.drawable.shape_green);
            tvLittleAnxious.setTextColor(Color.parseColor("#ffffff"));
        } else if (state.equals("big_anxious")) {
            tvBigAnxious.setBackgroundResource(R.drawable.shape_green);
            tvBigAnxious.setTextColor(Color.parseColor("#ffffff"));
        }
    }

}
