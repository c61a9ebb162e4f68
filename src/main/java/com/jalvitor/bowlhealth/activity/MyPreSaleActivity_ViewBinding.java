/*
 * Connects MyPreSaleActivity's list and refresh-layout fields to their views in the given source
 * hierarchy and nulls them on unbind. Each lookup throws if the id is absent or the view cannot be
 * cast to the field's type. With no click listeners, unbind only clears these two fields and then
 * calls the base unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyPreSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyPreSaleActivity target;

    @UiThread
    public MyPreSaleActivity_ViewBinding(MyPreSaleActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPreSaleActivity_ViewBinding(MyPreSaleActivity target, View source) {
        super(target, source);

        this.target = target;

        target.cyMyPreSaleLayout = Utils.findRequiredViewAsType(source, R.id.cy_my_pre_sale_layout, "field 'cyMyPreSaleLayout'", RecyclerView.class);
        target.smMyPreSaleLayout = Utils.findRequiredViewAsType(source, R.id.sm_my_pre_sale_layout, "field 'smMyPreSaleLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyPreSaleActivity target = this.target;
        // Clearing is allowed once; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cyMyPreSaleLayout = null;
        target.smMyPreSaleLayout = null;

        super.unbind();
    }
}
