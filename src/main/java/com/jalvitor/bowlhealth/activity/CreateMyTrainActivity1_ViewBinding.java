/*
 * Extends the base activity binding with CreateMyTrainActivity1's own views. The superclass
 * constructor binds the inherited fields on the same root first; this constructor then looks up
 * five fields and hooks two clickable ones to onViewClicked. unbind works in the opposite order:
 * it clears this class's fields and listeners, then hands off to the base unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class CreateMyTrainActivity1_ViewBinding extends BaseActivity_ViewBinding
{
  private CreateMyTrainActivity1 target;

  /**
   * These are kept only so that unbind can detach their click listeners.
   */
  private View tvCreateMyTrain1View;
  private View llCreateMyTrainLayout2View;

  @UiThread
  public CreateMyTrainActivity1_ViewBinding(CreateMyTrainActivity1 target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMyTrainActivity1_ViewBinding(final CreateMyTrainActivity1 target, View source)
  {
    // Runs the base class's lookups on the same root before this class's own, so a missing base
    // view throws before any subclass field is set.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_create_my_train1, "field 'tvCreateMyTrain1' and method 'onViewClicked'");
    target.tvCreateMyTrain1 = Utils.castView(view, R.id.tv_create_my_train1, "field 'tvCreateMyTrain1'", TextView.class);
    tvCreateMyTrain1View = view;
    // Clicks pass through DebouncingOnClickListener, so rapid repeat taps dispatch once to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_create_my_train_layout2, "field 'llCreateMyTrainLayout2' and method 'onViewClicked'");
    target.llCreateMyTrainLayout2 = Utils.castView(view, R.id.ll_create_my_train_layout2, "field 'llCreateMyTrainLayout2'", LinearLayout.class);
    llCreateMyTrainLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    target.cyMyTrainList = Utils.findRequiredViewAsType(source, R.id.cy_my_train_list, "field 'cyMyTrainList'", RecyclerView.class);
    target.llCreateMyTrainLayout = Utils.findRequiredViewAsType(source, R.id.ll_create_my_train_layout, "field 'llCreateMyTrainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    CreateMyTrainActivity1 target = this.target;
    // Throws on a second call because the first call nulls target; super.unbind runs last, so base
    // cleanup follows this class's own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreateMyTrain1 = null;
    target.rlEmptyLayout = null;
    target.llCreateMyTrainLayout2 = null;
    target.cyMyTrainList = null;
    target.llCreateMyTrainLayout = null;

    tvCreateMyTrain1View.setOnClickListener(null);
    tvCreateMyTrain1View = null;
    llCreateMyTrainLayout2View.setOnClickListener(null);
    llCreateMyTrainLayout2View = null;

    super.unbind();
  }
}
