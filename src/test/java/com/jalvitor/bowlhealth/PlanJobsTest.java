/*
 * Drives the fat-burn plan screens end to end under Robolectric through an AppDriver, checking
 * both what the screens show and what the in-memory backend Plans records for the test account.
 * Each test starts on the home page for one fixed mobile number. The create tests walk the
 * questionnaire to a new plan, while the others seed a plan on the server through the plan helper
 * and then open the home card. Where that card leads depends on the plan's state: the running-plan
 * screen when the plan starts today, the countdown screen when it starts later, and the
 * questionnaire when no plan is active. Helpers find views by id, by a predicate in a depth-first
 * walk, or inside a named fragment, and decode the share QR image with ZXing.
 */
package com.jalvitor.bowlhealth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.haibin.calendarview.Calendar;
import com.jalvitor.bowlhealth.activity.BuringFatEightththActivty;
import com.jalvitor.bowlhealth.activity.BuringFatFirstActivty;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.MyPauchPageActivity;
import com.jalvitor.bowlhealth.activity.MyPlanListActivity;
import com.jalvitor.bowlhealth.activity.PlanDetailActivity;
import com.jalvitor.bowlhealth.activity.SportDetail2Activity;
import com.jalvitor.bowlhealth.activity.SportDetailActivity;
import com.jalvitor.bowlhealth.activity.SportDetailSettingActivity;
import com.jalvitor.bowlhealth.fragment.DietaryAdviceFragment;
import com.jalvitor.bowlhealth.fragment.SportAdviceFragment;
import com.jalvitor.bowlhealth.fragment.SportDetailFragment1;
import com.jalvitor.bowlhealth.fragment.SportDetailFragment2;
import com.jalvitor.bowlhealth.fragment.SportDetailFragment3;
import com.jalvitor.bowlhealth.fragment.SportDetailFragment4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.function.Predicate;

