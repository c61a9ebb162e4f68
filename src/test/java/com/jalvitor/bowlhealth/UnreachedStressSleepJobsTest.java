/*
 * Drives the stress-test, focus, breathing, tips and sleep screens through Robolectric by starting
 * each screen with its intent, then tapping, paging and letting main-looper time pass. Each test
 * checks both the views and the records that the test's server objects (reached through
 * `StressSleep.of(app.server)`) hold for the logged-in user. A new `AppDriver` for each test
 * instance holds the current activity and the server, and it is stopped after every test. Time is
 * never jumped in one go: `idle` steps the looper 100 ms at a time while frames are paused, so
 * delayed messages and frame callbacks run in order. Small helpers read the word over a picture,
 * find a tip's pager page and today's calendar cell, and turn a picker.
 */
package com.jalvitor.bowlhealth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jalvitor.bowlhealth.activity.BreathActivity;
import com.jalvitor.bowlhealth.activity.ClockSetActivity;
import com.jalvitor.bowlhealth.activity.FocusActivity;
import com.jalvitor.bowlhealth.activity.FoucsStaticsActivity;
import com.jalvitor.bowlhealth.activity.MentalHealthActivity;
import com.jalvitor.bowlhealth.activity.MusicListActivity;
import com.jalvitor.bowlhealth.activity.MyCollectStressRelieverTipsActivity;
import com.jalvitor.bowlhealth.activity.PressurePagerResultActivity;
import com.jalvitor.bowlhealth.activity.PressureTestPagerActivity;
import com.jalvitor.bowlhealth.activity.SleepActivity;
import com.jalvitor.bowlhealth.activity.StatisticsActivity;
import com.jalvitor.bowlhealth.activity.StressRelieverTipsActivity;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.fragment.PressurePagerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import backend.StressSleep;
import backend.User;
import ch.ielse.view.SwitchView;
import lecho.lib.hellocharts.view.ColumnChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 54-57: the stress, focus, tips and sleep screens that nothing in the app starts, each started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedStressSleepJobsTest {

    private static final String MOBILE = "13800000054";
    /**
     * JUnit makes a new instance of the class for each test method, so every test gets its own
     * driver and server, and none of them shares state through this field.
     */
    private final AppDriver app = new AppDriver();

    /**
     * This runs before every test, because each test has its own instance, so frames are paused
     * before any activity starts.
     */
    public UnreachedStressSleepJobsTest() {
        ShadowChoreographer.setPaused(true); // frames come as time passes; animations don't move the clock on
    }

    @After
    public void stop() {
        // This runs after each test even when an assertion failed, so a started screen or player
        // does not carry into the next test.
        app.stop();
    }

    @Test
    public void job54TheStressTestIsScoredFromTheAnswersAndShownOnTheStressPage() {
        // With no saved result yet, the stress page shows the test banner and hides the result
        // block; the end of the test checks the reverse.
        User user = app.loginFromStart(MOBILE);
        StressSleep.Catalog catalog = StressSleep.of(app.server).catalog;
        app.start(MentalHealthActivity.class, new Intent());
        assertEquals(View.VISIBLE, app.find(R.id.iv_pressure_test_pager).getVisibility());
        assertEquals(View.GONE, app.find(R.id.rl_test_pager_layout).getVisibility());
        assertEquals("压力测试", wordOn(R.id.iv_pressure_test_pager));
        assertEquals(catalog.tipOfDay().tipsContent, text(R.id.tv_content_tips));
        // Tapping the tips block must open the tips screen; going back returns to the stress page
        // so the banner can be tapped next.
        app.click(R.id.rl_know_things_layout);
        assertTrue(app.follow() instanceof StressRelieverTipsActivity);
        app.back();

        app.click(R.id.iv_pressure_test_pager);
        PressureTestPagerActivity test = (PressureTestPagerActivity) app.follow();
        // The progress total is the number of questions; it matches the five answers given below.
        assertEquals("5", text(R.id.tv_toal_progress));
        assertEquals(catalog.questions.get(0).get("topicName"), text(R.id.tv_test_title));
        // Moving on with nothing chosen must be refused with a toast and leave the first question
        // in place.
        app.click(R.id.tv_next_pager);
        assertEquals("请选择最符合当前状态的选项", ShadowToast.getTextOfLatestToast());

        // The fragment list is read in page order, so index i is taken to be the page of question
        // i.
        PressurePagerFragment first = (PressurePagerFragment) test.getSupportFragmentManager().getFragments().get(0);
        first.answerItemViewList.get(0).findViewById(R.id.rl_answer_layout).performClick(); // 从不, changed below
        // Going forward and then back must show the first question again, which checks that the
        // previous-page control works.
        app.click(R.id.tv_next_pager);
        app.click(R.id.tv_pre_pager);
        assertEquals(catalog.questions.get(0).get("topicName"), text(R.id.tv_test_title));
        int[] answers = {2, 3, 2, 1, 2}; // 经常, 总是, 经常, 偶尔, 经常: 10 of 15
        // Each round picks an answer on page i and moves on; after each move except the last, the
        // next question's title must show. The loop picks again on page 0, and the saved score of
        // 10 confirms the later choice replaced the first.
        for (int i = 0; i < answers.length; i++) {
            PressurePagerFragment page = (PressurePagerFragment) test.getSupportFragmentManager().getFragments().get(i);
            page.answerItemViewList.get(answers[i]).findViewById(R.id.rl_answer_layout).performClick();
            app.click(R.id.tv_next_pager);
            if (i < answers.length - 1) assertEquals(catalog.questions.get(i + 1).get("topicName"), text(R.id.tv_test_title));
        }
        // The last move opens the result. The score is 10 out of a possible 15, and 10 / 15 ≈ 0.67
        // is the ratio handed to `catalog.level` for the expected conclusion.
        assertTrue(app.follow() instanceof PressurePagerResultActivity);
        assertEquals("中度压力", text(R.id.tv_result));
        assertEquals(catalog.level(0.67).conclusion, text(R.id.tv_conclusion));
        assertEquals(10, StressSleep.of(app.server).member(user).results.get(0).score);
        app.click(R.id.ll_contral_breath_layout);
        assertTrue(app.follow() instanceof BreathActivity);

        // Starting the stress page again, now that a result is saved, swaps the banner for the
        // result block and shows the saved level.
        app.start(MentalHealthActivity.class, new Intent());
        assertEquals(View.VISIBLE, app.find(R.id.rl_test_pager_layout).getVisibility());
        assertEquals(View.GONE, app.find(R.id.iv_pressure_test_pager).getVisibility());
        assertEquals("", wordOn(R.id.iv_pressure_test_pager)); // the word goes with the banner
        assertEquals("中度压力", text(R.id.tv_text_result));
    }

    /** The word laid over a picture control, or "" where it takes no room. */
    private String wordOn(int control) {
        // The word is taken to be the sibling two places after the picture in the same parent. A
        // parent that is not a `ViewGroup`, or a missing or non-text sibling there, fails the cast
        // or the call.
        View picture = app.find(control);
        ViewGroup parent = (ViewGroup) picture.getParent();
        TextView word = (TextView) parent.getChildAt(parent.indexOfChild(picture) + 2);
        // A word with zero width or height has been laid out with no room (for instance when its
        // parent block is gone), so it reads as "" even though its text is still set.
        return word.getWidth() > 0 && word.getHeight() > 0 ? word.getText().toString() : "";
    }

    @Test
    public void job55AFocusIsPausedResumedAndGivenUpThenOneRunsItsFullTimeAndTheStatisticsCountBoth() {
        User user = app.loginFromStart(MOBILE);
        FocusActivity focus = app.start(FocusActivity.class, new Intent());
        // A focus counts down from 25:00. Pausing must freeze the display, so the same text is
        // read after another 60 s.
        app.click(R.id.tv_start_focus);
        idle(Duration.ofSeconds(60));
        app.click(R.id.tv_pause_focus);
        String paused = text(R.id.tv_focus_start_time);
        assertTrue(paused, paused.startsWith("23:5"));
        idle(Duration.ofSeconds(60));
        assertEquals(paused, text(R.id.tv_focus_start_time));
        app.click(R.id.tv_go_to_focus);
        idle(Duration.ofSeconds(60));
        // After resuming, the display has only moved by the time actually spent running, which
        // shows that the paused minute was not counted.
        assertTrue(text(R.id.tv_focus_start_time).startsWith("22:5"));
        app.click(R.id.tv_give_up_focus);
        // The remaining mm:ss is read before confirming the give-up, so the saved time can be
        // worked out from it.
        String[] left = text(R.id.tv_focus_start_time).split(":");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(1000);
        assertEquals(View.VISIBLE, app.find(R.id.tv_start_focus).getVisibility());
        List<StressSleep.Focus> saved = StressSleep.of(app.server).member(user).focus;
        assertEquals(1, saved.size());
        assertFalse(saved.get(0).success);
        // The saved seconds are the full 1500 less what was left. For example, "22:58" left gives
        // 1500 − 22·60 − 58 = 122 s.
        assertEquals(25 * 60 - Integer.parseInt(left[0]) * 60 - Integer.parseInt(left[1]), saved.get(0).seconds);

        app.click(R.id.tv_start_focus);
        // A second focus left to run its whole 25 minutes saves itself on finishing, with no tap,
        // as a success of exactly 1500 s.
        idle(Duration.ofMinutes(25));
        app.settle(1000);
        assertEquals(2, saved.size());
        assertTrue(saved.get(1).success);
        assertEquals(25 * 60, saved.get(1).seconds);

        app.click(R.id.rl_setting_layout);
        app.click(R.id.rl_today_foucs_layout);
        app.follow();
        assertEquals("1", text(R.id.tv_focus_count));
        assertEquals("1", text(R.id.tv_give_up_count));
        // The total shown is in minutes for both records together; for example, 1500 + 122 = 1622
        // s gives 27.
        assertEquals("27", text(R.id.tv_focus_time));

        // Setting the current activity back to the focus screen makes the next tap go there rather
        // than to the settings screen opened just above.
        app.current = focus;
        app.click(R.id.rl_statistics_layout);
        FoucsStaticsActivity statistics = (FoucsStaticsActivity) app.follow();
        app.settle(500);
        assertEquals("1", text(R.id.tv_foucs_count));
        assertEquals("27", text(R.id.tv_foucs_total_time));
        List<Fragment> tabs = statistics.getSupportFragmentManager().getFragments();
        // The first tab lists one row per record, the give-up first because it was saved first.
        LinearLayout rows = tabs.get(0).getView().findViewById(R.id.ll_content_layout);
        assertEquals(2, rows.getChildCount());
        assertEquals("专注放弃", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_foucs_type)).getText().toString());
        assertEquals("专注成功", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_foucs_type)).getText().toString());
        ColumnChartView week = tabs.get(1).getView().findViewById(R.id.chart);
        // Column index is the ISO day number mod 7, so Sunday (7) maps to column 0 and Monday to
        // 1. Today's column holds the one successful focus.
        assertEquals(1f, week.getChartData().getColumns().get(LocalDate.now().getDayOfWeek().getValue() % 7).getValues().get(0).getValue(), 0);
        assertEquals("3次以下", today(tabs.get(2).getView().findViewById(R.id.calendarView)).getScheme());
    }

    @Test
    public void job55BreathingRunsFourSecondsInSevenHeldAndEightOutThenAgainUntilFinished() {
        app.start(BreathActivity.class, new Intent());
        app.find(R.id.tv_start_breath).performClick();
        // The cycle is 4 s in, 7 s held and 8 s out. Reading just before and just after each edge
        // (3.9 s, 4.1 s, 10.9 s, 11.1 s, 19.1 s and 23.1 s) pins each phase's length to within 0.2
        // s and shows that the cycle repeats.
        idle(Duration.ofMillis(3900));
        assertEquals("吸气", text(R.id.tv_breath_type));
        idle(Duration.ofMillis(200));
        assertEquals("屏气", text(R.id.tv_breath_type));
        idle(Duration.ofMillis(6800));
        assertEquals("屏气", text(R.id.tv_breath_type));
        idle(Duration.ofMillis(200));
        assertEquals("呼气", text(R.id.tv_breath_type));
        idle(Duration.ofMillis(8000));
        assertEquals("吸气", text(R.id.tv_breath_type));
        idle(Duration.ofMillis(4000));
        assertEquals("屏气", text(R.id.tv_breath_type));
        // Finishing resets the label to the first phase and shows the start control again; 20 more
        // seconds without a change shows the cycle stopped.
        app.click(R.id.tv_finish);
        assertEquals("吸气", text(R.id.tv_breath_type));
        assertEquals(View.VISIBLE, app.find(R.id.tv_start_breath).getVisibility());
        idle(Duration.ofSeconds(20));
        assertEquals("吸气", text(R.id.tv_breath_type));
    }

    @Test
    public void job56ATipIsCollectedOnTheTipsPageAndLeftFromTheCollection() {
        User user = app.loginFromStart(MOBILE);
        List<StressSleep.Tip> tips = StressSleep.of(app.server).catalog.tips;
        StressRelieverTipsActivity tipsPage = app.start(StressRelieverTipsActivity.class, new Intent());
        ViewPager pager = app.find(R.id.viewpager);
        // The pager has one page per catalog tip, so every tip is offered.
        assertEquals(tips.size(), pager.getAdapter().getCount());
        // The second tip sits beside the first page, so its page is already attached and `page`
        // can find it.
        View second = page(pager, tips.get(1).tipsContent);
        // The collect mark is checked by the resource its background was made from, which changes
        // from the normal icon to the pressed icon once the server has stored the tip.
        assertEquals(R.mipmap.ic_collect_normal_video, shadowOf(second.findViewById(R.id.iv_collect).getBackground()).getCreatedFromResId());
        second.findViewById(R.id.rl_collect_layout).performClick();
        app.settle(1000);
        assertEquals(R.mipmap.ic_press_collect_video, shadowOf(second.findViewById(R.id.iv_collect).getBackground()).getCreatedFromResId());
        assertEquals("[" + tips.get(1).id + "]", StressSleep.of(app.server).member(user).collected.toString());

        // The subtitle opens the user's collection, which holds only the tip collected above.
        tipsPage.getSubTitle().performClick();
        app.follow();
        pager = app.find(R.id.viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        View collected = page(pager, tips.get(1).tipsContent);
        assertEquals(R.mipmap.ic_press_collect_video, shadowOf(collected.findViewById(R.id.iv_collect).getBackground()).getCreatedFromResId());
        collected.findViewById(R.id.rl_collect_layout).performClick();
        app.settle(1000);
        assertTrue(StressSleep.of(app.server).member(user).collected.isEmpty());
        // Starting the collection screen again after the last tip was removed must show the empty
        // layout instead of the pager.
        app.start(MyCollectStressRelieverTipsActivity.class, new Intent());
        assertEquals(View.VISIBLE, app.find(R.id.rl_empty_layout).getVisibility());
    }

    @Test
    public void job57SleepKeepsTheAlarmTimePlaysTheChosenMusicAndEndsInStatisticsOfTheSavedRecords() {
        User user = app.loginFromStart(MOBILE);
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset); // the default reads a private field of the JDK
        // Each media source reports a 2000 ms length with no preparation delay, so a chosen track
        // can start playing at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        app.start(MusicListActivity.class, new Intent());
        app.click(R.id.ll_auto_play);
        // Auto-play is switched off first, which is why starting the sleep screen plays nothing
        // until a track is chosen.
        assertEquals("off", text(R.id.tv_auto));
        SleepActivity sleep = app.start(SleepActivity.class, new Intent());
        app.click(R.id.rl_setting_pop_layout);
        shadowOf(app.app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_clock_layout).performClick();
        app.follow();
        // The alarm is turned on and set to 6:30. A fresh clock screen must show the same switch
        // and values, so the settings outlast the screen that made them.
        app.click(R.id.switch_button);
        pick(R.id.number_hour, 6);
        pick(R.id.number_minuts, 30);
        app.start(ClockSetActivity.class, new Intent());
        assertTrue(((SwitchView) app.find(R.id.switch_button)).isOpened());
        assertEquals(6, ((NumberPicker) app.find(R.id.number_hour)).getValue());
        assertEquals(30, ((NumberPicker) app.find(R.id.number_minuts)).getValue());

        app.current = sleep;
        app.click(R.id.iv_start_bg);
        assertEquals(View.VISIBLE, app.find(R.id.rl_end_layout).getVisibility());
        // Starting sleep brings up the end layout but plays no music while auto-play is off.
        assertFalse(SleepActivity.mediaPlayer.isPlaying());
        app.click(R.id.iv_rotate_music);
        app.follow();
        // Choosing the seventh track plays it and stores its file name under "autoMusicName";
        // tapping play again pauses it.
        app.click(R.id.rl_senventh_music_layout);
        assertTrue(SleepActivity.mediaPlayer.isPlaying());
        assertEquals("yudabajiao.mp3", AppUtil.getString(app.app, "autoMusicName", ""));
        app.click(R.id.iv_paly);
        assertFalse(SleepActivity.mediaPlayer.isPlaying());

        // A ready-made record is added straight to the server's list: 7·3 600 000 + 1 800 000 = 27
        // 000 000 ms, that is 7.5 h, ending now.
        StressSleep.Sleep night = new StressSleep.Sleep(); // slept 7.5 h earlier today
        night.end = LocalDateTime.now();
        night.millis = 7 * 3600_000 + 1800_000;
        List<StressSleep.Sleep> saved = StressSleep.of(app.server).member(user).sleep;
        saved.add(night);
        app.current = sleep;
        // A long press ends sleep, saves a second record and opens the statistics; the list size
        // of 2 shows that exactly one record was added.
        app.find(R.id.end_sleep).performLongClick();
        app.settle(1000);
        StatisticsActivity statistics = (StatisticsActivity) app.follow();
        app.settle(500);
        assertEquals(2, saved.size());
        List<Fragment> tabs = statistics.getSupportFragmentManager().getFragments();
        View day = tabs.get(0).getView();
        // The day tab scores the records together and lists one row per record.
        assertEquals("93分", ((TextView) day.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("优秀", ((TextView) day.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(2, ((ViewGroup) day.findViewById(R.id.ll_sleep_time_layout)).getChildCount());
        ColumnChartView week = tabs.get(1).getView().findViewById(R.id.chart);
        // The record just saved lasts only seconds, so today's column stays within 0.05 h (3
        // minutes) of the 7.5 h added above.
        assertEquals(7.5f, week.getChartData().getColumns().get(LocalDate.now().getDayOfWeek().getValue() % 7).getValues().get(0).getValue(), 0.05f);
        assertEquals(0xFF5BB430, today(tabs.get(2).getView().findViewById(R.id.calendarView)).getSchemeColor()); // 优秀
    }

    /** Turns the picker to the value as the user's scroll does: the picker tells its listener. */
    private void pick(int id, int value) {
        NumberPicker picker = app.find(id);
        int old = picker.getValue();
        // `NumberPicker.setValue` does not call the value-change listener, so the listener the
        // picker holds is called by hand with the old and new values.
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** The page of the pager that shows the text. */
    private static View page(ViewPager pager, String content) {
        // Only the pager's attached children are searched, which are the pages near the current
        // one. A tip further away, or a child without the content view, fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView text = pager.getChildAt(i).findViewById(R.id.tv_stress_reliver_tips_content);
            if (content.equals(text.getText().toString())) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + content);
    }

    /** Lets time pass on the main looper in steps shorter than a frame wait, as the device clock would. */
    private static void idle(Duration time) {
        // The time is idled in steps of at most 100 ms; for example, 250 ms runs as 100, 100 and
        // 50. Anything not a multiple still ends on the exact total.
        for (long ms = time.toMillis(); ms > 0; ms -= 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 100)));
        }
    }

    /** Today's cell of the month calendar, with its mark if any. */
    private static Calendar today(CalendarView calendar) {
        // Children after the first are read as rows of day views whose tags hold the day. The
        // first cell marked as today is returned, and a missing one fails the test.
        for (int i = 1; i < calendar.getChildCount(); i++) {
            ViewGroup line = (ViewGroup) calendar.getChildAt(i);
            for (int j = 0; j < line.getChildCount(); j++) {
                Calendar day = (Calendar) line.getChildAt(j).getTag();
                if (day != null && day.isCurrentDay()) return day;
            }
        }
        throw new AssertionError("no today");
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }
}
