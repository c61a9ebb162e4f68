/*
 * Tests the short-video feature end to end through Robolectric. The home page's feed (a
 * `VideoFragment` inside an `IndexFragment` inside the main fragment), its side pane of one
 * author's videos, and the full-screen player it opens are driven by synthetic swipes, taps and
 * long presses. After each action the test checks the counts on screen and the likes, collections,
 * comments and shares the `Videos` server objects keep. `home()` must run first because it sets
 * the home page that `feed`, `openPane` and `play` use. Static state that outlasts a test, such as
 * the last click time and whether the share client is installed, is reset before each test.
 */
package com.jalvitor.bowlhealth;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.jalvitor.bowlhealth.activity.ClassfyVideoActivity;
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.fragment.CommentVideoDialogFragment;
import com.jalvitor.bowlhealth.fragment.IndexFragment;
import com.jalvitor.bowlhealth.fragment.VideoFragment;
import com.jalvitor.bowlhealth.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import backend.User;
import backend.Videos;
import cn.sharesdk.framework.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22-27: the short-video feed, the player of a handed list, likes, collections, comments and shares. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    private static final String MOBILE = "13800000012";
    private final AppDriver app = new AppDriver();
    private HomePageActivity home;

    @Before
    public void media() {
        // Every source reports a 10 000 ms video with no preparation delay, so a player starts as
        // soon as its page is built.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ReflectionHelpers.setStaticField(AppUtil.class, "lastClickTime", -1000L); // as in a fresh process
        // The flag is static and some tests set it to true, so each test starts with the client
        // absent unless it says otherwise.
        Platform.clientInstalled = false;
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void job22TheFeedPagesThroughTheVideosPlaysTheCurrentOneAndThePaneShowsAnAuthor() {
        home();
        View feed = feed().getView();
        // `ll_tab_layout` must have a higher child index than the fragment container, so it is
        // drawn after the video and stays on top of it.
        View bar = home.findViewById(R.id.ll_tab_layout); // drawn over the video, which fills down behind it
        ViewGroup tabs = (ViewGroup) bar.getParent();
        assertTrue(bar.isShown() && tabs.indexOfChild(bar) > tabs.indexOfChild(tabs.findViewById(R.id.fragment)));
        ViewPager pager = feed.findViewById(R.id.vvp);
        // The feed loads five videos first. The expected strings are each video's title followed
        // by its like, comment and share counts.
        assertEquals(5, pager.getAdapter().getCount()); // the first page of the list
        assertShows(feed, "五分钟燕麦早餐", "35", "1", "4"); // the pinned video first
        assertEquals("评论", ((TextView) ((ViewGroup) feed.findViewById(R.id.rl_comment_layout)).getChildAt(0)).getText().toString());
        assertTrue(player(feed).isPlaying());
        swipe(pager, true);
        assertShows(feed, "鸡胸肉沙拉", "52", "1", "9");
        swipe(pager, true);
        swipe(pager, true);
        // Swipes moved from page 0 to page 3, which is the last but one of the five, and that
        // loaded one more video.
        assertEquals(6, pager.getAdapter().getCount()); // the next page came when the last but one was reached
        assertShows(feed, "跑后拉伸", "27", "0", "3");
        assertTrue(player(feed).isPlaying());
        swipe(pager, false);
        assertShows(feed, "晨跑前热身", "18", "0", "2");

        // Opening the pane must pause the feed's player.
        RecyclerView authorVideos = openPane();
        assertFalse(player(feed).isPlaying()); // the open pane covers the feed
        assertEquals("轻食小厨", text(home.findViewById(R.id.rl_author_info_layout), R.id.tv_author_name));
        // The author pane lists this author's two videos; `play` taps them by position.
        assertEquals(2, authorVideos.getChildCount());
    }

    @Test
    public void job23TheFullScreenPlayerPlaysTheListItWasHandedFromTheTappedOne() {
        home();
        // Tapping the pane's second video opens the player on that video. It must play there while
        // the feed's static player stays paused.
        ClassfyVideoActivity player = play(1);
        View root = player.getWindow().getDecorView();
        assertShows(root, "鸡胸肉沙拉", "52", "1", "9");
        assertTrue(root.findViewById(R.id.rl_share_video_layout).getHeight() > 0); // not squeezed out under the comment bar
        assertEquals("轻食小店(中山路)", text(root, R.id.tv_probe_shop));
        assertEquals(View.GONE, root.findViewById(R.id.ll_paroduct_layout).getVisibility());
        assertTrue(player(root).isPlaying());
        assertFalse(VideoFragment.mIjkVideoView.isPlaying());
        // Swiping down goes to the first video of the handed list. That video shows a product and
        // hides the shop row, the reverse of the second video.
        swipe(root.findViewById(R.id.vvp), false);
        assertShows(root, "五分钟燕麦早餐", "35", "1", "4");
        assertEquals("即食燕麦片", text(root, R.id.tv_product_title));
        assertEquals(View.GONE, root.findViewById(R.id.ll_probe_shop).getVisibility());
        assertTrue(player(root).isPlaying());
    }

    @Test
    public void job24TheHeartAndADoubleTapLikeAndUnlikeAndTheServerKeepsItForTheUser() {
        User user = home();
        View root = play(0).getWindow().getDecorView();
        Videos videos = Videos.of(app.server);
        // The heart toggles: 35 becomes 36 and goes back to 35, both on screen and on the server.
        click(root, R.id.iv_collect_video);
        assertEquals("36", text(root, R.id.tv_collect_video_count));
        assertEquals(36, videos.video("1").likes);
        click(root, R.id.iv_collect_video);
        assertEquals("35", text(root, R.id.tv_collect_video_count));
        assertEquals(35, videos.video("1").likes);
        swipe(root.findViewById(R.id.vvp), true);
        // A double tap on video "2" likes it (52 becomes 53); a second double tap leaves it at 53.
        doubleTap(root.findViewById(R.id.animation_layout));
        assertEquals("53", text(root, R.id.tv_collect_video_count));
        doubleTap(root.findViewById(R.id.animation_layout)); // a double tap only ever likes
        assertEquals("53", text(root, R.id.tv_collect_video_count));
        assertEquals(53, videos.video("2").likes);
        // Only "2" remains liked because "1" was liked and then unliked.
        assertEquals(new HashSet<>(Arrays.asList("2")), videos.mine(user).likedVideos);
    }

    @Test
    public void job25ALongPressCollectsAndUncollectsEachVideoForTheUser() {
        User user = home();
        ClassfyVideoActivity player = play(0);
        View root = player.getWindow().getDecorView();
        Videos.Mine mine = Videos.of(app.server).mine(user);
        // The label read before each tap shows whether the video was already collected. Two
        // collects and then an uncollect of video "1" leave only "2".
        assertEquals("收藏", longPressCollect(root, "收藏成功"));
        swipe(root.findViewById(R.id.vvp), true);
        assertEquals("收藏", longPressCollect(root, "收藏成功"));
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), mine.collects);
        swipe(root.findViewById(R.id.vvp), false);
        assertEquals("取消收藏", longPressCollect(root, "取消收藏成功"));
        assertEquals(new HashSet<>(Arrays.asList("2")), mine.collects);
    }

    @Test
    public void job26TheCommentSheetListsAddsAndCountsAndRefusesAnEmptyComment() {
        home();
        ClassfyVideoActivity player = play(0);
        View root = player.getWindow().getDecorView();
        Videos videos = Videos.of(app.server);
        View sheet = comments(player);
        RecyclerView list = sheet.findViewById(R.id.cy_comment_list);
        // Video "1" starts with one comment.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("看起来很好吃", text(list.getChildAt(0), R.id.tv_comment_content));

        // An empty box and one holding only spaces are both refused with the same toast, and the
        // server count stays at 1.
        click(sheet, R.id.tv_public_comment); // nothing typed
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        click(sheet, R.id.rl_bottom_comment_layout);
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.edt_comment_video)).setText("   ");
        click(pop.findViewById(android.R.id.content), R.id.tv_public_comment);
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, videos.commentCount("1"));

        ((EditText) pop.findViewById(R.id.edt_comment_video)).setText("明天就做");
        click(pop.findViewById(android.R.id.content), R.id.tv_public_comment);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, videos.commentCount("1"));
        assertEquals(2, list.getAdapter().getItemCount());
        // The new comment is shown first in the list, and the counter on the video moves to 2.
        assertEquals("明天就做", text(list.getChildAt(0), R.id.tv_comment_content));
        assertEquals("2", text(root, R.id.tv_commet_video_count));

        click(sheet, R.id.rl_close_comment_layout);
        swipe(root.findViewById(R.id.vvp), true);
        assertEquals("1", text(root, R.id.tv_commet_video_count));
        // The sheet reopened on video "2" lists that video's own single comment, not video "1"'s.
        list = comments(player).findViewById(R.id.cy_comment_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("收藏了，明天做", text(list.getChildAt(0), R.id.tv_comment_content));
    }

    @Test
    public void job27ShareToWeChatOrMomentsHandsThePageToTheClientAndCountsTheShare() {
        home();
        Platform.clientInstalled = true; // WeChat is on the device
        View root = play(0).getWindow().getDecorView();
        share(root, R.id.ll_share_wx_layout);
        View ways = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals("微信好友", ((TextView) ((ViewGroup) ways.findViewById(R.id.ll_share_wx_layout)).getChildAt(0)).getText().toString());
        // With the client present, the share count goes from 4 to 5. The intent handed over names
        // the WeChat package and carries the video's page link in its text.
        assertEquals("5", text(root, R.id.tv_share_video_count));
        Intent sent = shadowOf(app.app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/video/1.html"));
        swipe(root.findViewById(R.id.vvp), true);
        share(root, R.id.ll_share_friends_layout);
        // Sharing video "2" to moments takes it from 9 to 10, and each video keeps its own count
        // on the server.
        assertEquals("10", text(root, R.id.tv_share_video_count));
        assertEquals(5, Videos.of(app.server).video("1").shares);
        assertEquals(10, Videos.of(app.server).video("2").shares);
    }

    @Test
    public void withoutWeChatTheShareStopsAndLoggedOutTheGatedActionsOpenTheLogin() {
        home();
        View root = play(0).getWindow().getDecorView();
        // With no client installed, sharing stops at a toast and the count stays at 4.
        share(root, R.id.ll_share_wx_layout);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(root, R.id.tv_share_video_count));

        app.current = home;
        app.click(R.id.rl_mine_layout);
        app.click(R.id.rl_setting_layout);
        app.follow();
        // Logging out goes through the settings screen and its confirm dialog.
        app.click(R.id.tv_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.settle(300);
        // `play` left the home page paused, so it is resumed before its tabs are tapped again.
        app.controller(home).resume();
        app.current = home;
        app.click(R.id.rl_video_layout);
        View feed = feed().getView();
        // Each gated action (the heart, sharing, commenting and collecting) must start the login
        // screen while logged out. For sharing, `null` checks the start the share already made,
        // without another tap.
        assertLogin(feed, R.id.iv_collect_video);
        ClassfyVideoActivity player = play(1);
        root = player.getWindow().getDecorView();
        assertLogin(root, R.id.iv_collect_video);
        share(root, R.id.ll_share_wx_layout);
        assertLogin(null, 0);
        assertLogin(comments(player), R.id.tv_public_comment);
        root.findViewById(R.id.animation_layout).performLongClick();
        assertLogin(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.ll_collect_layout);
        Videos videos = Videos.of(app.server);
        // The server still holds video "2"'s 52 likes and one comment, so nothing done while
        // logged out was saved.
        assertEquals(52, videos.video("2").likes);
        assertEquals(1, videos.commentCount("2"));
    }

    @Test
    public void theFeedsOwnControlsLikeCollectCommentAndShareTheVideoOnScreen() {
        User user = home();
        Platform.clientInstalled = true; // WeChat is on the device
        VideoFragment feed = feed();
        View root = feed.getView();
        Videos videos = Videos.of(app.server);
        // The feed's own controls act on the video on screen. Video "1" stays liked here, so both
        // ids are in the liked set, while only "2" is collected.
        click(root, R.id.iv_collect_video);
        assertEquals("36", text(root, R.id.tv_collect_video_count));
        swipe(root.findViewById(R.id.vvp), true);
        doubleTap(root.findViewById(R.id.animation_layout));
        assertEquals("53", text(root, R.id.tv_collect_video_count));
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), videos.mine(user).likedVideos);
        assertEquals("收藏", longPressCollect(root, "收藏成功"));
        assertEquals(new HashSet<>(Arrays.asList("2")), videos.mine(user).collects);
        // In the feed, the comment sheet lives in the feed fragment's child manager, not the
        // activity's.
        View sheet = comments(feed.getChildFragmentManager(), root);
        click(sheet, R.id.rl_bottom_comment_layout);
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.edt_comment_video)).setText("先收藏");
        click(pop.findViewById(android.R.id.content), R.id.tv_public_comment);
        assertEquals("2", text(root, R.id.tv_commet_video_count));
        assertEquals(2, videos.commentCount("2"));
        click(sheet, R.id.rl_close_comment_layout);
        share(root, R.id.ll_share_friends_layout);
        assertEquals("10", text(root, R.id.tv_share_video_count));
        assertEquals(10, videos.video("2").shares);
    }

    /** Logs in, lands on the home page and lets the feed and the side pane load; the server's user. */
    private User home() {
        // The wait lets the feed and the pane finish loading before the first check.
        home = app.home(MOBILE);
        app.settle(1000);
        // The user is looked up in the server's accounts by the mobile number that logged in.
        return app.server.accounts().byMobile.get(MOBILE);
    }

    private VideoFragment feed() {
        // Each `IndexFragment` under the main fragment is searched for a child `VideoFragment`,
        // and the first one found is returned. If none is found, the test fails.
        for (Fragment f : home.mainFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof VideoFragment) return (VideoFragment) c;
                }
            }
        }
        throw new AssertionError("no feed");
    }

    /** Opens the side pane as a swipe does; its list of the recommended author's videos. */
    private RecyclerView openPane() {
        SlidingPaneLayout pane = home.findViewById(R.id.slidepanelayout);
        // `openPane` only starts the slide; `frames` then runs it so the pane's views are laid out
        // before the list is read.
        pane.openPane();
        frames(pane);
        return home.findViewById(R.id.cy_author_video_list);
    }

    /** Taps the pane's video at position; the player it opens (the home page is paused beneath it). */
    private ClassfyVideoActivity play(int position) {
        app.current = home;
        // The tap happens on the home page with the pane open. The home page is then paused by
        // hand, and the activity it started is followed.
        openPane().getChildAt(position).findViewById(R.id.iv_thumb).performClick();
        app.controller(home).pause();
        ClassfyVideoActivity player = (ClassfyVideoActivity) app.follow();
        app.settle(800); // it builds its pages half a second after it starts
        return player;
    }

    /** A quick swipe over the pager (up to the next video, or down), and the frames that draw it settling. */
    private void swipe(View pager, boolean up) {
        // Events start at the current uptime and are 10 ms apart. With a height of 1000, an up
        // swipe goes from 800 to 175 in 60 ms and a down swipe from 200 to 825, which is fast
        // enough for the pager to move one page.
        long t = SystemClock.uptimeMillis();
        int x = pager.getWidth() / 2;
        int from = pager.getHeight() * (up ? 4 : 1) / 5;
        int step = pager.getHeight() / (up ? -8 : 8);
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 5; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, from + 5 * step, 0));
        frames(pager);
        app.settle(500);
    }

    private void frames(View view) {
        // `computeScroll` is normally called while drawing, so it is called directly before each
        // 16 ms idle. 60 frames give about a second for a scroll to settle.
        for (int frame = 0; frame < 60; frame++) {
            view.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        // Two 50 ms taps start 150 ms apart, which is close enough to count as one double tap.
        for (long at : new long[]{t, t + 150}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 50, 50, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        }
        app.settle(800);
    }

    /** Long-presses the video and taps the dialog's collect entry; the entry's label before the tap. */
    private String longPressCollect(View root, String toast) {
        root.findViewById(R.id.animation_layout).performLongClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The label is read before the tap, and the toast after it shows what the tap did.
        String label = text(dialog, R.id.tv_collect_video);
        click(dialog, R.id.ll_collect_layout);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return label;
    }

    private void share(View root, int way) {
        click(root, R.id.rl_share_video_layout);
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), way);
        app.settle(1500); // the thumbnail is fetched on a thread, then the share and its count
    }

    private View comments(ClassfyVideoActivity player) {
        return comments(player.getSupportFragmentManager(), player.getWindow().getDecorView());
    }

    /** Opens the comment sheet of the video on screen; its view. */
    private View comments(FragmentManager manager, View root) {
        click(root, R.id.rl_comment_layout);
        // The sheet is found by the tag equal to its class's simple name, so it must be showing
        // after the tap.
        return manager.findFragmentByTag(CommentVideoDialogFragment.class.getSimpleName()).getView();
    }


    /** Taps id under root (if any); the login screen is what was started. */
    private void assertLogin(View root, int id) {
        // The start may be recorded on the application or on the current activity, so the
        // application is checked first and the activity second. If neither has a start, the test
        // fails.
        if (root != null) click(root, id);
        Intent next = shadowOf(app.app).getNextStartedActivity();
        if (next == null) next = shadowOf(app.current).getNextStartedActivity();
        assertEquals(GetVerCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        // Each tap is followed by half a second of settling so that server replies and view
        // updates land before the next check.
        app.settle(500);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The video on screen: its title and its like, comment and share counts. */
    private static void assertShows(View root, String title, String likes, String comments, String shares) {
        // All four values are compared as one list, so a failure shows every shown value at once.
        assertEquals(Arrays.asList(title, likes, comments, shares), Arrays.asList(text(root, R.id.tv_video_title),
                text(root, R.id.tv_collect_video_count), text(root, R.id.tv_commet_video_count), text(root, R.id.tv_share_video_count)));
    }

    /** The player of the video on screen. */
    private static IjkVideoView player(View root) {
        // The search is depth first and returns the first `IjkVideoView` in child order, or null
        // when the tree holds none.
        if (root instanceof IjkVideoView) return (IjkVideoView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                IjkVideoView found = player(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
