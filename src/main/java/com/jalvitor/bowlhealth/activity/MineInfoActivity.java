/*
 * Shows the user's health record: height, weight, age, sex, occupation, BMI, body-fat rate and
 * target energy. The BMI and body-fat bars each have four segments with threshold labels and a
 * marker image. onCreate places the threshold labels and hides the markers. Every onResume fetches
 * the record with OkGo, decrypts and parses it through JsonUtils into mineApplyInfoResponseBean,
 * fills the views and moves the markers along their bars. The stored bean is reused when the
 * target-energy row opens SetTargetEnergyActivity, and the two info rows open a popup explaining
 * BMI or body-fat rate.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.MineApplyInfoResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MineInfoActivity extends BaseActivity {
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_thin)
    TextView tvThin;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_fat)
    TextView tvFat;
    @BindView(R.id.tv_per1)
    TextView tvPer1;
    @BindView(R.id.tv_per2)
    TextView tvPer2;
    @BindView(R.id.tv_per3)
    TextView tvPer3;
    @BindView(R.id.tv_body_rate_thin)
    TextView tvBodyRateThin;
    @BindView(R.id.tv_body_rate_normal)
    TextView tvBodyRateNormal;
    @BindView(R.id.tv_body_rate_per1)
    TextView tvBodyRatePer1;
    @BindView(R.id.tv_body_rate_per2)
    TextView tvBodyRatePer2;
    @BindView(R.id.tv_body_rate_per3)
    TextView tvBodyRatePer3;
    @BindView(R.id.tv_aims)
    TextView tvAims;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.iv_bmi_scale)
    ImageView ivBmiScale;
    @BindView(R.id.rl_bmi_instution_layout)
    RelativeLayout rlBmiInstutionLayout;
    @BindView(R.id.tv_body_rate)
    TextView tvBodyRate;
    @BindView(R.id.iv_body_rate_scale)
    ImageView ivBodyRateScale;
    @BindView(R.id.rl_body_rate_instution_layout)
    RelativeLayout rlBodyRateInstutionLayout;
    @BindView(R.id.tv_target_energy_number)
    TextView tvTargetEnergyNumber;
    @BindView(R.id.rl_target_energy_instution_layout)
    RelativeLayout rlTargetEnergyInstutionLayout;
    /**
     * Replaced on each call to showBmiAndBodyRateInstuPop; the "known" button dismisses whichever
     * popup this currently references.
     */
    private PopupWindow selectPop;
    /**
     * Null until the first successful response, and read later by the target-energy click.
     */
    private MineApplyInfoResponseBean mineApplyInfoResponseBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("健康档案");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)tvPer1.getLayoutParams();
        // Offset of one bar segment plus the bar's 10dp start: (screen width - 60dp) / 4 + 10dp.
        // For example, 1080px wide at density 3 gives (1080 - 180) / 4 + 30 = 255px.
        layoutParams.leftMargin = (AppUtil.getScreenWidth(this)-AppUtil.dip2px(this,60))/4+AppUtil.dip2px(this,10);
        tvPer1.setLayoutParams(layoutParams);
        // The same LayoutParams object is assigned to both labels, so the BMI and body-fat rows
        // share one margin setting.
        tvBodyRatePer1.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)tvPer3.getLayoutParams();
        // The mirror offset, measured from the right edge, for the third threshold label.
        layoutParams1.rightMargin = (AppUtil.getScreenWidth(this)-AppUtil.dip2px(this,60))/4+AppUtil.dip2px(this,10);
        tvPer3.setLayoutParams(layoutParams1);
        tvBodyRatePer3.setLayoutParams(layoutParams1);

        // The markers stay hidden until a successful response positions them.
        ivBmiScale.setVisibility(View.GONE);
        ivBodyRateScale.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume, so the page shows the server's current record each time it
        // returns to the foreground.
        OkGo.<String>get("http://health.example:8081/basicinfomation/info")//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is decrypted before it is parsed into the response bean.
                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                        mineApplyInfoResponseBean = JsonUtils.getMineApplyInfoResponseBean(decryptJson);
                        if(mineApplyInfoResponseBean!=null && mineApplyInfoResponseBean.data!=null){
                            tvHeight.setText(mineApplyInfoResponseBean.data.height+"cm");
                            tvWeight.setText(mineApplyInfoResponseBean.data.weight+"Kg");
                            tvAge.setText(mineApplyInfoResponseBean.data.age);
                            // Sex code "1" shows male and "2" female; any other code leaves the
                            // previous text. equals is called on sex, so it must be non-null here.
                            if(mineApplyInfoResponseBean.data.sex.equals("1")){
                                tvSex.setText("男");
                            }else if(mineApplyInfoResponseBean.data.sex.equals("2")){
                                tvSex.setText("女");
                            }

                            // The threshold labels of both bars are filled from bmiData and
                            // bodData, in the order small, normal, obesity.
                            tvPer1.setText(mineApplyInfoResponseBean.data.bmiData.small);
                            tvPer2.setText(mineApplyInfoResponseBean.data.bmiData.normal);
                            tvPer3.setText(mineApplyInfoResponseBean.data.bmiData.obesity);

                            tvBodyRatePer1.setText(mineApplyInfoResponseBean.data.bodData.small);
                            tvBodyRatePer2.setText(mineApplyInfoResponseBean.data.bodData.normal);
                            tvBodyRatePer3.setText(mineApplyInfoResponseBean.data.bodData.obesity);

                            tvTargetEnergyNumber.setText(mineApplyInfoResponseBean.data.goalEnergy);

                            ivBmiScale.setVisibility(View.VISIBLE);
                            ivBodyRateScale.setVisibility(View.VISIBLE);

                            //职业
                            tvPosition.setText(mineApplyInfoResponseBean.data.occupation);
                            //bmi
                            tvBmi.setText(mineApplyInfoResponseBean.data.bmi);
                            // The BMI and its three thresholds go through Integer.valueOf, so each
                            // must be a whole-number string; a value such as "22.5" throws
                            // NumberFormatException.
                            changeBmiScalePosition(Integer.valueOf(mineApplyInfoResponseBean.data.bmi),Integer.valueOf(mineApplyInfoResponseBean.data.bmiData.small),
                                    Integer.valueOf(mineApplyInfoResponseBean.data.bmiData.normal),Integer.valueOf(mineApplyInfoResponseBean.data.bmiData.obesity));
                            //体脂率
                            tvBodyRate.setText(mineApplyInfoResponseBean.data.bod);
                            changeBodyRateScalePosition(Integer.valueOf(mineApplyInfoResponseBean.data.bod),Integer.valueOf(mineApplyInfoResponseBean.data.bodData.small),
                                    Integer.valueOf(mineApplyInfoResponseBean.data.bodData.normal),Integer.valueOf(mineApplyInfoResponseBean.data.bodData.obesity));
                        }else{
                            // A response with null data still shows its msg as a toast; an
                            // unparseable response (a null bean) shows nothing.
                            if(mineApplyInfoResponseBean!=null){
                                Toast.makeText(MineInfoActivity.this,mineApplyInfoResponseBean.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info_page;
    }

    @OnClick({R.id.rl_bmi_instution_layout, R.id.rl_body_rate_instution_layout, R.id.rl_target_energy_instution_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bmi_instution_layout:
                // "1" selects the BMI text and "2" the body-fat text in the shared popup.
                showBmiAndBodyRateInstuPop("1");
                break;
            case R.id.rl_body_rate_instution_layout:
                showBmiAndBodyRateInstuPop("2");
                break;
            case R.id.rl_target_energy_instution_layout:
                Intent intent = new Intent(this,SetTargetEnergyActivity.class);
                // The energy extras are added only once the record has loaded; before that, the
                // target screen opens without them.
                if(mineApplyInfoResponseBean!=null && mineApplyInfoResponseBean.data!=null) {
                    intent.putExtra("userFefinedGoal",mineApplyInfoResponseBean.data.userFefinedGoal);
                    intent.putExtra("commondEnergy",mineApplyInfoResponseBean.data.commondEnergy);
                    intent.putExtra("goalEnergy",mineApplyInfoResponseBean.data.goalEnergy);
                }
                startActivity(intent);
                break;
        }
    }

    private void showBmiAndBodyRateInstuPop(String type) {
        // A fresh view and popup are built on every call.
        View view = View.inflate(this, R.layout.item_bmi_pop_layout, null);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        if (type.equals("1")) {//bmi
            tvDesc.setText("BMI指数：即身体质量指数，是目前国际上常用的衡量人体胖瘦程度以及是否健康的一个标准。");
        } else if (type.equals("2")) {//体脂率
            tvDesc.setText("体脂率：是指人体内脂肪重量在人体总体重中所占的比例，又称体脂百分数，它反映人体内脂肪含量的多少。");
        }

        TextView tvKnown = (TextView) view.findViewById(R.id.tv_known);
        tvKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPop.dismiss();
            }
        });
        // Created focusable with wrap-content size, so it receives key and back events while
        // shown.
        selectPop = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        selectPop.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        selectPop.setTouchable(true);
        //点击外部消失
        selectPop.setOutsideTouchable(true);

        selectPop.setAnimationStyle(R.style.pop_animation);
        // An empty BitmapDrawable serves as the background that outside-touch dismissal relies on.
        selectPop.setBackgroundDrawable(new BitmapDrawable());
        // Centred over the whole window by anchoring to the decor view.
        selectPop.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Maps a value onto a bar of four equal segments, each (screen width - 60dp) / 4 wide and
     * starting 10dp in. (0, range1], (range1, range2], (range2, range3] and (range3, 40) are each
     * scaled linearly into one segment, and 40 or above pins the marker at four segment widths
     * plus 7dp. The thresholds need to ascend. A value of 0 or below matches no branch, so the
     * marker keeps its last margin. The per-unit scale is an integer division done before
     * multiplying.
     */
    private void changeBmiScalePosition(int bmi,int range1,int range2,int range3){
        int fivePartWidth = (AppUtil.getScreenWidth(this)-AppUtil.dip2px(this,60))/4;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)ivBmiScale.getLayoutParams();
        if(bmi>0&&bmi<=range1){
            layoutParams.leftMargin = (fivePartWidth/range1)*bmi+AppUtil.dip2px(this,10);
        }else if(range1<bmi&&bmi<=range2){
            // Example with 225px segments at density 3 and thresholds 18, 24, 28: bmi 22 gives 225
            // / 6 = 37, then 37 * 4 = 148, plus 30px and one segment, for a margin of 403px.
            layoutParams.leftMargin = (fivePartWidth/(range2-range1))*(bmi-range1)+AppUtil.dip2px(this,10)+fivePartWidth;
        }else if(range2<bmi&&bmi<=range3){
            layoutParams.leftMargin = (fivePartWidth/(range3-range2))*(bmi-range2)+AppUtil.dip2px(this,10)+fivePartWidth*2;
        }else if(range3<bmi){
            if(bmi>=40){
                // At 40 or above the position no longer depends on the value.
                layoutParams.leftMargin = AppUtil.dip2px(this,7)+fivePartWidth*4;
            }else{
                layoutParams.leftMargin = (fivePartWidth/(40-range3))*(bmi-range3)+AppUtil.dip2px(this,10)+fivePartWidth*3;
            }
        }
        ivBmiScale.setLayoutParams(layoutParams);
    }

    /**
     * Applies the same segment mapping as changeBmiScalePosition to the body-fat marker, using the
     * bodData thresholds and the same cap of 40.
     */
    private void changeBodyRateScalePosition(int bodyRate,int range1,int range2,int range3){
        int fivePartWidth = (AppUtil.getScreenWidth(this)-AppUtil.dip2px(this,60))/4;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)ivBodyRateScale.getLayoutParams();

        if(bodyRate > 0&&bodyRate<=range1){
            layoutParams.leftMargin = (fivePartWidth/range1)*bodyRate+AppUtil.dip2px(this,10);
        }else if(range1<bodyRate&&bodyRate<=range2){
            layoutParams.leftMargin = (fivePartWidth/(range2-range1))*(bodyRate-range1)+AppUtil.dip2px(this,10)+fivePartWidth;
        }else if(range2<bodyRate&&bodyRate<=range3){
            layoutParams.leftMargin = (fivePartWidth/(range3-range2))*(bodyRate-range2)+AppUtil.dip2px(this,10)+fivePartWidth*2;
        }else if(range3<bodyRate){
            if(bodyRate>=40){
                layoutParams.leftMargin = AppUtil.dip2px(this,7)+fivePartWidth*4;
            }else{
                // Example with range3 28, bodyRate 30 and 225px segments at density 3: 225 / 12 =
                // 18, times 2 = 36, plus 30px and three segments (675px), for a margin of 741px.
                layoutParams.leftMargin = (fivePartWidth/(40-range3))*(bodyRate-range3)+AppUtil.dip2px(this,10)+fivePartWidth*3;
            }
        }
        ivBodyRateScale.setLayoutParams(layoutParams);
    }
}
