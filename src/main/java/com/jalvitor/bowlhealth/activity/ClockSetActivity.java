/*
 * Alarm settings screen with an on/off switch and two pickers for hour and minute, each saved as
 * an AppUtil string preference as soon as it changes. onCreate restores the saved switch state and
 * time, recolors the picker dividers by reflection, and installs the two-digit formatter that this
 * class implements.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.lang.reflect.Field;

public class ClockSetActivity extends BaseActivity implements NumberPicker.Formatter {
	@BindView(R.id.switch_button)
	SwitchView switchButton;
	@BindView(R.id.rl_music_layout)
	RelativeLayout rlMusicLayout;
	@BindView(R.id.switch_button_music)
	SwitchView switchButtonMusic;
	@BindView(R.id.tv_music_name)
	TextView tvMusicName;
	@BindView(R.id.tv_clock_time)
	TextView tvClockTime;
	@BindView(R.id.number_hour)
	NumberPicker numberHour;
	@BindView(R.id.number_minuts)
	NumberPicker numberminuts;
	@BindView(R.id.tv_cancle)
	TextView tvCancle;
	@BindView(R.id.tv_confim)
	TextView tvConfim;
	@BindView(R.id.ll_number_picker_layout)
	LinearLayout llNumberPickerLayout;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_clock_set_page;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		if (getSubTitle() != null) {
			getSubTitle().setVisibility(View.GONE);
		}
		if (getToolbarTitle() != null) {
			getToolbarTitle().setText("闹钟设置");
		}
		// android 6.0以上的全屏沉浸式
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		rlMusicLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		// Writes "open" or "off" under clockSet, based on the switch state read at click time.
		switchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (switchButton.isOpened()) {
					AppUtil.putString(ClockSetActivity.this, "clockSet", "open");
				} else {
					AppUtil.putString(ClockSetActivity.this, "clockSet", "off");
				}
			}
		});
		// Defaults to "off" when nothing is saved; any other stored value leaves the switch in its
		// layout default.
		String clockSet = AppUtil.getString(ClockSetActivity.this, "clockSet", "off");
		if (clockSet.equals("open")) {
			switchButton.setOpened(true);
		} else if (clockSet.equals("off")) {
			switchButton.setOpened(false);
		}
		setNumberPickerDividerColor(numberHour);
		setNumberPickerDividerColor(numberminuts);

		numberHour.setFormatter(this);
		numberHour.setOnValueChangedListener(mOnHourChangedListener);
		// The range is set before setValue so the restored hour is applied within 0–23, and
		// minutes within 0–59 below.
		numberHour.setMaxValue(23);
		numberHour.setMinValue(0);

		String clockHour = AppUtil.getString(ClockSetActivity.this, "clockHour", "0");
		// Integer.valueOf throws NumberFormatException if the stored text is not a number; the
		// listeners below store plain decimal strings.
		numberHour.setValue(Integer.valueOf(clockHour));
		numberminuts.setOnValueChangedListener(mOnMinuteChangedListener);
		numberminuts.setFormatter(this);
		numberminuts.setMaxValue(59);
		numberminuts.setMinValue(0);
		String clockMin = AppUtil.getString(ClockSetActivity.this, "clockMin", "0");
		numberminuts.setValue(Integer.valueOf(clockMin));

		// Blocking descendant focus keeps the pickers' inner text field from taking focus, so
		// values are changed by scrolling.
		numberHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		numberminuts.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	}

	/**
	 * Finds NumberPicker's private mSelectionDivider field by name and sets it to a colorRed1
	 * ColorDrawable; it stops at the first match, changes nothing if no field has that name, and
	 * prints reflection or resource exceptions instead of throwing.
	 */
	private void setNumberPickerDividerColor(NumberPicker numberPicker) {
		NumberPicker picker = numberPicker;
		Field pickerFields[] = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields) {
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);
				try {
					ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.colorRed1));
					pf.set(picker, colorDrawable);
					pf.setFloat(picker, 1);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	@Override
	public String format(int value) {
		String tmpStr = String.valueOf(value);
		if (value < 10) {
			tmpStr = "0" + tmpStr;
		}
		return tmpStr;
	}

	/**
	 * Saves each hour change at once as a decimal string under clockHour, the key onCreate reads
	 * back.
	 */
	private NumberPicker.OnValueChangeListener mOnHourChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			AppUtil.putString(ClockSetActivity.this, "clockHour", newVal + "");
			Log.e("时:", newVal + "");
		}
	};
	/**
	 * Same for minutes, under clockMin.
	 */
	private NumberPicker.OnValueChangeListener mOnMinuteChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			Log.e("分:", newVal + "");
			AppUtil.putString(ClockSetActivity.this, "clockMin", newVal + "");
		}
	};
}
