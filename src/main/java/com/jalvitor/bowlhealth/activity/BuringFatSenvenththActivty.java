/*
 * Seventh step of the burning-fat questionnaire: the user picks one of eight weight buttons (2 to
 * 9), which sets weightKg and highlights that button, and the next button then forwards everything
 * to the eighth page. onCreate copies six profile extras (age, sex, height, weight, planType,
 * sportType) from the launching intent into fields. onViewClicked sends them on unchanged, with
 * weightKg added. Every weight tap goes through changClickUI, which must run at least once before
 * the next button does anything, because it is the only place that sets isClick and weightKg.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;

public class BuringFatSenvenththActivty extends BaseActivity {

    @BindView(R.id.tv_two_kg)
    TextView tvTwoKg;
    @BindView(R.id.tv_three_kg)
    TextView tvThreeKg;
    @BindView(R.id.tv_fouth_kg)
    TextView tvFouthKg;
    @BindView(R.id.tv_five_kg)
    TextView tvFiveKg;
    @BindView(R.id.tv_six_kg)
    TextView tvSixKg;
    @BindView(R.id.tv_senven_kg)
    TextView tvSenvenKg;
    @BindView(R.id.tv_eight_kg)
    TextView tvEightKg;
    @BindView(R.id.tv_nine_kg)
    TextView tvNineKg;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * String value of the chosen kg option, "2" through "9"; null until a weight button is tapped.
     */
    private String weightKg;
    /**
     * Gate for the next button; it becomes true on the first weight tap and is never reset while
     * the activity lives.
     */
    private boolean isClick=false;
    /**
     * Profile values received from the previous page; they are stored only to be passed on
     * unchanged.
     */
    private String age;

    private String sex;

    private String height;

    private String weight;

    private String planType;

    private String sportType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buring_fat_senventh_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler declared in this class, so the views
        // are usable from here on.
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("");
        }
        // Drawing under the status bar with dark status-bar icons needs API 23 (M); older devices
        // keep the default window flags.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Any extra absent from the intent comes back null and is forwarded as null.
        age=getIntent().getStringExtra("age");
        sex=getIntent().getStringExtra("sex");
        height=getIntent().getStringExtra("height");
        weight=getIntent().getStringExtra("weight");
        planType=getIntent().getStringExtra("planType");
        sportType=getIntent().getStringExtra("sportType");
    }

    @OnClick({R.id.tv_two_kg, R.id.tv_three_kg, R.id.tv_fouth_kg, R.id.tv_five_kg,R.id.tv_next,
            R.id.tv_six_kg, R.id.tv_senven_kg, R.id.tv_eight_kg, R.id.tv_nine_kg})
    public void onViewClicked(View view) {
        // Each weight button maps to a key that changClickUI turns into a kg value; e.g.
        // tv_five_kg passes "five", giving weightKg "5".
        switch (view.getId()) {
            case R.id.tv_two_kg:
                changClickUI("two");
                break;
            case R.id.tv_three_kg:
                changClickUI("three");
                break;
            case R.id.tv_fouth_kg:
                changClickUI("fouth");
                break;
            case R.id.tv_five_kg:
                changClickUI("five");
                break;
            case R.id.tv_six_kg:
                changClickUI("six");
                break;
            case R.id.tv_senven_kg:
                changClickUI("senven");
                break;
            case R.id.tv_eight_kg:
                changClickUI("eight");
                break;
            case R.id.tv_nine_kg:
                changClickUI("nine");
                break;
            case R.id.tv_next:
                // Taps on next before any weight is chosen are ignored, so the eighth page never
                // gets a null weightKg from this path.
                if (isClick) {
                    Intent intent=new Intent(this,BuringFatEightththActivty.class);
                    intent.putExtra("age",age);
                    intent.putExtra("sex",sex);
                    intent.putExtra("height",height);
                    intent.putExtra("weight",weight);
                    intent.putExtra("planType",planType);
                    intent.putExtra("sportType",sportType);
                    intent.putExtra("weightKg",weightKg);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Repaints the whole group on every call. Next is shown as active, and all eight options are
     * reset to the unselected text color and outline. Then the matching option gets white text,
     * the filled background and its weightKg. Resetting first means only the latest tap stays
     * highlighted. A key outside the eight known ones still enables next, but leaves weightKg as
     * it was and no option highlighted.
     */
    private void changClickUI(String type) {
        isClick=true;
        tvNext.setTextColor(Color.parseColor("#FFFFFF"));
        tvNext.setBackgroundResource(R.drawable.shape_guide_start_meause);

        tvTwoKg.setTextColor(Color.parseColor("#333333"));
        tvThreeKg.setTextColor(Color.parseColor("#333333"));
        tvFouthKg.setTextColor(Color.parseColor("#333333"));
        tvFiveKg.setTextColor(Color.parseColor("#333333"));
        tvSixKg.setTextColor(Color.parseColor("#333333"));
        tvSenvenKg.setTextColor(Color.parseColor("#333333"));
        tvEightKg.setTextColor(Color.parseColor("#333333"));
        tvNineKg.setTextColor(Color.parseColor("#333333"));

        tvTwoKg.setBackgroundResource(R.drawable.shape_green_line2);
        tvThreeKg.setBackgroundResource(R.drawable.shape_green_line2);
        tvFouthKg.setBackgroundResource(R.drawable.shape_green_line2);
        tvFiveKg.setBackgroundResource(R.drawable.shape_green_line2);
        tvSixKg.setBackgroundResource(R.drawable.shape_green_line2);
        tvSenvenKg.setBackgroundResource(R.drawable.shape_green_line2);
        tvEightKg.setBackgroundResource(R.drawable.shape_green_line2);
        tvNineKg.setBackgroundResource(R.drawable.shape_green_line2);


        // Example: tapping tv_three_kg after tv_five_kg resets tvFiveKg along with the others,
        // then this chain sets weightKg to "3" and highlights tvThreeKg.
        if (type.equals("two")) {
            weightKg="2";
            tvTwoKg.setTextColor(Color.parseColor("#FFFFFF"));
            tvTwoKg.setBackgroundResource(R.drawable.shape_guide_start_meause);
        } else if (type.equals("three")) {
            weightKg="3";
            tvThreeKg.setTextColor(Color.parseColor("#FFFFFF"));
            tvThreeKg.setBackgroundResource(R.drawable.shape_guide_start_meause);
        } else if (type.equals("fouth")) {
            weightKg="4";
            tvFouthKg.setTextColor(Color.parseColor("#FFFFFF"));
            tvFouthKg.setBackgroundResource(R.drawable.shape_guide_start_meause);
        }else if (type.equals("five")) {
            weightKg="5";
            tvFiveKg.setTextColor(Color.parseColor("#FFFFFF"));
            tvFiveKg.setBackgroundResource(R.drawable.shape_guide_start_meause);
        }else if (type.equals("six")) {
            weightKg="6";
            tvSixKg.setTextColor(Color.parseColor("#FFFFFF"));
            tvSixKg.setBackgroundResource(R.drawable.shape_guide_start_meause);
        }else if (type.equals("senven")) {
            weightKg="7";
            tvSenvenKg.setTextColor(Color.parseColor("#FFFFFF"));
            tvSenvenKg.setBackgroundResource(R.drawable.shape_guide_start_meause);
        }else if (type.equals("eight")) {
            weightKg="8";
            tvEightKg.setTextColor(Color.parseColor("#FFFFFF"));
            tvEightKg.setBackgroundResource(R.drawable.shape_guide_start_meause);
        }else if (type.equals("nine")) {
            weightKg="9";
            tvNineKg.setTextColor(Color.parseColor("#FFFFFF"));
            tvNineKg.setBackgroundResource(R.drawable.shape_guide_start_meause);
        }
    }
}
