/*
 * Lists seven sleep-music tracks with an auto-play toggle, an auto-close timer and a play button,
 * and turns taps into playback requests and stored settings. onCreate reads three string settings
 * through AppUtil (auto-close minutes, auto-play flag, current track file name). It asks
 * SleepActivity's static mediaPlayer only whether anything is playing, which decides the play icon
 * and which row is highlighted. onViewClicked never drives the player itself: it posts
 * PlayOrPauseMusicMessage events with an action string and a file name on the default EventBus. It
 * also writes the chosen track back under autoMusicName so later reads agree on it. ButterKnife
 * binds every view at the start of onCreate, so the fields are usable only after that.
 */
package com.jalvitor.bowlhealth.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.message.PlayOrPauseMusicMessage;
import com.jalvitor.bowlhealth.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 睡眠音乐的列表页
 */
public class MusicListActivity extends BaseActivity {
    /**
     * Seven pairs of bound views follow, a name TextView and its clickable row, one per track.
     * Each row maps to one fixed file name in onCreate and onViewClicked, e.g. the first row to
     * canglangwangyue.mp3. The selected row's name is tinted #41A854 and the rest #333333.
     */
    @BindView(R.id.tv_first_music_name)
    TextView tvFirstMusicName;
    @BindView(R.id.rl_first_music_layout)
    RelativeLayout rlFirstMusicLayout;
    @BindView(R.id.tv_second_music_name)
    TextView tvSecondMusicName;
    @BindView(R.id.rl_second_music_layout)
    RelativeLayout rlSecondMusicLayout;
    @BindView(R.id.tv_third_music_name)
    TextView tvThirdMusicName;
    @BindView(R.id.rl_third_music_layout)
    RelativeLayout rlThirdMusicLayout;
    @BindView(R.id.tv_fouth_music_name)
    TextView tvFouthMusicName;
    @BindView(R.id.rl_fouth_music_layout)
    RelativeLayout rlFouthMusicLayout;
    @BindView(R.id.tv_fifth_music_name)
    TextView tvFifthMusicName;
    @BindView(R.id.rl_fifth_music_layout)
    RelativeLayout rlFifthMusicLayout;
    @BindView(R.id.tv_sixth_music_name)
    TextView tvSixthMusicName;
    @BindView(R.id.rl_sixth_music_layout)
    RelativeLayout rlSixthMusicLayout;
    /**
     * Tapping this row steps the auto-close minutes through 15, 30, 45, 60 and back to 15; tvClose
     * shows the current number.
     */
    @BindView(R.id.ll_close_play)
    LinearLayout llClosePlay;
    @BindView(R.id.tv_auto)
    TextView tvAuto;
    @BindView(R.id.tv_close)
    TextView tvClose;
    /**
     * Tapping this row flips the stored autoMusic setting between "true" and "false"; tvAuto shows
     * it as "on" or "off".
     */
    @BindView(R.id.ll_auto_play)
    LinearLayout llAutoPlay;
    @BindView(R.id.tv_senventh_music_name)
    TextView tvSenventhMusicName;
    @BindView(R.id.rl_senventh_music_layout)
    RelativeLayout rl_senventh_music_layout;
    /**
     * The play button. Its background is ic_play_music while music is playing and ic_pause_music
     * otherwise, and every branch of onViewClicked that posts a message also updates it.
     */
    @BindView(R.id.iv_paly)
    ImageView ivPaly;
    /**
     * Auto-close minutes held in memory so the close-time click can step the cycle without
     * reparsing the stored text. It is overwritten in onCreate from the stored value, so 15 only
     * matters before that.
     */
    private int autoCloseMusicTime = 15;
    /**
     * File name of the current track. onCreate loads it from the autoMusicName setting, and the
     * row clicks update it in every branch except a switch made while music is already playing.
     */
    private String autoMusicName;

