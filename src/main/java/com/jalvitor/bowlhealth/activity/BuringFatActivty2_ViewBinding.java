/*
 * Binds BuringFatActivty2's MagicIndicator and ViewPager fields to views looked up by id in the
 * given view tree, and clears them again in unbind. Construction and unbinding both chain to the
 * superclass binding, which handles the views the base activity binds.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BuringFatActivty2_ViewBinding extends BaseActivity_ViewBinding {
  private BuringFatActivty2 target;

  @UiThread
  public BuringFatActivty2_ViewBinding(BuringFatActivty2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuringFatActivty2_ViewBinding(BuringFatActivty2 target, View source) {
    super(target, source);

    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BuringFatActivty2 target = this.target;
    // unbind can run only once: target is nulled right after this check, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
