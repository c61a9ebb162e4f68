/*
 * Binds FreeTrainActivity's labels, three filter rows and training list into its fields. Each
 * filter row gets its own debounced listener, and all three call onViewClicked with the tapped
 * view so the activity can switch on its id. The three row views are kept in private fields so
 * unbind can detach each listener before calling the base binding's unbind. unbind may run only
 * once per binding.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class FreeTrainActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are cleared.
     */
    private FreeTrainActivity target;

    /**
     * The three view fields hold the clickable rows whose listeners unbind must remove.
     */
    private View view7f090380;
    private View view7f0903c8;
    private View view7f09034e;

    @UiThread
    public FreeTrainActivity_ViewBinding(FreeTrainActivity target) {
        // Looks up every id under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeTrainActivity_ViewBinding(final FreeTrainActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // absent or the view has the wrong type.
        target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_part_layout, "field 'rlPartLayout' and method 'onViewClicked'");
        target.rlPartLayout = Utils.castView(view, R.id.rl_part_layout, "field 'rlPartLayout'", RelativeLayout.class);
        view7f090380 = view;
        // The tapped view p0 is passed through; the activity's switch on p0.getId() picks the
        // branch for this row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_time_layout, "field 'rlTimeLayout' and method 'onViewClicked'");
        target.rlTimeLayout = Utils.castView(view, R.id.rl_time_layout, "field 'rlTimeLayout'", RelativeLayout.class);
        view7f0903c8 = view;
        // Same routing for the time row, which reaches the second case of the activity's switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHard = Utils.findRequiredViewAsType(source, R.id.tv_hard, "field 'tvHard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_hard_layout, "field 'rlHardLayout' and method 'onViewClicked'");
        target.rlHardLayout = Utils.castView(view, R.id.rl_hard_layout, "field 'rlHardLayout'", RelativeLayout.class);
        view7f09034e = view;
        // Same routing for the hard row. Debouncing drops a repeat tap across any of these
        // listeners until the re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cyTrainList = Utils.findRequiredViewAsType(source, R.id.cy_train_list, "field 'cyTrainList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FreeTrainActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPart = null;
        target.rlPartLayout = null;
        target.tvTime = null;
        target.rlTimeLayout = null;
        target.tvHard = null;
        target.rlHardLayout = null;
        target.cyTrainList = null;

        // All three listeners are removed because each anonymous listener captures the activity.
        view7f090380.setOnClickListener(null);
        view7f090380 = null;
        view7f0903c8.setOnClickListener(null);
        view7f0903c8 = null;
        view7f09034e.setOnClickListener(null);
        view7f09034e = null;

        // The base binding's views are cleared after this class's own.
        super.unbind();
    }
}
