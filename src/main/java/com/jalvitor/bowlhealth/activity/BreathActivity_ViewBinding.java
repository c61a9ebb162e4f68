/*
 * Connects BreathActivity's view fields and its start/finish click handler to the views under a
 * root view, and disconnects them in unbind(). The one-argument constructor uses the window's
 * decor view as that root. unbind() works once: it clears the stored target, so a second call
 * throws.
 */
package com.jalvitor.bowlhealth.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.PieChartView;
import com.jalvitor.bowlhealth.view.UpDownTextView;
import com.white.progressview.CircleProgressView;

public class BreathActivity_ViewBinding implements Unbinder {
	private BreathActivity target;

	private View startBreathView;
	private View finishView;


	@UiThread
	public BreathActivity_ViewBinding(BreathActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BreathActivity_ViewBinding(final BreathActivity target, View source) {
		// Kept so unbind() can null the fields and detect a repeat call.
		this.target = target;

		// Each lookup throws with the quoted field name when the id is absent or the view has
		// another type, so the layout must contain every id below.
		target.tvBreathType = Utils.findRequiredViewAsType(source, R.id.tv_breath_type, "field 'tvBreathType'", TextView.class);
		target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressView.class);
		// Fetched as a plain View first because it serves both the field and the click binding;
		// the reference is kept so unbind() can remove the listener.
		View view = Utils.findRequiredView(source, R.id.tv_start_breath, "field 'tvStartBreath' and method 'onViewClicked'");
		target.tvStartBreath = Utils.castView(view, R.id.tv_start_breath, "field 'tvStartBreath'", TextView.class);
		startBreathView = view;
		// The debouncing listener drops clicks that arrive together and forwards the rest to
		// onViewClicked, which branches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
		target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
		finishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
		target.rlBreathLayout = Utils.findRequiredViewAsType(source, R.id.rl_breath_layout, "field 'rlBreathLayout'", RelativeLayout.class);
		target.rlProgressLayout = Utils.findRequiredViewAsType(source, R.id.rl_progress_layout, "field 'rlProgressLayout'", RelativeLayout.class);
		target.tvUpDownView = Utils.findRequiredViewAsType(source, R.id.tv_up_down_view, "field 'tvUpDownView'", UpDownTextView.class);
		target.llCountDownLayout = Utils.findRequiredViewAsType(source, R.id.ll_count_down_layout, "field 'llCountDownLayout'", LinearLayout.class);
		target.pieView = Utils.findRequiredViewAsType(source, R.id.pieView, "field 'pieView'", PieChartView.class);
		target.rlBackLayout = Utils.findRequiredViewAsType(source, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Fields are nulled first; then both click listeners are removed so the start and finish
		// views stop forwarding clicks to the activity.
		BreathActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvBreathType = null;
		target.progress = null;
		target.tvStartBreath = null;
		target.tvFinish = null;
		target.rlContentLayout = null;
		target.rlBreathLayout = null;
		target.rlProgressLayout = null;
		target.tvUpDownView = null;
		target.llCountDownLayout = null;
		target.pieView = null;
		target.rlBackLayout = null;


		startBreathView.setOnClickListener(null);
		startBreathView = null;
		finishView.setOnClickListener(null);
		finishView = null;
	}
}
