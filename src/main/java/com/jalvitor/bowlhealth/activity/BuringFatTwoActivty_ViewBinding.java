/*
 * Attaches BuringFatTwoActivty's views to its fields by id under a root view. The man image, woman
 * image and next button all route clicks to the one onViewClicked method, and unbind reverses
 * every step. The three wheels are only bound as fields, because the activity installs their
 * selection listeners itself. Every lookup is required, so the layout must already be set when the
 * constructor runs.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.jalvitor.bowlhealth.R;

public class BuringFatTwoActivty_ViewBinding extends BaseActivity_ViewBinding {
    private BuringFatTwoActivty target;

    /**
     * One stored view per click source, kept so unbind can detach each listener.
     */
    private View view7f090183;
    private View view7f0901e4;
    private View view7f09058b;

    @UiThread
    public BuringFatTwoActivty_ViewBinding(BuringFatTwoActivty target) {
        // Searches the whole window content by using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuringFatTwoActivty_ViewBinding(final BuringFatTwoActivty target, View source) {
        // The parent binding is initialised with the same target and root before these fields are
        // set.
        super(target, source);

        this.target = target;

        View view;
        // Found once as a plain View and then cast for the field, so the same object is both the
        // bound field and the click source.
        view = Utils.findRequiredView(source, R.id.iv_man, "field 'ivMan' and method 'onViewClicked'");
        target.ivMan = Utils.castView(view, R.id.iv_man, "field 'ivMan'", ImageView.class);
        view7f090183 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a double tap does not launch the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the activity can tell the three sources
                // apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_woman, "field 'ivWoman' and method 'onViewClicked'");
        target.ivWoman = Utils.castView(view, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
        view7f0901e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Wheels must exist and be WheelView instances, otherwise the lookup throws.
        target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", WheelView.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", WheelView.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f09058b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuringFatTwoActivty target = this.target;
        // Calling unbind a second time throws, because target was already nulled by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMan = null;
        target.ivWoman = null;
        target.year = null;
        target.month = null;
        target.day = null;
        target.tvNext = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity.
        view7f090183.setOnClickListener(null);
        view7f090183 = null;
        view7f0901e4.setOnClickListener(null);
        view7f0901e4 = null;
        view7f09058b.setOnClickListener(null);
        view7f09058b = null;

        // The parent is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}
