/*
 * Binds the fourth burning-fat page's views for ButterKnife. The constructor looks up an image,
 * two WheelView pickers and the next button by id, and stores them on the activity. It also wires
 * the button's clicks to the activity's no-argument onViewClicked. unbind reverses this, must
 * follow the constructor, and can run only once.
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

public class BuringFatFourthActivty_ViewBinding extends BaseActivity_ViewBinding {
    private BuringFatFourthActivty target;

    private View tvNextView;

    @UiThread
    public BuringFatFourthActivty_ViewBinding(BuringFatFourthActivty target) {
        // With no explicit root, lookups search the whole window's decor view, so every id must
        // exist somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuringFatFourthActivty_ViewBinding(final BuringFatFourthActivty target, View source) {
        super(target, source);

        this.target = target;

        target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
        target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", WheelView.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", WheelView.class);
        View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        // Kept so unbind can detach the listener even after the activity's tvNext field has been
        // cleared.
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BuringFatFourthActivty target = this.target;
        // A second call fails here, before it reaches tvNextView, which the first call set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMan = null;
        target.year = null;
        target.month = null;
        target.tvNext = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;

        super.unbind();
    }
}
