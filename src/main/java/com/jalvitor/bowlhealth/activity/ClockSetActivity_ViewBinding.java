/*
 * Binds ClockSetActivity's view fields to views under a root after the parent binding has run, and
 * clears them in unbind(). No click handlers are bound here, so unbind() only nulls fields before
 * handing over to the parent.
 */
package com.jalvitor.bowlhealth.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.jalvitor.bowlhealth.R;

public class ClockSetActivity_ViewBinding extends BaseActivity_ViewBinding {
	private ClockSetActivity target;

	@UiThread
	public ClockSetActivity_ViewBinding(ClockSetActivity target) {
		// Uses the window's decor view as the root to search.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ClockSetActivity_ViewBinding(ClockSetActivity target, View source) {
		super(target, source);

		// Own reference so this class's unbind() can clear its fields and reject a second call.
		this.target = target;

		// Every id here must exist with the stated type, or the lookup throws with the quoted
		// field name.
		target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchView.class);
		target.rlMusicLayout = Utils.findRequiredViewAsType(source, R.id.rl_music_layout, "field 'rlMusicLayout'", RelativeLayout.class);
		target.switchButtonMusic = Utils.findRequiredViewAsType(source, R.id.switch_button_music, "field 'switchButtonMusic'", SwitchView.class);
		target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
		target.tvClockTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_time, "field 'tvClockTime'", TextView.class);
		target.llNumberPickerLayout = Utils.findRequiredViewAsType(source, R.id.ll_number_picker_layout, "field 'llNumberPickerLayout'", LinearLayout.class);
		target.numberHour = Utils.findRequiredViewAsType(source, R.id.number_hour, "field 'numberHour'", NumberPicker.class);
		target.numberminuts = Utils.findRequiredViewAsType(source, R.id.number_minuts, "field 'numberminuts'", NumberPicker.class);
		target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
		target.tvConfim = Utils.findRequiredViewAsType(source, R.id.tv_confim, "field 'tvConfim'", TextView.class);
	}

	@Override
	public void unbind() {
		ClockSetActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.switchButton = null;
		target.rlMusicLayout = null;
		target.switchButtonMusic = null;
		target.tvMusicName = null;
		target.tvClockTime = null;
		target.llNumberPickerLayout = null;
		target.numberHour = null;
		target.numberminuts = null;
		target.tvCancle = null;
		target.tvConfim = null;

		// The parent is unbound last, after this class's fields are cleared.
		super.unbind();
	}
}
