/*
 * Connects each view field of ScientificNurseryDetailActivity to a view found by id under a source
 * view, and sets those fields back to null on unbind. The single-argument constructor uses the
 * window's decor view as the source, and the superclass constructor and unbind run the parent
 * binding's part before and after this class's own fields.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.jalvitor.bowlhealth.R;

public class ScientificNurseryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind knows which activity's fields to clear; it is null once unbind has run.
   */
  private ScientificNurseryDetailActivity target;

  @UiThread
  public ScientificNurseryDetailActivity_ViewBinding(ScientificNurseryDetailActivity target) {
    // Lookups start from the window's decor view, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScientificNurseryDetailActivity_ViewBinding(ScientificNurseryDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup needs a view with that id and type; the quoted text names the field in the error
    // raised when the view is missing or has another type.
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.video_palyer, "field 'ijkVideoView'", IjkVideoView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.ivVideoPause = Utils.findRequiredViewAsType(source, R.id.iv_video_pause, "field 'ivVideoPause'", ImageView.class);
    target.rlDescLayout = Utils.findRequiredViewAsType(source, R.id.rl_desc_layout, "field 'rlDescLayout'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rlReasonLayout = Utils.findRequiredViewAsType(source, R.id.rl_reason_layout, "field 'rlReasonLayout'", RelativeLayout.class);
    target.rlSymptomsLayout = Utils.findRequiredViewAsType(source, R.id.rl_symptoms_layout, "field 'rlSymptomsLayout'", RelativeLayout.class);
    target.rlNursedLayout = Utils.findRequiredViewAsType(source, R.id.rl_nursed_layout, "field 'rlNursedLayout'", RelativeLayout.class);
    target.llReasonLayout = Utils.findRequiredViewAsType(source, R.id.ll_reason_layout, "field 'llReasonLayout'", LinearLayout.class);
    target.llSymptomsLayout = Utils.findRequiredViewAsType(source, R.id.ll_symptoms_layout, "field 'llSymptomsLayout'", LinearLayout.class);
    target.llNursedLayout = Utils.findRequiredViewAsType(source, R.id.ll_nursed_layout, "field 'llNursedLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScientificNurseryDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijkVideoView = null;
    target.ivBanner = null;
    target.ivVideoPause = null;
    target.rlDescLayout = null;
    target.tvDesc = null;
    target.rlReasonLayout = null;
    target.rlSymptomsLayout = null;
    target.rlNursedLayout = null;
    target.llReasonLayout = null;
    target.llSymptomsLayout = null;
    target.llNursedLayout = null;

    // The parent binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
