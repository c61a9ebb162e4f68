/*
 * Binds the views of the heart-measure result activity's layout to that activity's fields using
 * ButterKnife, and routes clicks on eleven of them to the activity's single onViewClicked handler.
 * The constructor looks up each view by resource id and casts it to the field's type. For
 * clickable views it also installs a debouncing click listener and keeps the view in a private
 * field. unbind reverses this: it clears the activity's view fields, then detaches each stored
 * listener, and it may run only once per binding. All of this work is marked for the UI thread
 * because it touches views.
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

/**
 * Holds the activity and the views that got listeners, so that unbind can undo exactly what the
 * constructor set up.
 */
public class HeartMeauseResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that null to reject
     * a second call.
     */
    private HeartMeauseResultActivity target;

    /**
     * Kept only so unbind can remove the listeners, because the activity's own references to these
     * views are cleared before that step.
     */
    private View view7f0904a1;
    private View view7f09061d;

    /**
     * The five item rows and the four emotion layouts, stored for the same reason as the two views
     * above.
     */
    private View view7f090245;
    private View view7f090246;
    private View view7f090247;
    private View view7f090248;
    private View view7f090249;
    private View view7f090339;
    private View view7f09033a;
    private View view7f09033b;
    private View view7f09033c;

    /**
     * Searches the activity's window decor view, so the layout must already be set on the
     * activity; any view missing from it makes a lookup below throw.
     */
    @UiThread
    public HeartMeauseResultActivity_ViewBinding(HeartMeauseResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view to search under; target is final so the anonymous listeners can call
     * it.
     */
    @UiThread
    public HeartMeauseResultActivity_ViewBinding(final HeartMeauseResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent, so a layout edit that drops tv_cancle fails here at bind time rather than later
        // as a null field.
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        // castView checks the found view against TextView and throws with the field description if
        // the layout declares another class.
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        view7f0904a1 = view;
        // A DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until a runnable it posts back to the main thread re-enables them, so a quick double tap
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here calls the same handler with the clicked view, so the
                // view and its id are all that tell the eleven sources apart; a new clickable view
                // needs its own case in that handler.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f09061d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are looked up and cast in one call, and they get no listener.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.ivItem1 = Utils.findRequiredViewAsType(source, R.id.iv_item1, "field 'ivItem1'", ImageView.class);
        target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
        // The listener sits on the row container, while the row's icon and label are bound without
        // one.
        view = Utils.findRequiredView(source, R.id.ll_item_layout1, "field 'llItemLayout1' and method 'onViewClicked'");
        target.llItemLayout1 = Utils.castView(view, R.id.ll_item_layout1, "field 'llItemLayout1'", LinearLayout.class);
        view7f090245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item2, "field 'ivItem2'", ImageView.class);
        target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_item_layout2, "field 'llItemLayout2' and method 'onViewClicked'");
        target.llItemLayout2 = Utils.castView(view, R.id.ll_item_layout2, "field 'llItemLayout2'", LinearLayout.class);
        view7f090246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivItem3 = Utils.findRequiredViewAsType(source, R.id.iv_item3, "field 'ivItem3'", ImageView.class);
        target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tvItem3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_item_layout3, "field 'llItemLayout3' and method 'onViewClicked'");
        target.llItemLayout3 = Utils.castView(view, R.id.ll_item_layout3, "field 'llItemLayout3'", LinearLayout.class);
        view7f090247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivItem4 = Utils.findRequiredViewAsType(source, R.id.iv_item4, "field 'ivItem4'", ImageView.class);
        target.tvItem4 = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'tvItem4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_item_layout4, "field 'llItemLayout4' and method 'onViewClicked'");
        target.llItemLayout4 = Utils.castView(view, R.id.ll_item_layout4, "field 'llItemLayout4'", LinearLayout.class);
        view7f090248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivItem5 = Utils.findRequiredViewAsType(source, R.id.iv_item5, "field 'ivItem5'", ImageView.class);
        target.tvItem5 = Utils.findRequiredViewAsType(source, R.id.tv_item5, "field 'tvItem5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_item_layout5, "field 'llItemLayout5' and method 'onViewClicked'");
        target.llItemLayout5 = Utils.castView(view, R.id.ll_item_layout5, "field 'llItemLayout5'", LinearLayout.class);
        view7f090249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four emotion options follow the same pattern: each image is bound for display, and
        // each enclosing RelativeLayout gets the click listener.
        target.ivEmotion = Utils.findRequiredViewAsType(source, R.id.iv_emotion, "field 'ivEmotion'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_emotion_layout1, "field 'rlEmotionLayout1' and method 'onViewClicked'");
        target.rlEmotionLayout1 = Utils.castView(view, R.id.rl_emotion_layout1, "field 'rlEmotionLayout1'", RelativeLayout.class);
        view7f090339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivEmotion2 = Utils.findRequiredViewAsType(source, R.id.iv_emotion2, "field 'ivEmotion2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_emotion_layout2, "field 'rlEmotionLayout2' and method 'onViewClicked'");
        target.rlEmotionLayout2 = Utils.castView(view, R.id.rl_emotion_layout2, "field 'rlEmotionLayout2'", RelativeLayout.class);
        view7f09033a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivEmotion3 = Utils.findRequiredViewAsType(source, R.id.iv_emotion3, "field 'ivEmotion3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_emotion_layout3, "field 'rlEmotionLayout3' and method 'onViewClicked'");
        target.rlEmotionLayout3 = Utils.castView(view, R.id.rl_emotion_layout3, "field 'rlEmotionLayout3'", RelativeLayout.class);
        view7f09033b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivEmotion4 = Utils.findRequiredViewAsType(source, R.id.iv_emotion4, "field 'ivEmotion4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_emotion_layout4, "field 'rlEmotionLayout4' and method 'onViewClicked'");
        target.rlEmotionLayout4 = Utils.castView(view, R.id.rl_emotion_layout4, "field 'rlEmotionLayout4'", RelativeLayout.class);
        view7f09033c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This binding attaches no listener to the close layout or tv_next; they are only assigned
        // to the activity's fields.
        target.rlCloseLayout = Utils.findRequiredViewAsType(source, R.id.rl_close_layout, "field 'rlCloseLayout'", RelativeLayout.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeartMeauseResultActivity target = this.target;
        // A second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the check above rejects any repeat call.
        this.target = null;

        // Nulling the activity's fields lets the views be collected while the activity lives on;
        // code that reads these fields after unbind sees null.
        target.tvCancle = null;
        target.tvSave = null;
        target.tvCount = null;
        target.ivItem1 = null;
        target.tvItem1 = null;
        target.llItemLayout1 = null;
        target.ivItem2 = null;
        target.tvItem2 = null;
        target.llItemLayout2 = null;
        target.ivItem3 = null;
        target.tvItem3 = null;
        target.llItemLayout3 = null;
        target.ivItem4 = null;
        target.tvItem4 = null;
        target.llItemLayout4 = null;
        target.ivItem5 = null;
        target.tvItem5 = null;
        target.llItemLayout5 = null;
        target.ivEmotion = null;
        target.rlEmotionLayout1 = null;
        target.ivEmotion2 = null;
        target.rlEmotionLayout2 = null;
        target.ivEmotion3 = null;
        target.rlEmotionLayout3 = null;
        target.ivEmotion4 = null;
        target.rlEmotionLayout4 = null;
        target.rlCloseLayout = null;
        target.tv_next = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity; the
        // stored view fields are needed here because the activity's references were nulled above.
        view7f0904a1.setOnClickListener(null);
        view7f0904a1 = null;
        view7f09061d.setOnClickListener(null);
        view7f09061d = null;
        view7f090245.setOnClickListener(null);
        view7f090245 = null;
        view7f090246.setOnClickListener(null);
        view7f090246 = null;
        view7f090247.setOnClickListener(null);
        view7f090247 = null;
        view7f090248.setOnClickListener(null);
        view7f090248 = null;
        view7f090249.setOnClickListener(null);
        view7f090249 = null;
        view7f090339.setOnClickListener(null);
        view7f090339 = null;
        view7f09033a.setOnClickListener(null);
        view7f09033a = null;
        view7f09033b.setOnClickListener(null);
        view7f09033b = null;
        view7f09033c.setOnClickListener(null);
        view7f09033c = null;
    }
}
