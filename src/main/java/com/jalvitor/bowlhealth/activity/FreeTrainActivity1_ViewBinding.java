/*
 * Binds the three flow layouts and the search view of FreeTrainActivity1 into its fields and
 * routes search taps to its onViewClicked. The search view is kept in a private field so unbind
 * can remove its listener. unbind nulls the fields, detaches the listener and then calls the base
 * binding's unbind, and it may run only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.FlowLayout;

public class FreeTrainActivity1_ViewBinding extends BaseActivity_ViewBinding {
    private FreeTrainActivity1 target;

    /**
     * Keeps the search view so unbind can remove its click listener.
     */
    private View view7f090626;

    @UiThread
    public FreeTrainActivity1_ViewBinding(FreeTrainActivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeTrainActivity1_ViewBinding(final FreeTrainActivity1 target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // A missing id or a view that is not a FlowLayout throws IllegalStateException naming the
        // quoted field.
        target.flPartLayout = Utils.findRequiredViewAsType(source, R.id.fl_part_layout, "field 'flPartLayout'", FlowLayout.class);
        target.flTimeLayout = Utils.findRequiredViewAsType(source, R.id.fl_time_layout, "field 'flTimeLayout'", FlowLayout.class);
        target.flHartLayout = Utils.findRequiredViewAsType(source, R.id.fl_hart_layout, "field 'flHartLayout'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search_train, "field 'tvSearchTrain' and method 'onViewClicked'");
        target.tvSearchTrain = Utils.castView(view, R.id.tv_search_train, "field 'tvSearchTrain'", TextView.class);
        view7f090626 = view;
        // Debounced, so rapid repeat taps call onViewClicked, and so finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FreeTrainActivity1 target = this.target;
        // Throws on a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flPartLayout = null;
        target.flTimeLayout = null;
        target.flHartLayout = null;
        target.tvSearchTrain = null;

        // Detaching the listener releases its captured reference to the activity.
        view7f090626.setOnClickListener(null);
        view7f090626 = null;

        super.unbind();
    }
}
