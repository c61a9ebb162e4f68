/*
 * Shows a master switch and six individual switches (eight, elven, twelve, fifteen, seventeen,
 * twenty) and keeps each one's state as a string flag read and written through AppUtil. onCreate
 * first restores every switch from storage and only then attaches the listeners, so the restore
 * writes nothing. Each individual switch writes its own flag and then calls checkTotalButton,
 * which turns the master on when all six are on and off when all six are off. The master switch
 * sets all six individual switches and all seven flags at once.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.suke.widget.SwitchButton;

public class AlertWaterTimeActivity extends BaseActivity {
    /**
     * Master switch; the six switches below are the individual ones it controls.
     */
    @BindView(R.id.total_switch_button)
    SwitchButton totalSwitchButton;

    @BindView(R.id.eight_switch_button)
    SwitchButton eightSwitchButton;

    @BindView(R.id.elven_switch_button)
    SwitchButton elvenSwitchButton;

    @BindView(R.id.twelve_switch_button)
    SwitchButton twelveSwitchButton;

    @BindView(R.id.fifteen_switch_button)
    SwitchButton fifteenSwitchButton;

    @BindView(R.id.seventeen_switch_button)
    SwitchButton seventeenSwitchButton;

    @BindView(R.id.twenty_switch_button)
    SwitchButton twentySwitchButton;

    /**
     * Snapshot of the stored flags, taken once in onCreate and used only to set the initial switch
     * states. Later changes go straight to storage, not to these fields.
     */
    private String totalWaterAlter;
    private String eightWaterAlter;
    private String elvenWaterAlter;
    private String twelveWaterAlter;
    private String fifteenWaterAlter;
    private String seventeenWaterAlter;
    private String twentyWaterAlter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_water_time_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView switch fields. Every switch access below depends on this having run.
        ButterKnife.bind(this);
        // Both base-class views are checked for null before use, so a layout without them is
        // tolerated. The subtitle is hidden and the title is set to fixed text.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("时间提醒");
        }

        // The light-status-bar flag exists only from API 23 (M), so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //布局延伸到状态栏，并使用深色状态栏图标
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // An empty default means a key that was never written reads as off. Only TextUtils.isEmpty
        // is tested, so any non-empty value counts as on. The listeners store the key name itself
        // as the on value.
        totalWaterAlter = AppUtil.getString(this, "totalWaterAlter", "");
        eightWaterAlter = AppUtil.getString(this, "eightWaterAlter", "");
        elvenWaterAlter = AppUtil.getString(this, "elvenWaterAlter", "");
        twelveWaterAlter = AppUtil.getString(this, "twelveWaterAlter", "");
        fifteenWaterAlter = AppUtil.getString(this, "fifteenWaterAlter", "");
        seventeenWaterAlter = AppUtil.getString(this, "seventeenWaterAlter", "");
        twentyWaterAlter = AppUtil.getString(this, "twentyWaterAlter", "");

        // No listener is attached yet, so these setChecked calls cannot write to storage or run
        // checkTotalButton. Switches are only turned on here; an empty flag leaves the switch in
        // the state the layout gives it.
        if (!TextUtils.isEmpty(totalWaterAlter)) {
            totalSwitchButton.setChecked(true);
        }

        if (!TextUtils.isEmpty(eightWaterAlter)) {
            eightSwitchButton.setChecked(true);
        }

        if (!TextUtils.isEmpty(elvenWaterAlter)) {
            elvenSwitchButton.setChecked(true);
        }

        if (!TextUtils.isEmpty(twelveWaterAlter)) {
            twelveSwitchButton.setChecked(true);
        }

        if (!TextUtils.isEmpty(fifteenWaterAlter)) {
            fifteenSwitchButton.setChecked(true);
        }

        if (!TextUtils.isEmpty(seventeenWaterAlter)) {
            seventeenSwitchButton.setChecked(true);
        }

        if (!TextUtils.isEmpty(twentyWaterAlter)) {
            twentySwitchButton.setChecked(true);
        }


        // Turning the master on checks all six switches and writes all seven flags; turning it off
        // unchecks them and clears all seven. The flags are written directly here, whether or not
        // the individual listeners also fire.
        totalSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    eightSwitchButton.setChecked(true);
                    elvenSwitchButton.setChecked(true);
                    twelveSwitchButton.setChecked(true);
                    fifteenSwitchButton.setChecked(true);
                    seventeenSwitchButton.setChecked(true);
                    twentySwitchButton.setChecked(true);

                    AppUtil.putString(AlertWaterTimeActivity.this, "totalWaterAlter", "totalWaterAlter");
                    AppUtil.putString(AlertWaterTimeActivity.this, "eightWaterAlter", "eightWaterAlter");
                    AppUtil.putString(AlertWaterTimeActivity.this, "elvenWaterAlter", "elvenWaterAlter");
                    AppUtil.putString(AlertWaterTimeActivity.this, "twelveWaterAlter", "twelveWaterAlter");
                    AppUtil.putString(AlertWaterTimeActivity.this, "fifteenWaterAlter", "fifteenWaterAlter");
                    AppUtil.putString(AlertWaterTimeActivity.this, "seventeenWaterAlter", "seventeenWaterAlter");
                    AppUtil.putString(AlertWaterTimeActivity.this, "twentyWaterAlter", "twentyWaterAlter");
                } else {
                    eightSwitchButton.setChecked(false);
                    elvenSwitchButton.setChecked(false);
                    twelveSwitchButton.setChecked(false);
                    fifteenSwitchButton.setChecked(false);
                    seventeenSwitchButton.setChecked(false);
                    twentySwitchButton.setChecked(false);

                    AppUtil.putString(AlertWaterTimeActivity.this, "totalWaterAlter", "");
                    AppUtil.putString(AlertWaterTimeActivity.this, "eightWaterAlter", "");
                    AppUtil.putString(AlertWaterTimeActivity.this, "elvenWaterAlter", "");
                    AppUtil.putString(AlertWaterTimeActivity.this, "twelveWaterAlter", "");
                    AppUtil.putString(AlertWaterTimeActivity.this, "fifteenWaterAlter", "");
                    AppUtil.putString(AlertWaterTimeActivity.this, "seventeenWaterAlter", "");
                    AppUtil.putString(AlertWaterTimeActivity.this, "twentyWaterAlter", "");
                }

            }
        });
        // Each individual switch stores its own key name when on and an empty string when off,
        // then re-evaluates the master. Example: with the other five already on, turning this one
        // on makes checkTotalButton find all six on and turn the master on.
        eightSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    AppUtil.putString(AlertWaterTimeActivity.this, "eightWaterAlter", "eightWaterAlter");
                } else {
                    AppUtil.putString(AlertWaterTimeActivity.this, "eightWaterAlter", "");
                }
                checkTotalButton();
            }
        });
        elvenSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    AppUtil.putString(AlertWaterTimeActivity.this, "elvenWaterAlter", "elvenWaterAlter");
                } else {
                    AppUtil.putString(AlertWaterTimeActivity.this, "elvenWaterAlter", "");
                }
                checkTotalButton();
            }
        });
        twelveSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    AppUtil.putString(AlertWaterTimeActivity.this, "twelveWaterAlter", "twelveWaterAlter");
                } else {
                    AppUtil.putString(AlertWaterTimeActivity.this, "twelveWaterAlter", "");
                }
                checkTotalButton();
            }
        });
        fifteenSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    AppUtil.putString(AlertWaterTimeActivity.this, "fifteenWaterAlter", "fifteenWaterAlter");
                } else {
                    AppUtil.putString(AlertWaterTimeActivity.this, "fifteenWaterAlter", "");
                }
                checkTotalButton();
            }
        });
        seventeenSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    AppUtil.putString(AlertWaterTimeActivity.this, "seventeenWaterAlter", "seventeenWaterAlter");
                } else {
                    AppUtil.putString(AlertWaterTimeActivity.this, "seventeenWaterAlter", "");
                }
                checkTotalButton();
            }
        });
        twentySwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    AppUtil.putString(AlertWaterTimeActivity.this, "twentyWaterAlter", "twentyWaterAlter");
                } else {
                    AppUtil.putString(AlertWaterTimeActivity.this, "twentyWaterAlter", "");
                }
                checkTotalButton();
            }
        });
    }

    /**
     * Brings the master in line with the six individual switches: all on sets the master flag and
     * switch on, and all off clears both. With a mix of on and off, neither branch runs, so the
     * master keeps its current state and stored flag. For example, turning one switch off after
     * all six were on leaves the master on.
     */
    private void checkTotalButton() {
        if (eightSwitchButton.isChecked() && elvenSwitchButton.isChecked() && twelveSwitchButton.isChecked() && fifteenSwitchButton.isChecked() && seventeenSwitchButton.isChecked() && twentySwitchButton.isChecked()) {
            AppUtil.putString(AlertWaterTimeActivity.this, "totalWaterAlter", "totalWaterAlter");
            totalSwitchButton.setChecked(true);
        } else if (!eightSwitchButton.isChecked() && !elvenSwitchButton.isChecked() && !twelveSwitchButton.isChecked() && !fifteenSwitchButton.isChecked() && !seventeenSwitchButton.isChecked() && !twentySwitchButton.isChecked()) {
            AppUtil.putString(AlertWaterTimeActivity.this, "totalWaterAlter", "");
            totalSwitchButton.setChecked(false);
        }
    }
}
