/*
 * Binds LogisticsComapnyActivity's company list field to its RecyclerView after the base bindings
 * and clears it again on unbind. findRequiredViewAsType fails if the view is missing or of another
 * type. unbind throws when called a second time, then lets the parent clear its own bindings.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class LogisticsComapnyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogisticsComapnyActivity target;

  @UiThread
  public LogisticsComapnyActivity_ViewBinding(LogisticsComapnyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsComapnyActivity_ViewBinding(LogisticsComapnyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cLlogisticeCompanyList = Utils.findRequiredViewAsType(source, R.id.cy_logistice_company_list, "field 'cLlogisticeCompanyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsComapnyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cLlogisticeCompanyList = null;

    super.unbind();
  }
}
