/*
 * Binds the heart-rate measuring screen's views from a root view into the activity's fields and
 * routes clicks on the back layout to the activity's onViewClicked. The one-argument constructor
 * uses the window's decor view as that root. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if the id is missing or the view has another type.
 * unbind undoes the work once: it nulls every bound field, detaches the back layout's listener and
 * throws if called again.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.white.progressview.CircleProgressView;

public class HeartRateMeasureActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private HeartRateMeasureActivity target;

    /**
     * Back layout kept here as well as in the activity field, because unbind nulls the activity
     * field before it removes the click listener.
     */
    private View rlBackLayoutView;

    @UiThread
    public HeartRateMeasureActivity_ViewBinding(HeartRateMeasureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeartRateMeasureActivity_ViewBinding(final HeartRateMeasureActivity target, View source) {
        this.target = target;

        target.tvMeauseStatus = Utils.findRequiredViewAsType(source, R.id.tv_meause_status, "field 'tvMeauseStatus'", TextView.class);
        target.tvStartMeaure = Utils.findRequiredViewAsType(source, R.id.tv_start_meaure, "field 'tvStartMeaure'", TextView.class);
        target.ivMeauseing = Utils.findRequiredViewAsType(source, R.id.iv_meauseing, "field 'ivMeauseing'", ImageView.class);
        target.tvHeartCount = Utils.findRequiredViewAsType(source, R.id.tv_heart_count, "field 'tvHeartCount'", TextView.class);
        target.tvHeartCountTips = Utils.findRequiredViewAsType(source, R.id.tv_heart_count_tips, "field 'tvHeartCountTips'", TextView.class);
        target.progres = Utils.findRequiredViewAsType(source, R.id.progres, "field 'progres'", CircleProgressView.class);
        target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
        target.ivHeartProgress = Utils.findRequiredViewAsType(source, R.id.iv_heart_progress, "field 'ivHeartProgress'", ImageView.class);
        View view;
        // Looked up once as a plain View so that the same instance is both cast into the field and
        // given the listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
        target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
        rlBackLayoutView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvStartMeauseGuide = Utils.findRequiredViewAsType(source, R.id.tv_start_meause_guide, "field 'tvStartMeauseGuide'", TextView.class);
        target.rlGuidelayout = Utils.findRequiredViewAsType(source, R.id.tl_guide_layout, "field 'rlGuidelayout'", RelativeLayout.class);
        target.rlDialogLayout = Utils.findRequiredViewAsType(source, R.id.rl_dialog_layout, "field 'rlDialogLayout'", RelativeLayout.class);
        target.rlCloseLayout = Utils.findRequiredViewAsType(source, R.id.rl_close_layout, "field 'rlCloseLayout'", RelativeLayout.class);
        target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeartRateMeasureActivity target = this.target;
        // A second unbind fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMeauseStatus = null;
        target.tvStartMeaure = null;
        target.ivMeauseing = null;
        target.tvHeartCount = null;
        target.tvHeartCountTips = null;
        target.progres = null;
        target.ivHeart = null;
        target.ivHeartProgress = null;
        target.rlBackLayout = null;
        target.tvStartMeauseGuide = null;
        target.rlGuidelayout = null;
        target.rlDialogLayout = null;
        target.rlCloseLayout = null;
        target.llContentLayout = null;

        // Removing the listener drops the anonymous class's reference to the activity held through
        // this view.
        rlBackLayoutView.setOnClickListener(null);
        rlBackLayoutView = null;
    }
}
