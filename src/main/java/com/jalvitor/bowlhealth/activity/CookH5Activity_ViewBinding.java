/*
 * Wires CookH5Activity's @BindView fields and its @OnClick handler to the views under a given
 * root, and undoes that wiring in unbind. The constructor looks up each id and casts it to the
 * field's type. For the four clickable icons it also keeps the view and attaches a listener that
 * forwards to onViewClicked. unbind drops every field and listener, so the views stop referring to
 * the activity.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class CookH5Activity_ViewBinding implements Unbinder
{
  private CookH5Activity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View ivBack1View;
  private View ivBackView;
  private View ivShareProduct1View;
  private View ivShareProductView;

  @UiThread
  public CookH5Activity_ViewBinding(CookH5Activity target)
  {
    // The window's decor view is the search root, so this constructor must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CookH5Activity_ViewBinding(final CookH5Activity target, View source)
  {
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent from the layout, and castView throws when the
    // view has the wrong type, so a layout mismatch fails here rather than later.
    target.webCook = Utils.findRequiredViewAsType(source, R.id.web_cook, "field 'webCook'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back1, "field 'ivBack1' and method 'onViewClicked'");
    target.ivBack1 = Utils.castView(view, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    ivBack1View = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous click
    // re-enables it, so a fast double tap dispatches once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_product1, "field 'ivShareProduct1' and method 'onViewClicked'");
    target.ivShareProduct1 = Utils.castView(view, R.id.iv_share_product1, "field 'ivShareProduct1'", ImageView.class);
    ivShareProduct1View = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_product, "field 'ivShareProduct' and method 'onViewClicked'");
    target.ivShareProduct = Utils.castView(view, R.id.iv_share_product, "field 'ivShareProduct'", ImageView.class);
    ivShareProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    CookH5Activity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webCook = null;
    target.ivBack1 = null;
    target.ivBack = null;
    target.ivShareProduct1 = null;
    target.ivShareProduct = null;
    target.rlTitleLayout = null;

    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareProduct1View.setOnClickListener(null);
    ivShareProduct1View = null;
    ivShareProductView.setOnClickListener(null);
    ivShareProductView = null;
  }
}
