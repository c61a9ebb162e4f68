/*
 * Weight-entry step. It receives age, sex and height from its intent and sets the man image
 * according to sex. It offers two cyclic wheels, one of whole numbers from 30 to 120 and one of
 * decimal strings from ".0" to ".9". Selecting on either wheel updates startWeight or endWeight.
 * The Next tap joins them into one weight string and sends all four values on to
 * BuringFatFifththActivty.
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

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.StringWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuringFatFourthActivty extends BaseActivity {


    @BindView(R.id.year)
    WheelView year;
    @BindView(R.id.month)
    WheelView month;

    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Intent values, passed on unchanged.
     */
    private String sex, age;
    private String height;
    /**
     * Whole part of the weight, taken from the year wheel.
     */
    private int startWeight;
    /**
     * Decimal part as text, for example ".3", so that joining it with 50 gives "50.3".
     */
    private String endWeight;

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
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        age = getIntent().getStringExtra("age");
        sex = getIntent().getStringExtra("sex");
        height = getIntent().getStringExtra("height");
        // "1" shows the pressed man image and "2" the pressed woman image; any other value leaves
        // the image from the layout.
        if (sex.equals("1")) {
            ivMan.setImageResource(R.mipmap.ic_man_press);
        } else if (sex.equals("2")) {
            ivMan.setImageResource(R.mipmap.ic_woman_press);
        }

        // Defaults match the initially selected wheel items (50 and ".0")
        startWeight = 50;
        endWeight = ".0";

        // initStartWeight fills the month wheel and initEndWeight fills the year wheel; both
        // adapters must be set before setCurrentItem below.
        initStartWeight();
        initEndWeight();


        // Index 20 in a range starting at 30 is 50, and index 0 is ".0", matching the defaults
        // above.
        year.setCurrentItem(20);
        month.setCurrentItem(0);

        year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The adapter returns a boxed integer; for example, index 5 gives 35.
                startWeight = (int) year.getAdapter().getItem(index);
            }
        });
        month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                endWeight = (String) month.getAdapter().getItem(index);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buring_fat_fourth_page;
    }

    private void initEndWeight() {
        // Whole numbers 30 through 120; because the wheel is cyclic, scrolling past 120 wraps to
        // 30.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(30, 120);
        year.setAdapter(numericWheelAdapter);
        year.setCyclic(true);

    }

    private void initStartWeight() {

        ArrayList<String> numbers = new ArrayList<>();
        // Builds ten strings, ".0" through ".9".
        for (int i = 0; i < 10; i++) {
            numbers.add("." + i);
        }
        StringWheelAdapter adapter = new StringWheelAdapter(numbers);
        month.setAdapter(adapter);
        month.setCyclic(true);
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        Intent intent = new Intent(this, BuringFatFifththActivty.class);
        intent.putExtra("age", age);
        intent.putExtra("sex", sex);
        intent.putExtra("height", "" + height);
        // The int is joined with the string, so 50 and ".0" give "50.0", which the fifth screen
        // parses as a float.
        intent.putExtra("weight", startWeight + endWeight);
        startActivity(intent);
    }
}
