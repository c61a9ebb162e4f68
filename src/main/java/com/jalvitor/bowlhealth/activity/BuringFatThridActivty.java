/*
 * Third step of a multi-screen sequence. It takes the "age" and "sex" extras from the previous
 * screen and shows the matching figure image. The user picks a height on a ruler, and the next
 * button forwards all three values to BuringFatFourthActivty. The ruler listener writes
 * heightScale, and the click handler reads it, so the value sent is the last one the ruler
 * reported.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.RuleView;

public class BuringFatThridActivty extends BaseActivity {

    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.ruler_view)
    RuleView rulerView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Starts at 165 and holds that value until the ruler first reports a change. It is always
     * forwarded as text.
     */
    private float heightScale;
    private String age;
    private String sex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Both extras come straight from BuringFatTwoActivty and are passed on unchanged. "age" is
        // the concatenated birth date string that screen built.
        age = getIntent().getStringExtra("age");
        sex = getIntent().getStringExtra("sex");
        heightScale = 165;
        // "1" selects the pressed man image and "2" the pressed woman image. Any other value
        // leaves the image as the layout defines it.
        if (sex.equals("1")){
            ivMan.setImageResource(R.mipmap.ic_man_press);
        }else if (sex.equals("2")){
            ivMan.setImageResource(R.mipmap.ic_woman_press);
        }
        rulerView.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float text) {
                // Keeps heightScale in step with the ruler so the next click sends what is on
                // screen. The label shows the raw float, e.g. 172.5 displays "172.5".
                heightScale = text;
                tvHeight.setText(""+text);
            }
        });
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        Intent intent = new Intent(BuringFatThridActivty.this, BuringFatFourthActivty.class);
        intent.putExtra("age",age);
        intent.putExtra("sex",sex);
        // Float-to-string concatenation keeps the decimal part, so the untouched default 165 is
        // sent as "165.0".
        intent.putExtra("height",""+heightScale);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buring_fat_third_page;
    }
}
