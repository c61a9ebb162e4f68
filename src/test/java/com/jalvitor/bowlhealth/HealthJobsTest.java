/*
 * Exercises the health home's food, exercise, daily-analysis, body-metric, energy-goal and
 * heart-rate screens through the app's real activities, with AppDriver clicking views, following
 * each started activity and settling the looper. home() signs the test number in once and restarts
 * the app on later calls, then opens the home tab, so every test begins there. Assertions compare
 * shown texts with the server records reached through Health.of(app.server).member(user). eat()
 * writes food records straight into that store to prepare a day. Lists are searched by the
 * food-name label of their attached rows.
 */
package com.jalvitor.bowlhealth;

import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvitor.bowlhealth.activity.AddFoodActivity;
import com.jalvitor.bowlhealth.activity.AddSportActivity;
import com.jalvitor.bowlhealth.activity.BmiH5Activity;
import com.jalvitor.bowlhealth.activity.DialyAnalysisActivity2;
import com.jalvitor.bowlhealth.activity.FoodDetailactivity;
import com.jalvitor.bowlhealth.activity.HeartMeauseResultActivity;
import com.jalvitor.bowlhealth.activity.HeartRateMeasureActivity;
import com.jalvitor.bowlhealth.activity.MineInfoActivity;
import com.jalvitor.bowlhealth.activity.SetTargetEnergyActivity;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Health;
import backend.User;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11-18: the health home's cards (food, exercise, daily analysis, body metrics, energy goal, heart rate). */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

    /**
     * The number home() signs in with; home() also checks whether the account store already holds
     * it to choose between signing in and restarting.
     */
    private static final String MOBILE = "13800000010";
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void job11LogFoodByTabsSearchEditDeleteAndConfirm() {
        User user = home();
        app.click(R.id.ll_intake_layout);
        AddFoodActivity add = (AddFoodActivity) app.follow();
        app.settle(800);
        ViewPager pager = app.find(R.id.viewPager);
        // There are four category pages, and the rice row must show its picture before it is
        // tapped.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(app.pictureShown(item(page(pager, 0), "米饭").findViewById(R.id.iv_food)));
        tap(item(page(pager, 0), "米饭"), R.id.rl_food_layout); // quick add: 1 bowl, 150 g
        // Rice at its quick-add portion gives 174 kcal; the egg then adds 72, which makes the 246
        // below.
        assertEquals("174千卡", text(R.id.tv_total_kcal));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.find(R.id.food_type_scrool)).getChildAt(0);
        // The tab strip is the first child of the scroll view, and tapping its second tab must
        // move the pager to page 1 once the swipe settles.
        tabs.getChildAt(1).performClick();
        app.settle(1200);
        assertEquals(1, pager.getCurrentItem());
        tap(item(page(pager, 1), "鸡蛋"), R.id.rl_food_layout);
        assertEquals("2", text(R.id.tv_add_food_count));
        assertEquals("246千卡", text(R.id.tv_total_kcal));

        app.click(R.id.rl_has_add_food_layout); // today's list: edit rice to 100 g, delete the egg
        RecyclerView added = app.find(R.id.cy_add_food_list);
        // Editing rice to grams scales 174 kcal for 150 g to 116 for 100 g, and deleting the egg
        // leaves that as the total.
        tap(item(added, "米饭"), R.id.rl_content_layout);
        Dialog edit = ShadowDialog.getLatestDialog();
        ViewGroup units = edit.findViewById(R.id.ll_food_unit_layout);
        units.getChildAt(0).findViewById(R.id.tv_food_unit_name).performClick(); // 克
        edit.findViewById(R.id.tv_save).performClick();
        app.settle(600);
        tap(item(added, "鸡蛋"), R.id.rl_delete_add_food_layout);
        assertEquals("1", text(R.id.tv_add_food_count));
        assertEquals("116千卡", text(R.id.tv_total_kcal));
        assertEquals("100克", ((TextView) item(added, "米饭").findViewById(R.id.tv_food_unit_name)).getText().toString());

        ((EditText) app.find(R.id.edt_search_food)).setText("蕉"); // pending list: 2 bananas, then confirm
        app.settle(600);
        RecyclerView found = app.find(R.id.cy_search_sport_list);
        // Two taps on the banana row put two bananas in the pending list. Confirming saves rice
        // and bananas and closes the screen.
        tap(item(found, "香蕉"), R.id.rl_auto_ad_food_layout);
        tap(item(found, "香蕉"), R.id.rl_auto_ad_food_layout);
        app.click(R.id.tv_confim_add_food);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<String> saved = new ArrayList<>();
        // Reads what the confirm stored on the server, each record as name, amount and unit name,
        // in saved order.
        for (Health.DietRecord r : Health.of(app.server).member(user).today().diets) saved.add(r.food.name + r.amount + r.unit.unitName);
        assertEquals("[米饭100.0克, 香蕉2.0根]", saved.toString());

        home(); // the dashboard's intake: 116 + 2 × 111.6 kcal
        // 116 + 223.2 = 339.2, shown rounded as 339.
        assertEquals("339", text(R.id.tv_intake));
        app.click(R.id.ll_intake_layout); // today's list
        app.follow();
        // Reopening the food screen loads today's two records from the server, with the same
        // total.
        assertEquals("2 339千卡", text(R.id.tv_add_food_count) + " " + text(R.id.tv_total_kcal));
    }

    @Test
    public void aSearchWithNoMatchShowsNoResultAndAnEmptyBoxTheCategoriesAgain() {
        home();
        // Runs the same checks on the food screen and on the exercise screen, each opened from its
        // home card and left with back.
        for (int card : new int[]{R.id.ll_intake_layout, R.id.ll_coustom_layout}) {
            app.click(card);
            app.follow();
            ((EditText) app.find(R.id.edt_search_food)).setText("咖啡");
            app.settle(600);
            assertEquals(View.VISIBLE, app.find(R.id.rl_no_search_result_layout).getVisibility());
            assertEquals(View.GONE, app.find(R.id.rl_content_layout).getVisibility());
            ((EditText) app.find(R.id.edt_search_food)).setText("");
            // The search button with an empty box brings the categories back; each screen has its
            // own button id.
            app.click(card == R.id.ll_intake_layout ? R.id.tv_search_food : R.id.tv_search_sport);
            assertEquals(View.GONE, app.find(R.id.rl_no_search_result_layout).getVisibility());
            assertEquals(View.VISIBLE, app.find(R.id.rl_content_layout).getVisibility());
            app.back();
        }
    }

    @Test
    public void job12LongPressAFoodShowsItsNutrients() {
        home();
        app.click(R.id.ll_intake_layout);
        app.follow();
        app.settle(800);
        // A long press, not a tap, opens the detail screen for the 馒头 row.
        item(page(app.find(R.id.viewPager), 0), "馒头").findViewById(R.id.rl_food_layout).performLongClick();
        assertTrue(app.follow() instanceof FoodDetailactivity);
        app.settle(300);
        assertEquals("馒头", text(R.id.tv_food_name));
        assertEquals("223", text(R.id.tv_heat));
        assertEquals("7g", text(R.id.tv_protein_weight));
        ViewGroup units = app.find(R.id.ll_food_weight_layout);
        assertEquals("1个 100克 223千卡", texts(units.getChildAt(1)));
        ViewGroup elements = app.find(R.id.ll_per_layout);
        // Only three nutrient rows show at first. See-more adds the rest, so a fourth row exists
        // only after the click, and the link then hides itself.
        assertEquals(3, elements.getChildCount());
        assertEquals("查看更多", text(R.id.tv_see_more));
        app.click(R.id.tv_see_more);
        assertEquals("钾 138mg 每100克占每日推荐量7%", texts(elements.getChildAt(3)));
        assertFalse(app.find(R.id.tv_see_more).isShown());
        app.back();
        item(page(app.find(R.id.viewPager), 0), "米饭").findViewById(R.id.rl_food_layout).performLongClick();
        assertTrue(app.follow() instanceof FoodDetailactivity);
        app.settle(300);
        assertEquals("米饭", text(R.id.tv_food_name));
        // Rice has exactly three elements, so its list is complete from the start.
        assertEquals(3, ((ViewGroup) app.find(R.id.ll_per_layout)).getChildCount());
        assertFalse(app.find(R.id.tv_see_more).isShown()); // three elements: nothing more to see
    }

    @Test
    public void job13LogExerciseByTabsAndSearchThenDelete() {
        User user = home();
        app.click(R.id.ll_coustom_layout);
        AddSportActivity add = (AddSportActivity) app.follow();
        ViewPager pager = app.find(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        tap(item(page(pager, 0), "慢跑"), R.id.rl_food_layout); // 30 min: 0.1167 kcal/kg/min × 70 kg
        // 0.1167 × 70 × 30 = 245.07, shown as 245.1.
        assertEquals("245.1千卡", text(R.id.tv_total_kcal));
        ((ViewGroup) ((ViewGroup) app.find(R.id.food_type_scrool)).getChildAt(0)).getChildAt(1).performClick();
        app.settle(500);
        tap(item(page(pager, 1), "跳绳"), R.id.rl_food_layout); // 10 min
        ((EditText) app.find(R.id.edt_search_food)).setText("俯卧");
        app.settle(600);
        tap(item(app.find(R.id.cy_search_sport_list), "俯卧撑"), R.id.rl_food_layout); // 20 times
        assertEquals("3", text(R.id.tv_add_food_count));
        // With jogging, rope skipping and push-ups, the total is 380.4 kcal.
        assertEquals("380.4千卡", text(R.id.tv_total_kcal));
        app.click(R.id.rl_has_add_food_layout);
        // Deleting the rope leaves jogging and push-ups in the list.
        tap(item(app.find(R.id.cy_add_food_list), "跳绳"), R.id.rl_delete_add_food_layout);
        assertEquals("2", text(R.id.tv_add_food_count));
        item(app.find(R.id.cy_add_food_list), "慢跑").findViewById(R.id.rl_content_layout).performClick(); // chosen again
        app.settle(300);
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("30.0Min", ((TextView) again.findViewById(R.id.tv_current_sport)).getText().toString());
        // Dragging the ruler by 15 raises the 30 minutes to 45 before saving.
        AppDriver.drag(again.findViewById(R.id.ruler_view), 15);
        again.findViewById(R.id.tv_save).performClick();
        app.settle(1000);
        assertEquals("45分钟", ((TextView) item(app.find(R.id.cy_add_food_list), "慢跑").findViewById(R.id.tv_food_unit_name)).getText().toString());
        assertEquals("2", text(R.id.tv_add_food_count));
        // 0.1167 × 70 × 45 = 367.6, so the push-ups count 7.0. The rope therefore had counted
        // 128.3 (380.4 − 245.1 − 7.0).
        assertEquals("374.6千卡", text(R.id.tv_total_kcal)); // 45 min of jogging (367.6) and the push-ups
        app.click(R.id.tv_confim_add_food);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<String> saved = new ArrayList<>();
        for (Health.SportRecord r : Health.of(app.server).member(user).today().sports) saved.add(r.sport.sportName + r.amount + r.unit.sportMuName);
        assertEquals("[慢跑45.0分钟, 俯卧撑20.0个]", saved.toString());

        home();
        // The dashboard shows 374.6 rounded.
        assertEquals("375", text(R.id.tv_coustom));
    }

    @Test
    public void job14DailyAnalysisSharesOfWhatWasEatenFoldedAndUnfolded() {
        User user = home();
        eat(user, "1", "12", 1); // a bowl of rice, 150 g
        eat(user, "3", "32", 1); // an egg, 50 g
        app.click(R.id.ll_dialy_layout);
        assertTrue(app.follow() instanceof DialyAnalysisActivity2);
        // With food recorded, the empty panel stays hidden.
        assertEquals(View.GONE, app.find(R.id.rl_empty_layout).getVisibility());
        assertEquals("今日还可以吃", text(R.id.tv_eat_desc));
        // energy: carbohydrate 161, fat 43.65, protein 42.2 of 246.85 kcal
        assertEquals("17.1% 17.68% 65.22%", text(R.id.tv_protein_per) + " " + text(R.id.tv_fat_per) + " " + text(R.id.tv_water_per));
        // The percentages above work out as 42.2 / 246.85 = 17.1, 43.65 / 246.85 = 17.68 and 161 /
        // 246.85 = 65.22; these ids hold protein, fat and carbohydrate in that order. Below them
        // come the ratings for each share, in the same order.
        assertEquals("正常 不足 超量", text(R.id.tv_flod_protein) + " " + text(R.id.tv_flod_fat) + " " + text(R.id.tv_flod_water));
        // food groups by weight: staple 150 g, meat, egg and milk 50 g
        assertEquals("75.0% 25.0% 0.0% 0.0%", text(R.id.tv_protein_per1) + " " + text(R.id.tv_fat_per1) + " " + text(R.id.tv_water_per1) + " " + text(R.id.tv_other_per1));
        // By weight, 150 g of 200 g is 75% and 50 g is 25%. The element rows begin with calcium.
        assertEquals("钙 38.5mg", texts(((ViewGroup) app.find(R.id.ll_ement_layout)).getChildAt(0)));
        // Unfolding shows the detailed panel and makes the short one invisible rather than gone;
        // folding shows the short one again.
        app.click(R.id.rl_open_layout);
        assertEquals(View.VISIBLE, app.find(R.id.sm_open_layout).getVisibility());
        assertEquals(View.INVISIBLE, app.find(R.id.sm_fold_layout).getVisibility());
        assertEquals("标准", text(R.id.tv_open_protein));
        assertEquals("主食今日150克，推荐250~400克", text(R.id.tv_open_protein_desc1));
        app.click(R.id.rl_flod_layout);
        assertEquals(View.VISIBLE, app.find(R.id.sm_fold_layout).getVisibility());
    }

    @Test
    public void theAnalysisOfADayWithNothingEatenStaysEmptyWithTheServersWord() {
        home();
        app.click(R.id.ll_dialy_layout);
        app.follow();
        // With no record for the day, the empty panel shows and the server's message appears as a
        // toast.
        assertEquals(View.VISIBLE, app.find(R.id.rl_empty_layout).getVisibility());
        assertEquals("今天还没有饮食记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job16BodyMetricsFromTheStoredProfileAndTheBmiTool() throws IOException {
        User user = home();
        app.click(R.id.rl_info_word_layout);
        assertTrue(app.follow() instanceof MineInfoActivity);
        // Age, body fat and energy are expected from Health.Body over the stored profile, so the
        // test follows the server's formulas rather than fixed numbers.
        Health.Body body = new Health.Body(user.profile);
        assertEquals("175cm 70Kg 男", text(R.id.tv_height) + " " + text(R.id.tv_weight) + " " + text(R.id.tv_sex));
        assertEquals(String.valueOf(body.age), text(R.id.tv_age));
        // 70 / 3.0625 = 22.86, shown rounded to 23.
        assertEquals("23", text(R.id.tv_bmi)); // 70 / 1.75²
        assertEquals(String.valueOf(Math.round(body.bodyFat())), text(R.id.tv_body_rate));
        assertEquals(String.valueOf(body.recommendedEnergy()), text(R.id.tv_target_energy_number));
        app.back();
        app.click(R.id.ll_bmi_layout);
        assertTrue(app.follow() instanceof BmiH5Activity);
        // The BMI tool is a web page. The test reads the URL the WebView last loaded and fetches
        // it with the app's OkGo client, which must reach the same server.
        String bmi = shadowOf((WebView) app.find(R.id.web_protocol)).getLastLoadedUrl();
        assertEquals("http://health.example:8081/tool/bmi.html", bmi);
        try (Response page = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(bmi).build()).execute()) {
            assertEquals(200, page.code()); // the page with its form
            assertTrue(page.body().string().contains("id=\"height\""));
        }
    }

    @Test
    public void job17ATypedGoalNeedsFourDigitsAndMineInfoThenShowsIt() {
        User user = home();
        app.click(R.id.rl_info_word_layout);
        app.follow();
        app.click(R.id.rl_target_energy_instution_layout);
        SetTargetEnergyActivity set = (SetTargetEnergyActivity) app.follow();
        // member is the server's record for the account, and the goal fields read below show each
        // save made through the screen.
        Health.Member member = Health.of(app.server).member(user);
        assertEquals("推荐值：" + new Health.Body(user.profile).recommendedEnergy() + "千卡", text(R.id.tv_recommand_heat));
        // The custom input row stays hidden while the recommended goal is in force.
        assertEquals(View.GONE, app.find(R.id.rl_input_layout).getVisibility());
        app.click(R.id.rl_self_heat_layout2);
        ((EditText) app.find(R.id.edt_self_heat)).setText("180");
        app.click(R.id.tv_confim); // three digits: nothing is sent
        // For a three-digit entry, goalType stays 1 and the screen stays open.
        assertEquals("1", member.goalType);
        assertFalse(set.isFinishing());
        ((EditText) app.find(R.id.edt_self_heat)).setText("1800");
        app.click(R.id.tv_confim);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        // A four-digit goal switches goalType to 2 and stores 1800.
        assertEquals("2 1800", member.goalType + " " + member.customEnergy);
        app.back();
        app.back(); // to the home tab, then MineInfoActivity anew
        app.click(R.id.rl_info_word_layout);
        app.follow();
        assertEquals("1800", text(R.id.tv_target_energy_number));
        app.click(R.id.rl_target_energy_instution_layout);
        app.follow();
        assertEquals(View.VISIBLE, app.find(R.id.rl_input_layout).getVisibility()); // the typed goal is the one in force
        app.click(R.id.rl_self_heat_layout1); // the recommended value, saved at once
        assertEquals("1", member.goalType);
    }

    @Test
    public void job18HeartRateFromCameraFramesIsShownAndSaved() {
        User user = home();
        // Registers a camera before the screen opens one.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        app.click(R.id.ll_heart_layout); // the camera permission is granted
        HeartRateMeasureActivity measure = (HeartRateMeasureActivity) app.follow();
        app.click(R.id.tv_start_meause_guide);
        // The activity keeps its camera in a field named camera; the preview size read from it
        // sets the size of each fake frame.
        Camera camera = ReflectionHelpers.getField(measure, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(size, 60)); // no finger on the lens
        // A dark frame brings up the dialog asking for a finger on the lens.
        assertEquals(View.VISIBLE, app.find(R.id.rl_dialog_layout).getVisibility());
        // Feeds a frame every 100 ms of looper time: 220 in the first half of each second and 200
        // in the second, one brightness pulse per second. It stops when the screen finishes or
        // after 30 s.
        long start = SystemClock.elapsedRealtime();
        while (!measure.isFinishing() && SystemClock.elapsedRealtime() - start < 30000) { // 10 frames, a pulse a second
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shadowOf(camera).invokePreviewCallback(frame(size, (SystemClock.elapsedRealtime() - start) % 1000 < 500 ? 220 : 200));
        }
        // Once the finger frames arrive, the dialog closes and the measuring screen hands over to
        // the result screen.
        assertEquals(View.GONE, app.find(R.id.rl_dialog_layout).getVisibility());
        HeartMeauseResultActivity result = (HeartMeauseResultActivity) app.follow();
        int count = Integer.parseInt(text(R.id.tv_count)); // 20 beats in the 20 s and the last frame's share of a second
        assertTrue("" + count, count >= 58 && count <= 60);
        app.click(R.id.tv_save);
        assertTrue(result.isFinishing());
        // Saving stores the count as the member's rate, and the home card shows it after a
        // restart.
        assertEquals(count, Health.of(app.server).member(user).rate);
        home();
        assertEquals("" + count, text(R.id.tv_heart_rate_count));
    }

    /** A YUV420SP preview frame of one brightness, no colour. */
    private static byte[] frame(Camera.Size size, int luma) {
        // The frame is a full-size luma plane followed by half as much chroma; for example, 640 ×
        // 480 gives 307200 luma bytes and 460800 in all.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(data, 0, size.width * size.height, (byte) luma);
        // Chroma 128 is the neutral point, so the frame carries brightness only.
        Arrays.fill(data, size.width * size.height, data.length, (byte) 128);
        return data;
    }

    /** Puts a food record on the server, as the food screen's save does (job 11). */
    private void eat(User user, String foodId, String unitId, double amount) {
        Health.DietRecord r = new Health.DietRecord();
        r.food = Health.of(app.server).catalog.food(foodId);
        r.unit = r.food.unit(unitId);
        r.amount = amount;
        List<Health.DietRecord> diets = Health.of(app.server).member(user).today().diets;
        // The id is 1000 plus the size of the list, so the first record gets 1000 and the second
        // 1001.
        r.id = 1000 + diets.size();
        diets.add(r);
    }

    /** Logged in (the first time) or started again, on the home tab. */
    private User home() {
        // An existing account means an earlier call already signed in, so the app is restarted
        // instead.
        if (app.server.accounts().byMobile.containsKey(MOBILE)) app.restart();
        else app.home(MOBILE);
        // Every caller starts from the home tab.
        app.click(R.id.rl_index_layout);
        app.settle(500);
        return app.server.accounts().byMobile.get(MOBILE);
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The texts under view, in order, joined by spaces. */
    private static String texts(View view) {
        // Collects text depth-first, skipping empty pieces so no double spaces appear. For
        // example, a row holding 1个, 100克 and 223千卡 gives 1个 100克 223千卡.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String t = texts(((ViewGroup) view).getChildAt(i));
            if (!t.isEmpty()) out.append(out.length() > 0 ? " " : "").append(t);
        }
        return out.toString();
    }

    private void tap(View item, int id) {
        item.findViewById(id).performClick();
        app.settle(1200); // the fly-in animation lasts a second
    }

    private RecyclerView page(ViewPager pager, int index) {
        // Reaches the list inside the fragment the adapter returns for that page; that fragment's
        // view must already exist.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.cy_mine_attention_list);
    }

    /** The list's row whose name is name. */
    private static View item(RecyclerView list, String name) {
        // Only the rows the RecyclerView has attached are searched. A row outside them is not
        // found, and the error lists what is there.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_food_name);
            if (label != null && name.contentEquals(label.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no " + name + " in " + AppDriver.dump(list, ""));
    }
}
