/*
 * Looks up the music list screen's views in a given view tree, stores nineteen of them in
 * MusicListActivity's fields, and sends clicks on ten of them to the activity's single
 * onViewClicked handler. The constructor does every lookup at once, so the layout must contain
 * every listed id, and unbind must then run once to undo it. The ten clickable views are also kept
 * in this object's own fields, because unbind still needs them to remove listeners after it has
 * nulled the activity's fields.
 */
package com.jalvitor.bowlhealth.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class MusicListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, and unbind uses that null
   * to detect a second call.
   */
  private MusicListActivity target;

  /**
   * This object keeps its own reference to each clickable view only so unbind can detach the
   * listener. The activity's matching field is cleared first, so it cannot be used for this.
   */
  private View rlFirstMusicLayoutView;
  private View llAutoPlayView;
  private View ivPalyView;
  private View llClosePlayView;
  private View rlSecondMusicLayoutView;
  private View rlThirdMusicLayoutView;
  private View rlFouthMusicLayoutView;
  private View rlFifthMusicLayoutView;
  private View rlSixthMusicLayoutView;
  private View rlSenventhMusicLayoutView;

  @UiThread
  public MusicListActivity_ViewBinding(MusicListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. It
    // must run after the activity's content view exists, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicListActivity_ViewBinding(final MusicListActivity target, View source) {
    // The base binding runs first with the same target and root, before any of this screen's
    // lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not in the tree. The
    // description string goes into that message and names both the field and the handler that
    // depend on the view.
    view = Utils.findRequiredView(source, R.id.rl_first_music_layout, "field 'rlFirstMusicLayout' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, so changing the element type in
    // the layout means changing the field type too.
    target.rlFirstMusicLayout = Utils.castView(view, R.id.rl_first_music_layout, "field 'rlFirstMusicLayout'", RelativeLayout.class);
    rlFirstMusicLayoutView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap calls onViewClicked once. All ten listeners call the same
    // method, which must tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound with findRequiredViewAsType, which does the lookup and the type
    // check together. They get no listener, so unbind only nulls their fields.
    target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auto_play, "field 'llAutoPlay' and method 'onViewClicked'");
    target.llAutoPlay = Utils.castView(view, R.id.ll_auto_play, "field 'llAutoPlay'", LinearLayout.class);
    llAutoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paly, "field 'ivPaly' and method 'onViewClicked'");
    target.ivPaly = Utils.castView(view, R.id.iv_paly, "field 'ivPaly'", ImageView.class);
    ivPalyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_close_play, "field 'llClosePlay' and method 'onViewClicked'");
    target.llClosePlay = Utils.castView(view, R.id.ll_close_play, "field 'llClosePlay'", LinearLayout.class);
    llClosePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFirstMusicName = Utils.findRequiredViewAsType(source, R.id.tv_first_music_name, "field 'tvFirstMusicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_second_music_layout, "field 'rlSecondMusicLayout' and method 'onViewClicked'");
    target.rlSecondMusicLayout = Utils.castView(view, R.id.rl_second_music_layout, "field 'rlSecondMusicLayout'", RelativeLayout.class);
    rlSecondMusicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSecondMusicName = Utils.findRequiredViewAsType(source, R.id.tv_second_music_name, "field 'tvSecondMusicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_third_music_layout, "field 'rlThirdMusicLayout' and method 'onViewClicked'");
    target.rlThirdMusicLayout = Utils.castView(view, R.id.rl_third_music_layout, "field 'rlThirdMusicLayout'", RelativeLayout.class);
    rlThirdMusicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fouth_music_layout, "field 'rlFouthMusicLayout' and method 'onViewClicked'");
    target.rlFouthMusicLayout = Utils.castView(view, R.id.rl_fouth_music_layout, "field 'rlFouthMusicLayout'", RelativeLayout.class);
    rlFouthMusicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fifth_music_layout, "field 'rlFifthMusicLayout' and method 'onViewClicked'");
    target.rlFifthMusicLayout = Utils.castView(view, R.id.rl_fifth_music_layout, "field 'rlFifthMusicLayout'", RelativeLayout.class);
    rlFifthMusicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvThirdMusicName = Utils.findRequiredViewAsType(source, R.id.tv_third_music_name, "field 'tvThirdMusicName'", TextView.class);
    target.tvFouthMusicName = Utils.findRequiredViewAsType(source, R.id.tv_fouth_music_name, "field 'tvFouthMusicName'", TextView.class);
    target.tvFifthMusicName = Utils.findRequiredViewAsType(source, R.id.tv_fifth_music_name, "field 'tvFifthMusicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sixth_music_layout, "field 'rlSixthMusicLayout' and method 'onViewClicked'");
    target.rlSixthMusicLayout = Utils.castView(view, R.id.rl_sixth_music_layout, "field 'rlSixthMusicLayout'", RelativeLayout.class);
    rlSixthMusicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSixthMusicName = Utils.findRequiredViewAsType(source, R.id.tv_sixth_music_name, "field 'tvSixthMusicName'", TextView.class);
    // On the activity this row's field is named rl_senventh_music_layout, unlike the other rows,
    // so a rename must match the activity's declaration.
    view = Utils.findRequiredView(source, R.id.rl_senventh_music_layout, "field 'rl_senventh_music_layout' and method 'onViewClicked'");
    target.rl_senventh_music_layout = Utils.castView(view, R.id.rl_senventh_music_layout, "field 'rl_senventh_music_layout'", RelativeLayout.class);
    rlSenventhMusicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSenventhMusicName = Utils.findRequiredViewAsType(source, R.id.tv_senventh_music_name, "field 'tvSenventhMusicName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing this.target, so the statements below can still
    // reach the activity.
    MusicListActivity target = this.target;
    // A second unbind throws here, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all nineteen fields drops the activity's references to the discarded layout. Any
    // code that reads these fields after unbind sees null.
    target.rlFirstMusicLayout = null;
    target.tvAuto = null;
    target.llAutoPlay = null;
    target.ivPaly = null;
    target.tvClose = null;
    target.llClosePlay = null;
    target.tvFirstMusicName = null;
    target.rlSecondMusicLayout = null;
    target.tvSecondMusicName = null;
    target.rlThirdMusicLayout = null;
    target.rlFouthMusicLayout = null;
    target.rlFifthMusicLayout = null;
    target.tvThirdMusicName = null;
    target.tvFouthMusicName = null;
    target.tvFifthMusicName = null;
    target.rlSixthMusicLayout = null;
    target.tvSixthMusicName = null;
    target.rl_senventh_music_layout = null;
    target.tvSenventhMusicName = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener, which captures target.
    rlFirstMusicLayoutView.setOnClickListener(null);
    rlFirstMusicLayoutView = null;
    llAutoPlayView.setOnClickListener(null);
    llAutoPlayView = null;
    ivPalyView.setOnClickListener(null);
    ivPalyView = null;
    llClosePlayView.setOnClickListener(null);
    llClosePlayView = null;
    rlSecondMusicLayoutView.setOnClickListener(null);
    rlSecondMusicLayoutView = null;
    rlThirdMusicLayoutView.setOnClickListener(null);
    rlThirdMusicLayoutView = null;
    rlFouthMusicLayoutView.setOnClickListener(null);
    rlFouthMusicLayoutView = null;
    rlFifthMusicLayoutView.setOnClickListener(null);
    rlFifthMusicLayoutView = null;
    rlSixthMusicLayoutView.setOnClickListener(null);
    rlSixthMusicLayoutView = null;
    rlSenventhMusicLayoutView.setOnClickListener(null);
    rlSenventhMusicLayoutView = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
