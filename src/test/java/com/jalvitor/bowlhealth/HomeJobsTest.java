/*
 * Exercises the health dashboard and the screens it opens: the day's figures and month calendar,
 * sensor steps and the sleep taken from them, the step report and its sharing, water glasses,
 * water reminders, and a past day's record. Each test signs in through AppDriver, prepares server
 * data through Health.of(app.server).member(user) and opens the home tab. It then compares shown
 * texts, colours and drawables with the server store and with Health's own calculations. A
 * step-counter sensor is registered when the test object is built, and walk() feeds it counts
 * since boot. stop() restores the WeChat install flag and the default time zone, which job8 and
 * at() change.
 */
package com.jalvitor.bowlhealth;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.net.Uri;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.jalvitor.bowlhealth.activity.AlertWaterTimeActivity;
import com.jalvitor.bowlhealth.activity.HistoryFoodSportActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.TodatStepActivty;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.suke.widget.SwitchButton;
import com.today.step.lib.TodayStepService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.TimeZone;

import backend.Health;
import backend.User;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.moments.WechatMoments;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6-10 and 15: the health home (HomeFragment5), steps and sleep, the step report, water, reminders, a past day. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static final String MOBILE = "13800000009";
    /**
     * These are the fill colours of the calendar's day marks; dayColour returns 0 when a day has
     * no mark.
     */
    private static final int BLUE = 0xFF43C6EE, ORANGE = 0xFFF65C26;
    private final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    private final Sensor stepCounter = stepCounter(sensors); // the device has one before the step service starts
    private final AppDriver app = new AppDriver();
    /**
     * Holds the zone in force before the test; stop() restores it because at() replaces the
     * default.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Set by openHome(); job10 signs in without it and never reads it.
     */
    private User user;

    @After
    public void stop() {
        Platform.clientInstalled = false;
        TimeZone.setDefault(zone);
        app.stop();
    }

    @Test
    public void job6DashboardShowsTodaysFiguresThePlanAndColoursTheCalendar() throws IOException {
        openHome();
        Health.Member member = Health.of(app.server).member(user);
        // Today gets one unit of food 1 and three glasses. Last month's 15th gets 30 units, and
        // that day must be marked orange.
        eat(member.today(), "1", 1);
        member.today().water = 3;
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(15);
        eat(member.day(lastMonth), "1", 30);
        openDashboard();
        Health.Day today = member.today();
        Health.Body body = Health.body(user);
        // The expected figures come from Health's calculations over the same day and body, rounded
        // as shown.
        assertEquals(String.valueOf(Math.round(today.intake())), text(R.id.tv_intake));
        assertEquals(String.valueOf(Math.round(Health.consumption(today, body))), text(R.id.tv_coustom));
        // Three glasses at a quarter each show as 0.75.
        assertEquals("0.75", text(R.id.tv_water_count));
        assertEquals(String.valueOf(Math.round(Math.abs(Health.remaining(member, today, body)))), text(R.id.tv_eat_count));
        assertEquals("还可以吃", text(R.id.tv_eat_tips));
        // Without a plan, the second fat layout shows and the first stays hidden.
        assertTrue(app.find(R.id.ll_fat_layout2).isShown());
        assertFalse(app.find(R.id.ll_fat_layout1).isShown());
        assertEquals(BLUE, dayColour(LocalDate.now().getDayOfMonth()));

        app.click(R.id.rl_today_layout);
        assertTrue(app.find(R.id.calendarView).isShown());
        app.click(R.id.rl_left_month_layout);
        // Going back a month selects that month's first day.
        assertEquals(lastMonth.getYear() + "-" + lastMonth.getMonthValue() + "-1", text(R.id.tv_month_day));
        assertEquals(ORANGE, dayColour(15));
        app.click(R.id.tv_back_today);
        LocalDate now = LocalDate.now();
        assertEquals(now.getYear() + "-" + now.getMonthValue() + "-" + now.getDayOfMonth(), text(R.id.tv_month_day));
        assertEquals(BLUE, dayColour(now.getDayOfMonth()));
        assertEquals("今天", text(R.id.tv_totay));
        assertFalse(app.find(R.id.calendarView).isShown());

        // The plan is created as if from another device and started today. The restarted app must
        // then show it in the first layout as day 1 of a 减重 plan.
        post("http://health.example:8081/plan/save/plan", UploadParamsUtils.createPlan("1", "5", "30", "1", "175", "70", "0"));
        post("http://health.example:8081/plan/update/plan", UploadParamsUtils.createPlanStartTime(now.toString(), "1", "1"));
        app.restart();
        openDashboard();
        assertTrue(app.find(R.id.ll_fat_layout1).isShown());
        assertEquals("减重", text(R.id.tv_plan_type));
        assertEquals("第1天", text(R.id.tv_burn_fat));
    }

    @Test
    public void job7StepsFromTheSensorShowAndAreStoredWithTheSleepTheyTell() {
        LocalDate today = LocalDate.now();
        // the service counted yesterday until 23:00 and today 100 steps at 06:30, the counter then at 5000
        app.app.getSharedPreferences("today_step", Context.MODE_PRIVATE).edit().putString("day", today.toString())
                .putInt("steps", 100).putInt("counter", 5000)
                .putString("records", "[" + record(today.minusDays(1).atTime(23, 0), 900) + "," + record(today.atTime(6, 30), 100) + "]")
                .commit();
        // The preferences above mimic what the step service stores: 100 steps today with the
        // sensor at 5000, plus records whose gap from 23:00 to 06:30 is 7.5 hours, shown below as
        // 7 hours of sleep.
        openHome();
        openDashboard();
        // Opening the dashboard must start TodayStepService.
        assertEquals(TodayStepService.class.getName(), shadowOf(app.app).getNextStartedService().getComponent().getClassName());
        assertEquals("100", text(R.id.tv_today_step_count));
        // The counter moving from 5000 to 5600 adds 600 steps to the stored 100, giving 700.
        walk(5600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the fragment polls the service every 10 s
        app.settle(500);
        assertEquals("700", text(R.id.tv_today_step_count));
        assertEquals("7", text(R.id.tv_sleep_time));
        // The fragment also writes the steps and the sleep into today's server record.
        Health.Day day = Health.of(app.server).member(user).today();
        assertEquals(700, day.steps);
        assertEquals(7, day.sleepHours);
    }

    @Test
    public void job8StepReportShowsTheServersDistanceKcalAndSumsAndShareOpensItsDialog() throws IOException {
        // Two counter readings come before sign-in, and the dashboard then shows their difference
        // of 2000.
        walk(1000);
        walk(3000);
        openHome();
        LocalDate today = LocalDate.now();
        Health.Member member = Health.of(app.server).member(user);
        // Yesterday's 5000 counts toward the week and month sums only when yesterday falls inside
        // them; the day 40 days back never does.
        member.day(today.minusDays(1)).steps = 5000;
        member.day(today.minusDays(40)).steps = 9000;
        openDashboard();
        assertEquals("2000", text(R.id.tv_today_step_count));
        app.click(R.id.tv_today_step_count);
        assertTrue(app.follow() instanceof TodatStepActivty);
        app.settle(500);
        assertEquals("2000", text(R.id.tv_today_step));
        // 2000 × 0.415 × 175 = 145250 cm, or 1.4525 km, shown as 1.45.
        assertEquals("1.45", text(R.id.tv_today_km)); // 2000 steps of 0.415 x 175 cm
        // 0.6 × 70 × 1.4525 = 61.0.
        assertEquals("61", text(R.id.tv_today_kcal)); // 0.6 kcal per kg (70) and km
        // sameWeek holds when yesterday is on or after this week's Monday, which is every day
        // except Monday; sameMonth holds unless today is the 1st.
        boolean sameWeek = !today.minusDays(1).isBefore(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)));
        boolean sameMonth = today.getDayOfMonth() > 1;
        assertEquals(String.valueOf(sameWeek ? 7000 : 2000), text(R.id.tv_total_step));
        // The id named for kcal holds the month's step sum here.
        assertEquals(String.valueOf(sameMonth ? 7000 : 2000), text(R.id.tv_total_kcal));
        assertEquals(2000, member.today().steps);

        app.click(R.id.ll_share_layout);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // With no WeChat client, the share dialog closes and asks for an install.
        share.findViewById(R.id.ll_share_wx_layout).performClick();
        assertFalse(share.isShowing());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        Platform.clientInstalled = true; // with WeChat on the device, Moments gets the report as a picture
        app.click(R.id.ll_share_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_friends_layout).performClick();
        app.settle(300);
        // The Moments share starts an activity carrying an image Uri, and its file must hold
        // exactly the PNG the activity draws from its scroll view.
        Intent sent = shadowOf(app.app).getNextStartedActivity();
        assertEquals(WechatMoments.NAME, sent.getStringExtra(Platform.EXTRA_PLATFORM));
        assertEquals("image/*", sent.getType());
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        ((TodatStepActivty) app.current).getBitmapByView(app.find(R.id.scroll_view)).compress(Bitmap.CompressFormat.PNG, 100, drawn);
        assertArrayEquals(drawn.toByteArray(), Files.readAllBytes(Paths.get(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath())));
    }

    @Test
    public void job9EachTapOnTheWaterCardAddsAGlassUpToEight() {
        openHome();
        openDashboard();
        // Each tap adds one glass at 0.25, so one tap shows 0.25 and eight show 2.0.
        app.click(R.id.ll_water_layout);
        assertEquals("0.25", text(R.id.tv_water_count));
        Health.Day day = Health.of(app.server).member(user).today();
        assertEquals(1, day.water);
        for (int i = 0; i < 7; i++) app.click(R.id.ll_water_layout);
        assertEquals("2.0", text(R.id.tv_water_count));
        assertEquals(8, day.water);
        // A ninth tap only shows the toast; the count and the stored value stay at 8.
        app.click(R.id.ll_water_layout);
        assertEquals("今日已喝完8杯，明天继续加油哦！", ShadowToast.getTextOfLatestToast());
        assertEquals("2.0", text(R.id.tv_water_count));
        assertEquals(8, day.water);
    }

    @Test
    public void job10SwitchedOnSlotsRemindAtTheirTimeAndTheReminderOpensTheHome() throws Exception {
        // Signs in without openHome, so user stays unset in this test.
        HomePageActivity home = app.home(MOBILE);
        openDashboard();
        app.click(R.id.rl_top_water_layout);
        assertTrue(app.follow() instanceof AlertWaterTimeActivity);
        // The master switch turns all six slots on, then the 11:00 slot alone is turned off.
        tap(R.id.total_switch_button); // all six on
        tap(R.id.elven_switch_button); // 11:00 off again
        // Going back to the home activity lets the next click open the reminder screen anew,
        // loaded from what it stored.
        app.current = home;
        app.click(R.id.rl_top_water_layout);
        app.follow(); // the screen again, from what it stored
        assertTrue(((SwitchButton) app.find(R.id.eight_switch_button)).isChecked());
        assertFalse(((SwitchButton) app.find(R.id.elven_switch_button)).isChecked());
        NotificationManager notifications = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);

        // At 11:00 the switched-off slot posts nothing.
        at(11, 0);
        app.restart(); // a new HomePageActivity checks the slots at once, then every minute
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        // At 08:30 exactly one reminder is posted, the early-morning one.
        at(8, 30);
        Activity running = app.restart();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("清晨起床一杯水", shadowOf(posted.get(0)).getContentTitle());
        app.start(AlertWaterTimeActivity.class, new Intent()); // another screen on top
        posted.get(0).contentIntent.send(); // the user taps the reminder: the home shows
        assertEquals(running, app.follow());
        // The tap brings back the running home activity instead of opening a second one.
        assertEquals(1, app.open(HomePageActivity.class));
    }

    @Test
    public void job15APastDayShowsWhatTheServerStoredForIt() {
        openHome();
        LocalDate day = LocalDate.now().minusDays(1);
        Health.Member member = Health.of(app.server).member(user);
        Health.Day past = member.day(day);
        // Yesterday gets two foods, one sport of 30 default units, five glasses, 7 hours of sleep
        // and 3456 steps.
        eat(past, "1", 1);
        eat(past, "2", 1);
        past.sports.add(new Health.SportRecord());
        past.sports.get(0).sport = Health.of(app.server).catalog.sport("1");
        past.sports.get(0).unit = past.sports.get(0).sport.unit(past.sports.get(0).sport.defaultUnitId);
        past.sports.get(0).amount = 30;
        past.water = 5;
        past.sleepHours = 7;
        past.steps = 3456;
        openDashboard();
        app.click(R.id.rl_today_layout);
        // Yesterday may lie in the previous month, which the calendar must show before its cell
        // can be found.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) app.click(R.id.rl_left_month_layout);
        dayCell(day.getDayOfMonth()).performClick();
        app.settle(300);
        assertTrue(app.follow() instanceof HistoryFoodSportActivity);
        app.settle(500);
        assertEquals(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth(), text(R.id.tv_totay));
        assertEquals("3456", text(R.id.tv_totay_step));
        assertEquals("7", text(R.id.tv_sleep_hour));
        // Five glasses show as 1.25, and five cups use the pressed image.
        assertEquals("1.25", text(R.id.tv_history_water));
        assertEquals(String.valueOf(Math.abs(Health.reduceFat(past, Health.body(user)))), text(R.id.tv_burn_fat_kcal));
        assertEquals(2, ((ViewGroup) app.find(R.id.rl_food_layout)).getChildCount());
        assertEquals(1, ((ViewGroup) app.find(R.id.rl_sport_layout)).getChildCount());
        assertEquals(5, fullCups());

        // another day of its calendar, with nothing recorded
        app.click(R.id.rl_today_layout);
        app.click(R.id.rl_left_month_layout);
        dayCell(1).performClick();
        app.settle(500);
        // A day with nothing stored shows dashes for sleep and water, zero steps and the empty
        // food note.
        assertEquals("- -", text(R.id.tv_sleep_hour));
        assertEquals("- -", text(R.id.tv_history_water));
        assertEquals("0", text(R.id.tv_totay_step));
        assertTrue(app.find(R.id.tv_history_food_empty).isShown());
        assertEquals(0, fullCups());
    }

    private void openHome() {
        app.home(MOBILE);
        // The account is read back from the server store once sign-in has created it.
        user = app.server.accounts().byMobile.get(MOBILE);
    }

    private void openDashboard() {
        // Opens the home tab, then allows half a second for its loading.
        app.click(R.id.rl_index_layout);
        app.settle(500);
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private void eat(Health.Day day, String foodId, double amount) {
        Health.DietRecord r = new Health.DietRecord();
        r.food = Health.of(app.server).catalog.food(foodId);
        // Uses the food's default unit, so the amount counts in that unit.
        r.unit = r.food.unit(r.food.defaultUnitId);
        r.amount = amount;
        day.diets.add(r);
    }

    private TextView dayCell(int day) {
        ViewGroup calendar = app.find(R.id.calendarView);
        // The search starts at the second child, so the first is never searched. Each cell carries
        // its Calendar as the tag, and the first cell with the day number is returned.
        for (int row = 1; row < calendar.getChildCount(); row++) {
            ViewGroup line = (ViewGroup) calendar.getChildAt(row);
            for (int i = 0; i < line.getChildCount(); i++) {
                Calendar c = (Calendar) line.getChildAt(i).getTag();
                if (c != null && c.getDay() == day) return (TextView) line.getChildAt(i);
            }
        }
        throw new AssertionError("no day " + day);
    }

    private int dayColour(int day) {
        GradientDrawable mark = (GradientDrawable) dayCell(day).getBackground();
        // Days without a mark have no background and read as 0.
        return mark == null ? 0 : mark.getColor().getDefaultColor();
    }

    private int fullCups() {
        ViewGroup cups = app.find(R.id.ll_history_water_layout);
        int full = 0;
        for (int i = 0; i < cups.getChildCount(); i++) {
            View cup = cups.getChildAt(i).findViewById(R.id.iv_water);
            // A cup counts as full when its background came from the pressed water image.
            if (shadowOf(cup.getBackground()).getCreatedFromResId() == R.mipmap.ic_history_water_press) full++;
        }
        return full;
    }

    private static Sensor stepCounter(SensorManager sensors) {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    /** The step counter reports its count since boot. */
    private void walk(int count) {
        // The value is a cumulative count since boot, so walk(5600) after a counter of 5000 means
        // 600 new steps.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(stepCounter, new float[]{count}).build());
    }

    private static String record(LocalDateTime time, int steps) {
        // Each record holds the time in epoch milliseconds in the system zone, the step count as a
        // string, and the date.
        return "{\"sportDate\":" + time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + ",\"stepNum\":\"" + steps
                + "\",\"today\":\"" + time.toLocalDate() + "\"}";
    }

    /** A tap on a switch: down and up at its centre. */
    private void tap(int id) {
        View view = app.find(id);
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Sends raw down and up events 50 ms apart straight to the view, rather than using
        // performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle(500);
    }

    /** The device's clock shows this time of day (its time zone moved), early in the minute. */
    private static void at(int hour, int minute) throws InterruptedException {
        while (System.currentTimeMillis() / 1000 % 60 > 50) Thread.sleep(500);
        // The loop above waits until no more than 50 s into the minute, so the chosen minute does
        // not roll over before the app reads the clock. The offset is the target minute of day
        // minus the UTC minute, folded into −720..719. For example, at UTC 02:10 (130) with a
        // target of 08:30 (510), 510 − 130 + 720 = 1100, and minus 720 gives 380, so GMT+06:20.
        long utcMinute = Math.floorMod(System.currentTimeMillis() / 60_000, 1440);
        long offset = Math.floorMod(hour * 60 + minute - utcMinute + 720, 1440) - 720;
        // Builds the custom GMT zone id from the offset's sign, hours and minutes.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    /** A request from the account's other device (the app's own request body and the account's token). */
    private void post(String url, String json) throws IOException {
        // Uses the account's own token, as another device would send it. The reply is discarded,
        // and closing it releases the connection.
        Request request = new Request.Builder().url(url).header("token", user.token)
                .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)).build();
        new OkHttpClient().newCall(request).execute().close();
    }
}
