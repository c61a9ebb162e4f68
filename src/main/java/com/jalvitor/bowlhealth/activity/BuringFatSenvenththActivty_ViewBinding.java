/*
 * Wires the seventh page for ButterKnife. The constructor finds nine required views by id (eight
 * weight options and the next button) and stores each as a TextView on the activity. Every one
 * gets a debouncing click listener that calls the activity's onViewClicked with the clicked view,
 * where the id decides the action. Each raw view is also kept in its own field here so unbind can
 * strip the listeners later. unbind must follow the constructor and run only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class BuringFatSenvenththActivty_ViewBinding extends BaseActivity_ViewBinding {
    private BuringFatSenvenththActivty target;

    /**
     * Raw references held only so unbind can remove the click listeners; they are separate from
     * the activity's fields, which unbind nulls first.
     */
    private View tvTwoKgView;
    private View tvThreeKgView;
    private View tvFouthKgView;
    private View tvFiveKgView;
    private View tvSixKgView;
    private View tvSenvenKgView;
    private View tvEightKgView;
    private View tvNineKgView;
    private View tvNextView;

    @UiThread
    public BuringFatSenvenththActivty_ViewBinding(BuringFatSenvenththActivty target) {
        // The single-argument form searches the activity's decor view, so the ids may sit anywhere
        // in its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuringFatSenvenththActivty_ViewBinding(final BuringFatSenvenththActivty target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is missing from the layout, naming the field and
        // method in the message; castView then checks the TextView type.
        View view = Utils.findRequiredView(source, R.id.tv_two_kg, "field 'tvTwoKg' and method 'onViewClicked'");
        target.tvTwoKg = Utils.castView(view, R.id.tv_two_kg, "field 'tvTwoKg'", TextView.class);
        tvTwoKgView = view;
        // ButterKnife's debouncing listeners share one enabled flag that is re-enabled by a post
        // to the main thread. A second tap on this or any other debounced view, arriving before
        // that post runs, is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets the activity switch on v.getId(); the same handler serves all
                // nine views.
                target.onViewClicked(v);
            }
        });
        // The local view is reused for each later lookup; its earlier value is already saved in
        // the matching field.
        view = Utils.findRequiredView(source, R.id.tv_three_kg, "field 'tvThreeKg' and method 'onViewClicked'");
        target.tvThreeKg = Utils.castView(view, R.id.tv_three_kg, "field 'tvThreeKg'", TextView.class);
        tvThreeKgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fouth_kg, "field 'tvFouthKg' and method 'onViewClicked'");
        target.tvFouthKg = Utils.castView(view, R.id.tv_fouth_kg, "field 'tvFouthKg'", TextView.class);
        tvFouthKgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_five_kg, "field 'tvFiveKg' and method 'onViewClicked'");
        target.tvFiveKg = Utils.castView(view, R.id.tv_five_kg, "field 'tvFiveKg'", TextView.class);
        tvFiveKgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_six_kg, "field 'tvSixKg' and method 'onViewClicked'");
        target.tvSixKg = Utils.castView(view, R.id.tv_six_kg, "field 'tvSixKg'", TextView.class);
        tvSixKgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_senven_kg, "field 'tvSenvenKg' and method 'onViewClicked'");
        target.tvSenvenKg = Utils.castView(view, R.id.tv_senven_kg, "field 'tvSenvenKg'", TextView.class);
        tvSenvenKgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_eight_kg, "field 'tvEightKg' and method 'onViewClicked'");
        target.tvEightKg = Utils.castView(view, R.id.tv_eight_kg, "field 'tvEightKg'", TextView.class);
        tvEightKgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nine_kg, "field 'tvNineKg' and method 'onViewClicked'");
        target.tvNineKg = Utils.castView(view, R.id.tv_nine_kg, "field 'tvNineKg'", TextView.class);
        tvNineKgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next button goes through the same handler; the activity itself decides whether the
        // tap does anything.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BuringFatSenvenththActivty target = this.target;
        // Guards against a second unbind, which would otherwise reach the view fields already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTwoKg = null;
        target.tvThreeKg = null;
        target.tvFouthKg = null;
        target.tvFiveKg = null;
        target.tvSixKg = null;
        target.tvSenvenKg = null;
        target.tvEightKg = null;
        target.tvNineKg = null;
        target.tvNext = null;

        // Detaching the listeners drops their references to the activity, so the views no longer
        // call into it after unbinding.
        tvTwoKgView.setOnClickListener(null);
        tvTwoKgView = null;
        tvThreeKgView.setOnClickListener(null);
        tvThreeKgView = null;
        tvFouthKgView.setOnClickListener(null);
        tvFouthKgView = null;
        tvFiveKgView.setOnClickListener(null);
        tvFiveKgView = null;
        tvSixKgView.setOnClickListener(null);
        tvSixKgView = null;
        tvSenvenKgView.setOnClickListener(null);
        tvSenvenKgView = null;
        tvEightKgView.setOnClickListener(null);
        tvEightKgView = null;
        tvNineKgView.setOnClickListener(null);
        tvNineKgView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;

        // The base binding is released last, after this class has cleared its own views.
        super.unbind();
    }
}
