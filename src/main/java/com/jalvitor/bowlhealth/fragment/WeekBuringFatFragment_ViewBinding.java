/*
 * Binds WeekBuringFatFragment's kcal text, description text and list fields to the views with
 * those ids in the source view, and clears the fields on unbind.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class WeekBuringFatFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A later unbind finds it null and throws.
     */
    private WeekBuringFatFragment target;

    @UiThread
    public WeekBuringFatFragment_ViewBinding(WeekBuringFatFragment target, View source) {
        this.target = target;

        // Throws if a required id is not in the source view or the view has a different type, so
        // layout and fields must stay in step.
        target.tvCoustomKcal = Utils.findRequiredViewAsType(source, R.id.tv_coustom_kcal, "field 'tvCoustomKcal'", TextView.class);
        target.cyCoustmList = Utils.findRequiredViewAsType(source, R.id.cy_coustm_list, "field 'cyCoustmList'", RecyclerView.class);
        target.tvCoustomDesc = Utils.findRequiredViewAsType(source, R.id.tv_coustom_desc, "field 'tvCoustomDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekBuringFatFragment target = this.target;
        // A second unbind is an error rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The three fields are set to null so the fragment stops holding the released views.
        target.tvCoustomKcal = null;
        target.cyCoustmList = null;
        target.tvCoustomDesc = null;
    }
}
