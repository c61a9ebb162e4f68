/*
 * Attaches BuringFatThridActivty's views to its fields by looking each id up under a root view.
 * The next button's clicks are routed to onViewClicked, and unbind undoes all of it. The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * fails if the view is absent.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.RuleView;

public class BuringFatThridActivty_ViewBinding extends BaseActivity_ViewBinding {
    private BuringFatThridActivty target;

    /**
     * Holds the next button as a plain View so unbind can remove its click listener after the
     * activity field is cleared.
     */
    private View view7f09058b;

    @UiThread
    public BuringFatThridActivty_ViewBinding(BuringFatThridActivty target) {
        // Uses the window's decor view as the search root, which covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuringFatThridActivty_ViewBinding(final BuringFatThridActivty target, View source) {
        // The parent binding gets the same target and root before this class fills in its own
        // fields.
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is missing or the view is not of the given class. The
        // quoted text names the field in that error.
        target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'rulerView'", RuleView.class);
        View view;
        // Looked up once as a plain View, then cast for the field. The same object serves as both
        // the bound field and the click source.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f09058b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BuringFatThridActivty target = this.target;
        // A second unbind throws rather than clearing twice, because target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMan = null;
        target.tvHeight = null;
        target.rulerView = null;
        target.tvNext = null;

        // Removing the listener stops the button from calling back into an activity that is being
        // torn down.
        view7f09058b.setOnClickListener(null);
        view7f09058b = null;

        // Runs after this class's own fields are cleared, so the parent releases its bindings
        // last.
        super.unbind();
    }
}
