/*
 * Wires the sixth page for ButterKnife. The constructor finds the walk, run, training and next
 * views by id and assigns them to the activity's TextView fields. It gives each a debouncing click
 * listener that passes the clicked view to onViewClicked. The four raw views are also kept here so
 * unbind can remove those listeners; unbind must follow the constructor and may run only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class BuringFatSixththActivty_ViewBinding extends BaseActivity_ViewBinding {
    private BuringFatSixththActivty target;

    /**
     * Held separately from the activity's fields, which unbind nulls before using these to detach
     * the listeners.
     */
    private View walkView;
    private View runView;
    private View traningView;
    private View nextView;

    @UiThread
    public BuringFatSixththActivty_ViewBinding(BuringFatSixththActivty target) {
        // Defaults the lookup root to the decor view, covering the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuringFatSixththActivty_ViewBinding(final BuringFatSixththActivty target, View source) {
        super(target, source);

        this.target = target;

        // A missing id, or a view that is not a TextView, throws here, with the quoted field name
        // in the message.
        View view = Utils.findRequiredView(source, R.id.tv_walk, "field 'tvWalk' and method 'onViewClicked'");
        target.tvWalk = Utils.castView(view, R.id.tv_walk, "field 'tvWalk'", TextView.class);
        walkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_run, "field 'tvRun' and method 'onViewClicked'");
        target.tvRun = Utils.castView(view, R.id.tv_run, "field 'tvRun'", TextView.class);
        runView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_traning, "field 'tvTraning' and method 'onViewClicked'");
        target.tvTraning = Utils.castView(view, R.id.tv_traning, "field 'tvTraning'", TextView.class);
        traningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BuringFatSixththActivty target = this.target;
        // The first unbind clears target, so a repeat call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWalk = null;
        target.tvRun = null;
        target.tvTraning = null;
        target.tvNext = null;

        // Removing each listener drops its reference to the activity once the page is unbound.
        walkView.setOnClickListener(null);
        walkView = null;
        runView.setOnClickListener(null);
        runView = null;
        traningView.setOnClickListener(null);
        traningView = null;
        nextView.setOnClickListener(null);
        nextView = null;

        super.unbind();
    }
}