    /**
     * BaseActivity calls this for the content layout; the ids bound above must exist in
     * activity_music_list_page.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_list_page;
    }

    /**
     * Restores the screen from stored settings and the player's current state, then marks the
     * playing track if there is one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come after super.onCreate, which sets the layout from getLayoutId; every
        // bound field is null before this call.
        ButterKnife.bind(this);

        // The toolbar views come from BaseActivity and may be absent, hence the null checks; the
        // subtitle is hidden and the title fixed for this screen.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("睡眠音乐");
        }

        // From API 23 (M) the content is laid out behind the status bar and the status-bar icons
        // switch to the dark variant for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // All three settings are stored as strings. The defaults apply on first launch: "15"
        // minutes, "true" for auto-play, and the first track.
        String autoCloseMusic = AppUtil.getString(this, "autoCloseMusic", "15");
        tvClose.setText(autoCloseMusic);
        // parseInt throws NumberFormatException if the stored text is not a whole number. The
        // values written by this class are only "15", "30", "45" and "60", so the click cycle
        // below always finds a match for them.
        autoCloseMusicTime = Integer.parseInt(autoCloseMusic);
        String autioMusic = AppUtil.getString(this, "autoMusic", "true");
        autoMusicName = AppUtil.getString(this, "autoMusicName", "canglangwangyue.mp3");
        // Any stored value other than "true" or "false" leaves tvAuto with its layout text.
        if (autioMusic.equals("true")) {
            tvAuto.setText("on");
        } else if (autioMusic.equals("false")) {
            tvAuto.setText("off");
        }
        // A null mediaPlayer means no player exists yet, and that case gets the same icon as a
        // paused player. Only a player that is currently playing gets a highlighted track.
        if (SleepActivity.mediaPlayer != null) {
            if (SleepActivity.mediaPlayer.isPlaying()) {
                ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                // Matches the stored file name against the seven known names to tint one row; an
                // unknown name tints none, and all rows keep their layout color.
                if (autoMusicName.equals("canglangwangyue.mp3")) {
                    tvFirstMusicName.setTextColor(Color.parseColor("#41A854"));
                } else if (autoMusicName.equals("chunleishiming.mp3")) {
                    tvSecondMusicName.setTextColor(Color.parseColor("#41A854"));
                } else if (autoMusicName.equals("fanlingqingyao.mp3")) {
                    tvThirdMusicName.setTextColor(Color.parseColor("#41A854"));
                } else if (autoMusicName.equals("fenghaoxuewu.mp3")) {
                    tvFouthMusicName.setTextColor(Color.parseColor("#41A854"));
                } else if (autoMusicName.equals("fenglingpianpian.mp3")) {
                    tvFifthMusicName.setTextColor(Color.parseColor("#41A854"));
                } else if (autoMusicName.equals("luoyeqiufeng.mp3")) {
                    tvSixthMusicName.setTextColor(Color.parseColor("#41A854"));
                } else if (autoMusicName.equals("yudabajiao.mp3")) {
                    tvSenventhMusicName.setTextColor(Color.parseColor("#41A854"));
                }
            } else {
                ivPaly.setBackgroundResource(R.mipmap.ic_pause_music);
            }
        } else {
            ivPaly.setBackgroundResource(R.mipmap.ic_pause_music);
        }
    }

    /**
     * Handles all nine clickable views bound above. For the seven track rows the same pattern
     * repeats with a different file name: tint the tapped row, then choose between "pause", "paly"
     * and "startpaly".
     */
    @OnClick({R.id.rl_sixth_music_layout, R.id.ll_close_play, R.id.rl_first_music_layout,
              R.id.rl_second_music_layout, R.id.rl_third_music_layout, R.id.rl_fouth_music_layout,
              R.id.rl_fifth_music_layout, R.id.ll_auto_play,R.id.rl_senventh_music_layout, R.id.iv_paly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The play button toggles whatever track is stored, or starts it if no player exists
            // yet.
            case R.id.iv_paly:
                //开启或暂停音乐
                if (SleepActivity.mediaPlayer != null) {
                    // Re-reads the stored name here because a track-row click made while music was
                    // playing updates only the stored setting, not the field.
                    autoMusicName = AppUtil.getString(this, "autoMusicName", "canglangwangyue.mp3");
                    // Playing becomes "pause" with the pause icon; anything else becomes "paly"
                    // with the play icon, so the icon follows the requested state.
                    if (SleepActivity.mediaPlayer.isPlaying()) {
                        EventBus.getDefault().post(new PlayOrPauseMusicMessage("pause",autoMusicName));
                        ivPaly.setBackgroundResource(R.mipmap.ic_pause_music);
                    } else {
                        EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly",autoMusicName));
                        ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                    }
                } else {
                    //音乐没有播放过
                    tvSecondMusicName.setTextColor(Color.parseColor("#333333"));
                    // With no player yet, all rows are reset to #333333 before the current track
                    // is tinted below, so exactly one row ends up highlighted when the name is
                    // known.
                    tvThirdMusicName.setTextColor(Color.parseColor("#333333"));
                    tvFouthMusicName.setTextColor(Color.parseColor("#333333"));
                    tvFifthMusicName.setTextColor(Color.parseColor("#333333"));
                    tvSixthMusicName.setTextColor(Color.parseColor("#333333"));
                    tvSenventhMusicName.setTextColor(Color.parseColor("#333333"));
                    tvFirstMusicName.setTextColor(Color.parseColor("#333333"));
                    // "startpaly" is the action used whenever no player exists; "paly" is used
                    // only once mediaPlayer is non-null.
                    EventBus.getDefault().post(new PlayOrPauseMusicMessage("startpaly",autoMusicName));
                    ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                    // Uses the field autoMusicName as loaded in onCreate or last set by a row
                    // click, not a fresh read.
                    if (autoMusicName.equals("canglangwangyue.mp3")) {
                        tvFirstMusicName.setTextColor(Color.parseColor("#41A854"));
                    } else if (autoMusicName.equals("chunleishiming.mp3")) {
                        tvSecondMusicName.setTextColor(Color.parseColor("#41A854"));
                    } else if (autoMusicName.equals("fanlingqingyao.mp3")) {
                        tvThirdMusicName.setTextColor(Color.parseColor("#41A854"));
                    } else if (autoMusicName.equals("fenghaoxuewu.mp3")) {
                        tvFouthMusicName.setTextColor(Color.parseColor("#41A854"));
                    } else if (autoMusicName.equals("fenglingpianpian.mp3")) {
                        tvFifthMusicName.setTextColor(Color.parseColor("#41A854"));
                    } else if (autoMusicName.equals("luoyeqiufeng.mp3")) {
                        tvSixthMusicName.setTextColor(Color.parseColor("#41A854"));
                    } else if (autoMusicName.equals("yudabajiao.mp3")) {
                        tvSenventhMusicName.setTextColor(Color.parseColor("#41A854"));
                    }
                }
                break;
            // Flips the stored auto-play flag and shows a toast. The on-screen text and the stored
            // value change together, so tvAuto stays in step with storage.
            case R.id.ll_auto_play:
                String autioMusic = AppUtil.getString(this, "autoMusic", "true");
                // A stored value that is neither "true" nor "false" makes this click do nothing.
                if (autioMusic.equals("true")) {
                    tvAuto.setText("off");
                    Toast.makeText(MusicListActivity.this, "睡眠开始后，不会自动播放", Toast.LENGTH_SHORT).show();
                    AppUtil.putString(this, "autoMusic", "false");
                } else if (autioMusic.equals("false")) {
                    tvAuto.setText("on");
                    Toast.makeText(MusicListActivity.this, "睡眠开始后，自动播放", Toast.LENGTH_SHORT).show();
                    AppUtil.putString(this, "autoMusic", "true");
                }
                break;
            case R.id.ll_close_play:
                //设置自动关闭时间
                if (autoCloseMusicTime == 15) {
                    // Each step updates the field, the label and the stored string together.
                    // Example: at 45 a tap stores "60" and shows 60, and at 60 it wraps to 15. A
                    // field value outside these four, for example 20 parsed from storage, leaves
                    // every branch untaken, so the click has no effect.
                    autoCloseMusicTime = 30;
                    tvClose.setText("30");
                    AppUtil.putString(this, "autoCloseMusic", "30");
                    Toast.makeText(MusicListActivity.this, "30分钟后自动关闭", Toast.LENGTH_SHORT).show();
                } else if (autoCloseMusicTime == 30) {
                    AppUtil.putString(this, "autoCloseMusic", "45");
                    autoCloseMusicTime = 45;
                    tvClose.setText("45");
                    Toast.makeText(MusicListActivity.this, "45分钟后自动关闭", Toast.LENGTH_SHORT).show();
                } else if (autoCloseMusicTime == 45) {
                    autoCloseMusicTime = 60;
                    tvClose.setText("60");
                    AppUtil.putString(this, "autoCloseMusic", "60");
                    Toast.makeText(MusicListActivity.this, "60分钟后自动关闭", Toast.LENGTH_SHORT).show();
                } else if (autoCloseMusicTime == 60) {
                    autoCloseMusicTime = 15;
                    tvClose.setText("15");
                    AppUtil.putString(this, "autoCloseMusic", "15");
                    Toast.makeText(MusicListActivity.this, "15分钟后自动关闭", Toast.LENGTH_SHORT).show();
                }
                break;
            // First track, canglangwangyue.mp3. The tint is applied before the player check, so
            // the row is highlighted even in the pause case.
            case R.id.rl_first_music_layout:
                tvSecondMusicName.setTextColor(Color.parseColor("#333333"));
                tvThirdMusicName.setTextColor(Color.parseColor("#333333"));
                tvFouthMusicName.setTextColor(Color.parseColor("#333333"));
                tvFifthMusicName.setTextColor(Color.parseColor("#333333"));
                tvSixthMusicName.setTextColor(Color.parseColor("#333333"));
                tvSenventhMusicName.setTextColor(Color.parseColor("#333333"));
                tvFirstMusicName.setTextColor(Color.parseColor("#41A854"));
                // Three cases follow. With no player, the name is stored and "startpaly" is
                // posted. With a player that is not playing, the name is stored and "paly" is
                // posted. With a player that is playing, the outcome depends on whether the stored
                // name is already this track.
                if (SleepActivity.mediaPlayer != null) {
                    if (SleepActivity.mediaPlayer.isPlaying()) {
                        //发消息 播放
                        String musciName = AppUtil.getString(this, "autoMusicName", "canglangwangyue.mp3");
                        // Tapping the track that is already playing pauses it and shows the pause
                        // icon, so a second tap on a row acts as stop.
                        if (musciName.equals("canglangwangyue.mp3")) {
                            //如果音乐已经开启了，再次点击就是停止
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("pause",musciName));
                            ivPaly.setBackgroundResource(R.mipmap.ic_pause_music);
                        } else {
                            //停止一个音乐 切换成另一个
                            AppUtil.putString(this, "autoMusicName", "canglangwangyue.mp3");
                            // Switching tracks while playing stores the new name and requests
                            // "paly" for it; the field autoMusicName is left unchanged on this
                            // path.
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly","canglangwangyue.mp3"));
                            ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                        }
                    } else {
                        // Setting both the stored name and the field keeps the play button and a
                        // later onCreate pointed at this track.
                        AppUtil.putString(this, "autoMusicName", "canglangwangyue.mp3");
                        autoMusicName = "canglangwangyue.mp3";
                        EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly",autoMusicName));
                        ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                    }
                } else {
                    //没有音乐开启
                    AppUtil.putString(this, "autoMusicName", "canglangwangyue.mp3");
                    // No player exists yet, so "startpaly" is posted; the subscriber is expected
                    // to create the player for this file.
                    autoMusicName = "canglangwangyue.mp3";
                    EventBus.getDefault().post(new PlayOrPauseMusicMessage("startpaly",autoMusicName));
                    ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                }
                break;
            // Second track, chunleishiming.mp3. The steps match the first row, except that on a
            // switch while playing the name is stored after the message is posted.
            case R.id.rl_second_music_layout:
                tvSenventhMusicName.setTextColor(Color.parseColor("#333333"));
                tvThirdMusicName.setTextColor(Color.parseColor("#333333"));
                tvFouthMusicName.setTextColor(Color.parseColor("#333333"));
                tvFifthMusicName.setTextColor(Color.parseColor("#333333"));
                tvSixthMusicName.setTextColor(Color.parseColor("#333333"));
                tvFirstMusicName.setTextColor(Color.parseColor("#333333"));
                tvSecondMusicName.setTextColor(Color.parseColor("#41A854"));
                if (SleepActivity.mediaPlayer != null) {
                    if (SleepActivity.mediaPlayer.isPlaying()) {
                        String musciName = AppUtil.getString(this, "autoMusicName", "canglangwangyue.mp3");
                        if (musciName.equals("chunleishiming.mp3")) {
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("pause",musciName));
                            ivPaly.setBackgroundResource(R.mipmap.ic_pause_music);
                        } else {
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly","chunleishiming.mp3"));
                            ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                            AppUtil.putString(this, "autoMusicName", "chunleishiming.mp3");
                        }
                    } else {
                        AppUtil.putString(this, "autoMusicName", "chunleishiming.mp3");
                        autoMusicName = "chunleishiming.mp3";
                        EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly",autoMusicName));
                        ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                    }
                } else {
                    AppUtil.putString(this, "autoMusicName", "chunleishiming.mp3");
                    autoMusicName = "chunleishiming.mp3";
                    EventBus.getDefault().post(new PlayOrPauseMusicMessage("startpaly",autoMusicName));
                    ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                }
                break;
            // Third track, fanlingqingyao.mp3. This is the same three-way choice as the second
            // row, with only the file name changed.
            case R.id.rl_third_music_layout:
                tvSenventhMusicName.setTextColor(Color.parseColor("#333333"));
                tvSixthMusicName.setTextColor(Color.parseColor("#333333"));
                tvThirdMusicName.setTextColor(Color.parseColor("#41A854"));
                tvFouthMusicName.setTextColor(Color.parseColor("#333333"));
                tvFifthMusicName.setTextColor(Color.parseColor("#333333"));
                tvFirstMusicName.setTextColor(Color.parseColor("#333333"));
                tvSecondMusicName.setTextColor(Color.parseColor("#333333"));
                if (SleepActivity.mediaPlayer != null) {
                    if (SleepActivity.mediaPlayer.isPlaying()) {
                        String musciName = AppUtil.getString(this, "autoMusicName", "canglangwangyue.mp3");
                        if (musciName.equals("fanlingqingyao.mp3")) {
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("pause",musciName));
                            ivPaly.setBackgroundResource(R.mipmap.ic_pause_music);
                        } else {
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly","fanlingqingyao.mp3"));
                            ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                            AppUtil.putString(this, "autoMusicName", "fanlingqingyao.mp3");
                        }
                    } else {
                        AppUtil.putString(this, "autoMusicName", "fanlingqingyao.mp3");
                        autoMusicName = "fanlingqingyao.mp3";
                        EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly",autoMusicName));
                        ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                    }
                } else {
                    AppUtil.putString(this, "autoMusicName", "fanlingqingyao.mp3");
                    autoMusicName = "fanlingqingyao.mp3";
                    EventBus.getDefault().post(new PlayOrPauseMusicMessage("startpaly",autoMusicName));
                    ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                }
                break;
            // Fourth track, fenghaoxuewu.mp3. This is the same three-way choice as the second row,
            // with only the file name changed.
            case R.id.rl_fouth_music_layout:
                tvSenventhMusicName.setTextColor(Color.parseColor("#333333"));
                tvSixthMusicName.setTextColor(Color.parseColor("#333333"));
                tvThirdMusicName.setTextColor(Color.parseColor("#333333"));
                tvFouthMusicName.setTextColor(Color.parseColor("#41A854"));
                tvFifthMusicName.setTextColor(Color.parseColor("#333333"));
                tvFirstMusicName.setTextColor(Color.parseColor("#333333"));
                tvSecondMusicName.setTextColor(Color.parseColor("#333333"));
                if (SleepActivity.mediaPlayer != null) {
                    if (SleepActivity.mediaPlayer.isPlaying()) {
                        String musciName = AppUtil.getString(this, "autoMusicName", "canglangwangyue.mp3");
                        if (musciName.equals("fenghaoxuewu.mp3")) {
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("pause",musciName));
                            ivPaly.setBackgroundResource(R.mipmap.ic_pause_music);
                        } else {
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly","fenghaoxuewu.mp3"));
                            ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                            AppUtil.putString(this, "autoMusicName", "fenghaoxuewu.mp3");
                        }
                    } else {
                        AppUtil.putString(this, "autoMusicName", "fenghaoxuewu.mp3");
                        autoMusicName = "fenghaoxuewu.mp3";
                        EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly",autoMusicName));
                        ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                    }
                } else {
                    AppUtil.putString(this, "autoMusicName", "fenghaoxuewu.mp3");
                    autoMusicName = "fenghaoxuewu.mp3";
                    EventBus.getDefault().post(new PlayOrPauseMusicMessage("startpaly",autoMusicName));
                    ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                }
                break;
            // Fifth track, fenglingpianpian.mp3. This is the same three-way choice as the second
            // row, with only the file name changed.
            case R.id.rl_fifth_music_layout:
                tvSenventhMusicName.setTextColor(Color.parseColor("#333333"));
                tvSixthMusicName.setTextColor(Color.parseColor("#333333"));
                tvThirdMusicName.setTextColor(Color.parseColor("#333333"));
                tvFouthMusicName.setTextColor(Color.parseColor("#333333"));
                tvFifthMusicName.setTextColor(Color.parseColor("#41A854"));
                tvFirstMusicName.setTextColor(Color.parseColor("#333333"));
                tvSecondMusicName.setTextColor(Color.parseColor("#333333"));
                if (SleepActivity.mediaPlayer != null) {
                    if (SleepActivity.mediaPlayer.isPlaying()) {
                        String musciName = AppUtil.getString(this, "autoMusicName", "canglangwangyue.mp3");
                        if (musciName.equals("fenglingpianpian.mp3")) {
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("pause",musciName));
                            ivPaly.setBackgroundResource(R.mipmap.ic_pause_music);
                        } else {
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly","fenglingpianpian.mp3"));
                            ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                            AppUtil.putString(this, "autoMusicName", "fenglingpianpian.mp3");
                        }
                    } else {
                        AppUtil.putString(this, "autoMusicName", "fenglingpianpian.mp3");
                        autoMusicName = "fenglingpianpian.mp3";
                        EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly",autoMusicName));
                        ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                    }
                } else {
                    AppUtil.putString(this, "autoMusicName", "fenglingpianpian.mp3");
                    autoMusicName = "fenglingpianpian.mp3";
                    EventBus.getDefault().post(new PlayOrPauseMusicMessage("startpaly",autoMusicName));
                    ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                }
                break;
            // Sixth track, luoyeqiufeng.mp3. Here the name is stored before the "paly" message,
            // the same order as the first row.
            case R.id.rl_sixth_music_layout:
                tvSenventhMusicName.setTextColor(Color.parseColor("#333333"));
                tvSecondMusicName.setTextColor(Color.parseColor("#333333"));
                tvThirdMusicName.setTextColor(Color.parseColor("#333333"));
                tvFouthMusicName.setTextColor(Color.parseColor("#333333"));
                tvFifthMusicName.setTextColor(Color.parseColor("#333333"));
                tvSixthMusicName.setTextColor(Color.parseColor("#41A854"));
                tvFirstMusicName.setTextColor(Color.parseColor("#333333"));
                if (SleepActivity.mediaPlayer != null) {
                    if (SleepActivity.mediaPlayer.isPlaying()) {
                        String musciName = AppUtil.getString(this, "autoMusicName", "canglangwangyue.mp3");
                        if (musciName.equals("luoyeqiufeng.mp3")) {
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("pause",musciName));
                            ivPaly.setBackgroundResource(R.mipmap.ic_pause_music);
                        } else {
                            // Writing the stored name first means anything reading autoMusicName
                            // in response to the event already sees the new track.
                            AppUtil.putString(this, "autoMusicName", "luoyeqiufeng.mp3");
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly","luoyeqiufeng.mp3"));
                            ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                        }
                    } else {
                        AppUtil.putString(this, "autoMusicName", "luoyeqiufeng.mp3");
                        autoMusicName = "luoyeqiufeng.mp3";
                        EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly",autoMusicName));
                        ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                    }
                } else {
                    AppUtil.putString(this, "autoMusicName", "luoyeqiufeng.mp3");
                    autoMusicName = "luoyeqiufeng.mp3";
                    EventBus.getDefault().post(new PlayOrPauseMusicMessage("startpaly",autoMusicName));
                    ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                }
                break;
            // Seventh track, yudabajiao.mp3. It follows the sixth row's order: store the name,
            // then post the message.
            case R.id.rl_senventh_music_layout:
                tvSenventhMusicName.setTextColor(Color.parseColor("#41A854"));
                tvSecondMusicName.setTextColor(Color.parseColor("#333333"));
                tvThirdMusicName.setTextColor(Color.parseColor("#333333"));
                tvFouthMusicName.setTextColor(Color.parseColor("#333333"));
                tvFifthMusicName.setTextColor(Color.parseColor("#333333"));
                tvSixthMusicName.setTextColor(Color.parseColor("#333333"));
                tvFirstMusicName.setTextColor(Color.parseColor("#333333"));
                // The isPlaying check is made when the tap happens. Any change the posted message
                // causes in the player shows up only in later taps or a later onCreate.
                if (SleepActivity.mediaPlayer != null) {
                    if (SleepActivity.mediaPlayer.isPlaying()) {
                        String musciName = AppUtil.getString(this, "autoMusicName", "canglangwangyue.mp3");
                        if (musciName.equals("yudabajiao.mp3")) {
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("pause",musciName));
                            ivPaly.setBackgroundResource(R.mipmap.ic_pause_music);
                        } else {
                            AppUtil.putString(this, "autoMusicName", "yudabajiao.mp3");
                            EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly","yudabajiao.mp3"));
                            ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                        }
                    } else {
                        AppUtil.putString(this, "autoMusicName", "yudabajiao.mp3");
                        autoMusicName = "yudabajiao.mp3";
                        EventBus.getDefault().post(new PlayOrPauseMusicMessage("paly",autoMusicName));
                        ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                    }
                } else {
                    AppUtil.putString(this, "autoMusicName", "yudabajiao.mp3");
                    autoMusicName = "yudabajiao.mp3";
                    EventBus.getDefault().post(new PlayOrPauseMusicMessage("startpaly",autoMusicName));
                    ivPaly.setBackgroundResource(R.mipmap.ic_play_music);
                }
                // Click ids not listed in the switch fall through with no effect; all nine ids in
                // the OnClick annotation have a case.
                break;
        }
    }
}