import backend.Plans;
import backend.User;
import cn.sharesdk.framework.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19-21: the fat-burn plan from the home card (create it, follow it and check in, manage it). */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {

    /**
     * plan() looks the account up on the server by this number, so it must match the number passed
     * to home().
     */
    private static final String MOBILE = "13800000011";
    private final AppDriver app = new AppDriver();
    /**
     * Read once per test instance, and JUnit builds a new instance for each test method, so every
     * date in one test is counted from the same day.
     */
    private final LocalDate today = LocalDate.now();

    @After
    public void stop() {
        // Reset before stopping because job19 sets this static flag to true for its share step;
        // left set, a later test would see the client as installed.
        Platform.clientInstalled = false;
        app.stop();
    }

    @Test
    public void job19CreateAPlanFromNewAnswersAndUseItFromToday() throws Exception {
        app.home(MOBILE);
        assertTrue(openPlanCard() instanceof BuringFatFirstActivty);
        next(R.id.tv_use_new_info);
        app.click(R.id.iv_man);
        assertEquals(app.find(R.id.year).getHeight(), app.find(R.id.day).getHeight(), 1); // the three date wheels share the room (a pixel left over goes to one)
        assertTrue(app.find(R.id.tv_next).getHeight() > 0);
        next(R.id.tv_next); // born 31 years ago, as the wheels start
        assertText("165", R.id.tv_height); // the ruler starts under its label
        AppDriver.drag(app.find(R.id.ruler_view), 1);
        assertText("166.0", R.id.tv_height);
        AppDriver.drag(app.find(R.id.ruler_view), -1);
        next(R.id.tv_next); // 165 cm
        next(R.id.tv_next); // 50.0 kg
        // BMI 18.4: only the muscle-gain suggestion shows
        assertTrue(app.find(R.id.tv_muscle_gain_tips).isShown());
        assertText("根据您的BMI，建议增肌", R.id.tv_muscle_gain_tips);
        assertEquals(View.GONE, app.find(R.id.tv_loss_weight_tips).getVisibility());
        assertEquals(View.GONE, app.find(R.id.tv_shaping_tips).getVisibility());
        next(R.id.tv_loss_weight);
        app.click(R.id.tv_traning);
        next(R.id.tv_next);
        app.click(R.id.tv_five_kg);
        assertTrue(next(R.id.tv_next) instanceof BuringFatEightththActivty);
        app.settle(500);
        // The test expects the plan it just made under id 1, since this driver's server starts
        // with no plans.
        Plans.Plan plan = Plans.of(app.server).byId.get(1);
        // man, 31, 165 cm, 50 kg, training: BMR 1381, 2141 a day; the 1500 floor leaves the 500 cap; 5 kg in 77 days
        assertEquals("1", plan.target);
        assertEquals("1", plan.hasBasis);
        assertEquals(1641, plan.recommendedEnergy);
        assertEquals(500, plan.energyGap);
        assertEquals(77, plan.totalDays);
        // Status stays null until the plan is put to use; it becomes GOING only after a start date
        // is picked further down.
        assertNull(plan.status);
        assertText("1641千卡", R.id.tv_intake);
        assertText("500千卡", R.id.tv_coustom);
        assertText("每天能量缺口", R.id.tv_coustom_tips);

        assertTrue(next(R.id.ll_see_detail_layout) instanceof PlanDetailActivity);
        app.settle(500);
        assertText("减重方案", R.id.tv_plan_type2);
        assertText("消耗>摄入", R.id.tv_energy_relation);
        assertEquals("226克", text(fragment(DietaryAdviceFragment.class), R.id.tv_water_count));
        app.click(R.id.rl_right_tab_layout);
        assertEquals(1, ((ViewPager) app.find(R.id.viewPager)).getCurrentItem());
        assertEquals("时长：41分钟", text(fragment(SportAdviceFragment.class), R.id.tv_sport_step3_time));
        // The QR pixels are decoded back to text, and that link is the same one the shared text
        // must end with below.
        assertEquals("http://health.bowlapp.example:8081/plan/share.html?planId=1", qrText(app.find(R.id.iv_qcode)));
        Platform.clientInstalled = true; // WeChat is on the device
        assertFalse(app.find(R.id.ll_share_wx_layout).isShown()); // the share panel waits for the bar's share button
        assertFalse(app.find(R.id.scroll_view).isShown());
        ((PlanDetailActivity) app.current).getSubTitle().performClick();
        app.settle(500);
        assertTrue(app.find(R.id.ll_share_pic_layout).isShown());
        app.click(R.id.ll_share_wx_layout); // no poster asked for: the plan's link
        // The share intent is read from the application's shadow, which records the activities
        // started in the app.
        Intent sent = shadowOf(app.app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(" http://health.bowlapp.example:8081/plan/share.html?planId=1"));
        app.settle(500);
        // Sending closes the share panel, so the next opening of the panel starts from a hidden
        // state.
        assertFalse(app.find(R.id.ll_share_wx_layout).isShown());
        ((PlanDetailActivity) app.current).getSubTitle().performClick();
        app.settle(500);
        app.click(R.id.ll_share_pic_layout); // the poster, then its picture
        assertTrue(app.find(R.id.scroll_view).isShown());
        app.click(R.id.ll_share_friends_layout);
        assertNull(shadowOf(app.app).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT)); // a picture, not the link
        app.settle(500);
        assertFalse(app.find(R.id.scroll_view).isShown());

        app.click(R.id.tv_use_plan);
        pickStart(today);
        // A plan that starts today opens the running-plan screen; a later start opens
        // SportDetail2Activity instead, as the next test shows.
        assertTrue(app.follow() instanceof SportDetailActivity);
        assertEquals(Plans.GOING, plan.status);
        assertEquals(today, plan.startTime);
    }

    @Test
    public void job19TheStoredProfileMakesAShapingPlanThatStartsLater() {
        app.home(MOBILE); // man, born 1990, 175 cm, 70 kg
        openPlanCard();
        next(R.id.tv_use_before_info);
        next(R.id.tv_shaping);
        app.click(R.id.tv_next); // no exercise chosen yet: stays
        assertNull(app.follow());
        app.click(R.id.tv_walk);
        assertTrue(next(R.id.tv_next) instanceof BuringFatEightththActivty); // no target weight for shaping
        app.settle(500);
        assertText("塑形", R.id.tv_plan_type);
        assertText("摄入=消耗", R.id.tv_intake);
        Plans.Plan plan = Plans.of(app.server).byId.get(1);
        // The expected BMR is recomputed from the stored profile so the check holds in any year.
        // For a 35-year-old: 700 + 1093.75 − 175 + 5 = 1623.75, rounded to 1624.
        int bmr = (int) Math.round(10 * 70 + 6.25 * 175 - 5 * (today.getYear() - 1990) + 5);
        // Walking scales the BMR by 1.375, and shaping keeps intake equal to use, so for 1624 the
        // expected intake is 1624 × 1.375 = 2233.
        assertEquals(Math.round(bmr * 1.375), plan.recommendedEnergy);
        assertEquals("0", plan.hasBasis);

        app.click(R.id.tv_use_plan);
        pickStart(today.plusDays(3));
        assertTrue(app.follow() instanceof SportDetail2Activity);
        app.settle(500);
        // With the start three days ahead, the screen counts down to the start instead of showing
        // a day number.
        assertText("3天后开始", R.id.tv_plan_day);
        assertText(today.plusDays(3) + "开始", R.id.tv_start_time);
        assertText("您已经定制了56天的塑形方案", R.id.tv_start_time_detail);
        assertEquals(today.plusDays(3), plan.startTime);
    }

    @Test
    public void job20FollowTodaysPlanAndCheckInOncePerDay() {
        app.home(MOBILE);
        // Seeded on the server as a muscle-gain plan with training that starts today, so the card
        // opens the running-plan screen.
        Plans.Plan plan = plan("2", "1", today);
        openPlanCard();
        assertTrue(app.current instanceof SportDetailActivity);
        app.settle(500);
        assertText("增肌方案", R.id.tv_plan_type);
        // The label reads day 1 because the plan starts today; 84 is the total length the server
        // gives this plan.
        assertText("第1/84天", R.id.tv_plan_day);
        assertText("/300千卡", R.id.tv_plan_total_kcal);
        assertEquals("时长：5分钟", text(fragment(SportDetailFragment1.class), R.id.tv_sport_step1_time));
        assertEquals("时长：20分钟", text(fragment(SportDetailFragment3.class), R.id.tv_durtion));
        assertEquals("时长：10分钟", text(fragment(SportDetailFragment4.class), R.id.tv_sport_step1_time));
        // The tab titles carry no ids, so the strength tab is found by its text in a depth-first
        // walk and then clicked.
        first(app.find(R.id.magic_indicator), v -> v instanceof TextView && "力量训练".contentEquals(((TextView) v).getText())).performClick();
        assertEquals(1, ((ViewPager) app.find(R.id.view_pager)).getCurrentItem());
        View strength = fragment(SportDetailFragment2.class);
        assertEquals("本次训练部位：腿", text(strength, R.id.tv_traning_position));
        assertEquals("共5组，每组8个", text(strength, R.id.tv_total_sport));
        // The names with and without equipment must both be non-empty and must differ, and
        // switching back must restore the first list exactly.
        String noEquipment = names(strength.findViewById(R.id.ll_sport_layout));
        strength.findViewById(R.id.tv_has_instrument).performClick();
        String equipment = names(strength.findViewById(R.id.ll_sport_layout));
        assertTrue(noEquipment + equipment, !noEquipment.isEmpty() && !equipment.isEmpty() && !equipment.equals(noEquipment));
        strength.findViewById(R.id.tv_no_instrument).performClick();
        assertEquals(noEquipment, names(strength.findViewById(R.id.ll_sport_layout)));

        app.click(R.id.tv_today_punch);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, app.find(R.id.tv_today_punch).getVisibility());
        // The server stores one clock-in for today. The repeated tap below is refused with a toast
        // and adds no second clock-in.
        assertEquals(1, plan.clockIns.size());
        app.click(R.id.tv_today_punch); // a second check-in the same day
        assertEquals("今天已经打过卡了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, plan.clockIns.size());

        app.click(R.id.rl_back_layout);
        assertTrue(app.follow() instanceof HomePageActivity);
        app.click(R.id.rl_index_layout);
        app.settle(500);
        // The home card reads the checked-in state back after returning, not from the plan screen.
        assertText("今日已打卡", R.id.tv_fat_tips);
    }

    @Test
    public void job20AFailedCheckInLetsGoOfTheScreen() {
        app.home(MOBILE);
        plan("1", "0", today);
        openPlanCard();
        app.settle(500);
        // The check-in route is replaced only after the plan screen has loaded, so only the
        // check-in call fails.
        app.server.handle(8081, "POST", "/plan/clinin", call -> {
            throw new IllegalStateException("server down"); // answers 500
        });
        app.click(R.id.tv_today_punch);
        app.settle(500);
        // After the failure the latest dialog is closed and the check-in button stays visible, so
        // the user can try again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, app.find(R.id.tv_today_punch).getVisibility());
    }

    @Test
    public void job21RescheduleAPlanThatHasNotStarted() {
        app.home(MOBILE);
        // The plan starts three days from now, so the card opens the countdown screen rather than
        // the running one.
        Plans.Plan plan = plan("1", "0", today.plusDays(3));
        openPlanCard();
        assertTrue(app.current instanceof SportDetail2Activity);
        app.settle(500);
        assertText("3天后开始", R.id.tv_plan_day);
        app.click(R.id.rl_update_plan_layout);
        pickStart(today.plusDays(5));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(today.plusDays(5), plan.startTime);
        // A successful update returns to the home page.
        assertTrue(app.follow() instanceof HomePageActivity);
        app.click(R.id.rl_index_layout);
        app.settle(500);
        // The home card counts down from the new start date, five days away, not the old three.
        assertText("5天后开始", R.id.tv_burn_fat);
    }

    @Test
    public void job21SeeCheckInsAndPlansThenCancel() {
        app.home(MOBILE);
        // Created first as a shaping plan starting today; creating the second plan below replaces
        // it.
        Plans.Plan old = plan("3", "0", today);
        Plans.Plan plan = plan("1", "0", today.minusDays(1)); // abandons the old one
        // Yesterday's clock-in is added on the server side, so the record page and the calendar
        // have one marked day to show.
        plan.clockIns.add(today.minusDays(1));
        openPlanCard();
        assertTrue(app.current instanceof SportDetailActivity);
        // The settings activity is kept so the test can point the driver back at it later without
        // navigating back.
        Activity settings = next(R.id.rl_setting_layout);
        assertTrue(settings instanceof SportDetailSettingActivity);

        assertTrue(next(R.id.rl_mine_panch_layout) instanceof MyPauchPageActivity);
        app.settle(500);
        // The plan started yesterday, so today is day 2, with the one clock-in counted.
        assertText("本计划共" + plan.totalDays + "天，已到第2天，已经打卡1天。", R.id.tv_panch_recod_time);
        LocalDate day = today.minusDays(1);
        // When yesterday fell in the previous month (for example, today is the 1st), the calendar
        // is paged back one month before the day is looked up.
        if (day.getMonthValue() != today.getMonthValue()) app.click(R.id.rl_left_month_layout);
        // Each day cell carries its Calendar in the view tag. The first cell whose day of month
        // matches is taken, and its scheme colour must be the check-in mark.
        View marked = first(app.find(R.id.calendarView), v -> v.getTag() instanceof Calendar
                && ((Calendar) v.getTag()).getDay() == day.getDayOfMonth());
        assertEquals(0xFF41B054, ((Calendar) marked.getTag()).getSchemeColor());

        // Points the driver back at the settings activity still under the record page, so the next
        // click lands there.
        app.current = settings;
        assertTrue(next(R.id.rl_mine_plan_layout) instanceof MyPlanListActivity);
        app.settle(500);
        ViewGroup list = app.find(R.id.cy_my_plan_list);
        // Both plans are listed, the running one first and the replaced one second.
        assertEquals(2, list.getChildCount());
        assertEquals("进行中", text(list.getChildAt(0), R.id.tv_plan_statue));
        assertEquals("已放弃", text(list.getChildAt(1), R.id.tv_plan_statue));
        assertEquals(Plans.ABANDONED, old.status);

        app.current = settings;
        app.click(R.id.tv_cancle);
        // The confirm dialog reuses the tv_cancle id for the button that goes ahead; clicking it
        // inside the dialog cancels the plan.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        app.settle(500);
        assertEquals(Plans.CANCELLED, plan.status);
        assertTrue(app.follow() instanceof HomePageActivity);
        // With no active plan left, the card starts the questionnaire again.
        assertTrue(openPlanCard() instanceof BuringFatFirstActivty);
    }

    /** From the home page: the health tab, then the plan card. */
    private Activity openPlanCard() {
        app.click(R.id.rl_index_layout);
        // The health tab must finish loading the plan state before the card is tapped, because the
        // card's destination depends on that state.
        app.settle(500);
        app.click(R.id.ll_burn_fat_layout);
        return app.follow();
    }

    /**
     * Clicks the view and returns the activity the driver reports as started by that click.
     */
    private Activity next(int id) {
        app.click(id);
        return app.follow();
    }

    /** A plan put to use on the server: target 1 lose weight, 2 gain muscle, 3 shape; basis 1 trains. */
    private Plans.Plan plan(String target, String basis, LocalDate start) {
        // Looks up the account the home page logged in with; it must exist before a plan can be
        // made for it.
        User user = app.server.accounts().byMobile.get(MOBILE);
        Plans plans = Plans.of(app.server);
        Plans.Plan p = plans.create(user, target, "5", 35, "1", 175, 70, basis);
        // use() puts the plan into use from the given day on the server, without going through the
        // screens.
        plans.use(user, p, start);
        return p;
    }

    /** Sets the start-date picker (shown on the screen's activity_rootview) to the day and confirms. */
    private void pickStart(LocalDate day) {
        View root = app.find(R.id.activity_rootview);
        // The picker has no id, so it is taken as the first DatePicker under the root. updateDate
        // counts months from zero, hence the minus one.
        DatePicker picker = first(root, v -> v instanceof DatePicker);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The confirm button is found by its text, since it has no id to look it up by.
        first(root, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        app.settle(800);
    }

    private View fragment(Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of that type, and fails the test instead
        // of returning null when none is attached.
        for (Fragment f : ((FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void assertText(String expected, int id) {
        // Searches the whole window of the current activity, not one fragment's view.
        assertEquals(expected, text(app.current.getWindow().getDecorView(), id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The exercise names shown in a row of exercise cards. */
    private static String names(ViewGroup row) {
        StringBuilder out = new StringBuilder();
        // Each child is one exercise card. Every name ends with ';', so an empty row gives an
        // empty string and two lists compare exactly.
        for (int i = 0; i < row.getChildCount(); i++) out.append(text(row.getChildAt(i), R.id.tv_sprot_name)).append(';');
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(View view, Predicate<View> test) {
        // Pre-order, depth-first: the view itself is tested before its children, the first match
        // in child order wins, and the result is null when nothing matches. The cast is unchecked,
        // so a wrong target type fails at the caller.
        if (test.test(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    private static String qrText(ImageView view) throws Exception {
        // Expects the image to hold a BitmapDrawable. Its ARGB pixels are copied row by row, with
        // a stride equal to the width.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it;
        // decode throws when no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
