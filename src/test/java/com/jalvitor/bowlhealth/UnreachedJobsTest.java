/*
 * Robolectric tests for screens the app never starts itself; each test starts them with the intent
 * extras their code reads. Every test first logs in through the shared AppDriver and caches the
 * backend User. It then works a screen by clicks, drags and dialogs, and checks both the views and
 * the fake server's records (Older, Health, Shop) that the same flow changed. The helpers host
 * fragments inside an activity, read texts from rows, and find pager pages by title. One helper
 * waits on the OkGo dispatcher so a network reply is already queued when a screen is left.
 */
package com.jalvitor.bowlhealth;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.jalvitor.bowlhealth.activity.BodyCustomActivity;
import com.jalvitor.bowlhealth.activity.BodyCustomDetailActivity;
import com.jalvitor.bowlhealth.activity.BuringFatThridActivty;
import com.jalvitor.bowlhealth.activity.BuringFatActivty;
import com.jalvitor.bowlhealth.activity.BuringFatActivty2;
import com.jalvitor.bowlhealth.activity.ConsumSportActivity;
import com.jalvitor.bowlhealth.activity.DialyAnalysisActivity;
import com.jalvitor.bowlhealth.activity.EveryMealActivity;
import com.jalvitor.bowlhealth.activity.EveryMealAnalysicActivity;
import com.jalvitor.bowlhealth.activity.HealthAnswerPageActivity;
import com.jalvitor.bowlhealth.activity.HealthAnswerResultPageActivity;
import com.jalvitor.bowlhealth.activity.HealthAssessmentActivity;
import com.jalvitor.bowlhealth.activity.HealthyDietActivity;
import com.jalvitor.bowlhealth.activity.HeatlthAnswerHistoryListActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.ScientificMealActivity;
import com.jalvitor.bowlhealth.activity.ScientificNurseryActivity;
import com.jalvitor.bowlhealth.activity.ScientificNurseryDetailActivity;
import com.jalvitor.bowlhealth.activity.SelectAddressActivity;
import com.jalvitor.bowlhealth.activity.SetSelfStepCountActivity;
import com.jalvitor.bowlhealth.activity.SportHealthActivity;
import com.jalvitor.bowlhealth.activity.StressRelieverTipsActivity;
import com.jalvitor.bowlhealth.activity.TrainVideoActivity;
import com.jalvitor.bowlhealth.activity.WeightRecordActivity;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.fragment.FoodFragment;
import com.jalvitor.bowlhealth.fragment.HomeFragment3;
import com.jalvitor.bowlhealth.fragment.HomeFragmnet;
import com.jalvitor.bowlhealth.fragment.HomeFragmnet2;
import com.jalvitor.bowlhealth.fragment.HotDiscoveryFragment;
import com.jalvitor.bowlhealth.fragment.MallFragment2;
import com.jalvitor.bowlhealth.fragment.PsychologicalFragment;
import com.jalvitor.bowlhealth.fragment.TodayBuringFatFragment;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Health;
import backend.Older;
import backend.Shop;
import backend.User;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 58-60: the screens nothing in the app starts, each started by the intent its code expects. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedJobsTest {

    /**
     * A number only this class logs in with.
     */
    private static final String MOBILE = "13800000058";
    private final AppDriver app = new AppDriver();
    /**
     * Set by login(); null until then, so sport() and the server lookups must come after it.
     */
    private User user;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void job58AnswerAQuestionnaireThenSeeTheResultAndTheHistory() {
        login();
        app.start(HealthAssessmentActivity.class, new Intent());
        RecyclerView list = app.find(R.id.cy_all_nutrient_list);
        // The assessment list holds two entries; the first row's image opens the questionnaire.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.iv_health_assessment).performClick();
        HealthAnswerPageActivity answers = (HealthAnswerPageActivity) app.follow();
        // The first estimate in the server catalog; its question titles are used to find the
        // matching answer pages.
        Older.Estimate sleep = Older.of(app.server).catalog.estimates.get(0);
        // Option positions for the first three questions: the third, second and first answer. With
        // these picks the test expects a score of 3.
        int[] picks = {2, 1, 0};
        for (int q = 0; q < picks.length; q++) {
            // Pages are found by title, not by pager index, because page() searches only the
            // pager's attached children.
            ViewGroup options = page(sleep.questions.get(q).questionName).findViewById(R.id.ll_answer_text_layout);
            options.getChildAt(picks[q]).findViewById(R.id.rl_answer_text_layout).performClick();
            app.settle(1000);
        }
        // The subtitle submits the answers; the result screen must open within 5000 ms.
        answers.getSubTitle().performClick();
        assertTrue(app.followWithin(5000) instanceof HealthAnswerResultPageActivity);
        assertEquals("3", text(R.id.tv_result_score));
        assertEquals("睡眠一般", text(R.id.tv_tips2));
        // The server's first saved record has the same score as the screen shows.
        Older.EstimateRecord saved = Older.of(app.server).member(user).estimates.get(0);
        assertEquals(3, saved.score);

        // The history list's first row repeats the score and reopens the same result.
        app.start(HeatlthAnswerHistoryListActivity.class, new Intent());
        View row = ((RecyclerView) app.find(R.id.cy_history_list)).getChildAt(0);
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
        row.findViewById(R.id.rl_item_layout).performClick();
        assertTrue(app.follow() instanceof HealthAnswerResultPageActivity);
        assertEquals("3", text(R.id.tv_result_score));
    }

    @Test
    public void job59CopyAMealPlanIntoTodayThenReviewAndDeleteABreakfastFood() {
        login();
        Intent fromDiet = new Intent();
        // The screen is started the way the diet page starts it, with fromPage set.
        fromDiet.putExtra("fromPage", "fromPage");
        app.start(ScientificMealActivity.class, fromDiet);
        assertEquals(List.of("鸡蛋", "牛奶"), names(R.id.ll_recommand_break_layout));
        // Changing the plan swaps the breakfast from egg and milk to steamed bun and milk.
        app.click(R.id.rl_change_layout);
        assertEquals(List.of("馒头", "牛奶"), names(R.id.ll_recommand_break_layout));
        app.click(R.id.rl_copy_layout);
        AlertDialog copied = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("已成功复制到今日饮食", ((TextView) copied.findViewById(android.R.id.message)).getText().toString());
        // today is the server's live Day object, so the later size check at 293 sees the deletion
        // without fetching it again.
        Health.Day today = Health.of(app.server).member(user).today();
        // After the copy, today holds six diet records.
        assertEquals(6, today.diets.size());

        app.start(HealthyDietActivity.class, new Intent());
        // The day's intake total, rounded, must match the screen's count.
        assertEquals(String.valueOf(Math.round(today.intake())), text(R.id.tv_ingestion_today_count));
        View meals = ((RecyclerView) app.find(R.id.cy_heat_list)).getChildAt(0);
        assertEquals(List.of("馒头", "牛奶"), names(meals, R.id.ll_diet_layout));
        ViewGroup head = (ViewGroup) ((ViewGroup) meals.findViewById(R.id.rl_dieat_layout1)).getChildAt(0);
        assertEquals("早餐", ((TextView) head.getChildAt(0)).getText().toString()); // which meal the rows are

        Intent breakfast = new Intent();
        // mealType "1" opens the breakfast rows, the same two foods the header at 283 labels 早餐.
        breakfast.putExtra("mealType", "1");
        app.start(EveryMealActivity.class, breakfast);
        assertEquals(List.of("馒头", "牛奶"), names(R.id.ll_food_layout));
        ((ViewGroup) app.find(R.id.ll_food_layout)).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A long click on the first food opens a confirm dialog; its positive button deletes that
        // food, leaving only milk and five records for the day.
        app.settle(1000);
        assertEquals(List.of("牛奶"), names(R.id.ll_food_layout));
        assertEquals(5, today.diets.size());

        app.start(EveryMealAnalysicActivity.class, breakfast);
        assertTrue(text(R.id.tv_suggest).startsWith("早餐摄入"));

        app.start(DialyAnalysisActivity.class, new Intent()); // the old report: carbohydrate and fat each their own total
        // The water-height field ends in grams and must differ from the fat field, so each shows
        // its own total.
        assertTrue(text(R.id.tv_water_height).endsWith("克"));
        assertNotEquals(text(R.id.tv_fat_height), text(R.id.tv_water_height));
    }

    @Test
    public void job60ExerciseRecordsAreListedEditedAndDeleted() {
        login();
        // A record of 30 in unit "11" of sport "1", which the list shows as 慢跑.
        Health.SportRecord run = sport("1", "11", 30);
        app.start(SportHealthActivity.class, new Intent());
        assertEquals(List.of("慢跑"), texts(app.find(R.id.ll_sport_layout), R.id.tv_diet_title));
        // The sport screen's summary text starts with the amount still to be made up.
        assertTrue(text(R.id.tv_need_cost_heat).startsWith("需要补充"));

        app.start(ConsumSportActivity.class, new Intent());
        ViewGroup rows = app.find(R.id.ll_sport_layout);
        rows.getChildAt(0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // Dragging the edit ruler 15 lines moves 30 to 45, one unit per line here.
        AppDriver.drag(edit.findViewById(R.id.ruler_view), 15);
        edit.findViewById(R.id.tv_save).performClick();
        app.settle(1000);
        // run is the same object the server holds, so the save is checked on it directly.
        assertEquals(45, run.amount, 0.001);
        assertEquals(List.of("45分钟"), texts(rows, R.id.tv_recommand_food_weight));
        rows.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(1000);
        // After the delete the day has no sports left and the empty layout is visible.
        assertTrue(Health.of(app.server).member(user).today().sports.isEmpty());
        assertEquals(View.VISIBLE, app.find(R.id.rl_empty_layout).getVisibility());
    }

    @Test
    public void job60WeightRecordsCompareTheLatestWithTheFirst() {
        login();
        app.start(WeightRecordActivity.class, new Intent());
        recordWeight(55); // 65 + 5.5
        recordWeight(40); // 65 + 4
        // Per the comments above, the first record is 70.5 and the latest 69. The latest is 1.5
        // lighter, so the comparison reads lighter by 1.5.
        assertEquals("比原来轻", text(R.id.tv_weight_compare));
        assertEquals("1.5", text(R.id.tv_compare_result));
        assertEquals("69kg", text(R.id.tv_now_weight));
        // Both records stay on the server, and the profile weight takes the latest value.
        assertEquals(2, Older.of(app.server).member(user).weights.size());
        assertEquals("69", user.profile.weight);
    }

    @Test
    public void job60TheStepGoalIsSavedAndTheOldHomeShowsIt() {
        HomePageActivity home = login();
        Intent intent = new Intent();
        intent.putExtra("mSetSelfStepCount", "10000");
        SetSelfStepCountActivity goal = app.start(SetSelfStepCountActivity.class, intent);
        ((SeekBar) app.find(R.id.seek_bar)).setProgress(40);
        assertEquals("9200步", text(R.id.tv_set_self_step_count));
        goal.getSubTitle().performClick();
        app.settle(1000);
        assertTrue(goal.isFinishing());
        assertEquals(9200, Older.of(app.server).member(user).stepGoal);

        // Points the driver back at the home before hosting the old fragment there.
        app.current = home;
        // Set before hosting, so the old home shows the 9200 goal and stores 4321 as today's
        // steps.
        home.mstepCount = 4321;
        View old = host(home, new HomeFragmnet2());
        assertEquals("目标：9200", ((TextView) old.findViewById(R.id.tv_set_self_step_count)).getText().toString());
        assertEquals(4321, Health.of(app.server).member(user).today().steps);
    }

    @Test
    public void job60NursingArticlesOpenTheirDetail() {
        login();
        app.start(ScientificNurseryActivity.class, new Intent());
        ViewGroup hot = app.find(R.id.ll_current_hot_layout);
        // The hot list shows two articles and the common-problem list has one.
        assertEquals(List.of("颈椎的日常养护", "护眼小知识"), texts(hot, R.id.tv_current_hot));
        assertEquals(1, ((RecyclerView) app.find(R.id.cy_common_problem_list)).getAdapter().getItemCount());
        // The first hot article's image opens its detail, with its description and two symptom
        // rows.
        hot.getChildAt(0).findViewById(R.id.iv_current_hot).performClick();
        assertTrue(app.follow() instanceof ScientificNurseryDetailActivity);
        assertEquals("久坐低头容易让颈椎劳损。", text(R.id.tv_desc));
        assertEquals(List.of("颈肩酸痛", "头晕手麻"), texts(app.find(R.id.ll_symptoms_layout), R.id.tv_nursed));
    }

    @Test
    public void job60FatBurnChartsShowWhatTheRecordsBurn() {
        login();
        sport("1", "11", 60);
        // The expected burn is computed from today's records and the user's body by the server's
        // own helper, then compared with the today fragment's kcal text.
        int burnt = Health.reduceFat(Health.of(app.server).member(user).today(), Health.body(user));
        BuringFatActivty2 charts = app.start(BuringFatActivty2.class, new Intent());
        View today = fragment(charts, TodayBuringFatFragment.class).getView();
        assertEquals(String.valueOf(burnt), ((TextView) today.findViewById(R.id.tv_coustom_kcal)).getText().toString());

        BuringFatActivty history = app.start(BuringFatActivty.class, new Intent());
        // Pressing the history tab shows secoondFragment, whose status reads 燃烧.
        app.click(R.id.tv_history);
        app.settle(1000);
        assertEquals("燃烧", ((TextView) history.secoondFragment.getView().findViewById(R.id.tv_statue)).getText().toString());
    }

    @Test
    public void job60BodyCustomTrainingPlaysTheVideoFeed() {
        login();
        BodyCustomActivity custom = app.start(BodyCustomActivity.class, new Intent());
        app.click(R.id.tv_start_body_custom); // 定制: the wizard's height step, for the profile's sex and birthday
        BuringFatThridActivty height = (BuringFatThridActivty) app.follow();
        // The height step receives the profile's sex and birthday as the extras "sex" and "age".
        assertEquals("1 1990-01-01", height.getIntent().getStringExtra("sex") + " " + height.getIntent().getStringExtra("age"));
        // follow() moved the driver to the height step, so it is pointed back at the custom screen
        // before the next click.
        app.current = custom;
        app.click(R.id.tv_gon_on_train);
        app.follow();
        app.click(R.id.tv_see_plan_detail);
        assertTrue(app.follow() instanceof BodyCustomDetailActivity);
        app.click(R.id.rl_start_plan_layout);
        assertTrue(app.follow() instanceof TrainVideoActivity);
        app.settle(1000);
        ViewPager pages = app.find(R.id.train_view_pager);
        // The training pager has at least one page, and the last child of the first page's
        // container is the video view.
        assertTrue(pages.getAdapter().getCount() > 0);
        ViewGroup first = ((ViewGroup) pages.getChildAt(0)).findViewById(R.id.container);
        assertTrue(first.getChildAt(first.getChildCount() - 1) instanceof IjkVideoView);
    }

    @Test
    public void job60OldHomesShowTodayAndSaveTheEnergyGoal() {
        HomePageActivity home = login();
        app.current = home;
        View old = host(home, new HomeFragmnet());
        old.findViewById(R.id.rl_setting_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picks the self-set energy option, enters 1800 and confirms; the server then stores goal
        // type "2" and the fragment shows the 1800 goal.
        dialog.findViewById(R.id.rl_self_heat_layout2).performClick();
        ((EditText) dialog.findViewById(R.id.edt_self_heat)).setText("1800");
        dialog.findViewById(R.id.tv_confim).performClick();
        app.settle(1000);
        assertEquals("2", Health.of(app.server).member(user).goalType);
        assertEquals("目标：1800", ((TextView) old.findViewById(R.id.tv_aims_count)).getText().toString());

        Intent plan = new Intent();
        // subjectId "2" selects the plan whose copied breakfast the food fragment lists as egg and
        // steamed bun.
        plan.putExtra("subjectId", "2");
        app.start(ScientificMealActivity.class, plan);
        app.click(R.id.rl_copy_layout);
        app.settle(1000);
        app.current = home;
        View food = host(home, new FoodFragment());
        assertEquals("鸡蛋、馒头", ((TextView) food.findViewById(R.id.tv_suggest_break_food)).getText().toString());

        View third = host(home, new HomeFragment3());
        ViewPager pages = third.findViewById(R.id.viewPager_content);
        // HomeFragment3 opens on the food tab; pressing the psychological layout switches the
        // pager to PsychologicalFragment.
        assertTrue(((TabFragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof FoodFragment);
        third.findViewById(R.id.rl_psychological_layout).performClick();
        Fragment psychological = ((TabFragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        assertTrue(psychological instanceof PsychologicalFragment);
        // Settling 300 ms before the psychological fragment's view is used.
        app.settle(300);
        psychological.getView().findViewById(R.id.rl_know_things_layout).performClick();
        assertTrue(app.follow() instanceof StressRelieverTipsActivity);
    }

    @Test
    public void screensLeftBeforeTheirReplyArrivesLetItGo() {
        login();
        // Each fragment is hosted in a blank activity, its request is allowed to finish, and the
        // screen is left with back. The test passes if delivering the late reply throws nothing.
        for (Fragment left : List.of(new PsychologicalFragment(), HotDiscoveryFragment.getIntance())) {
            FragmentActivity host = app.start(FragmentActivity.class, new Intent());
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
            answered(); // the reply is in and waits for the main looper
            app.back();
        }
    }

    @Test
    public void job60TheWarehouseMallSellsFromTheNearestWarehouse() {
        login();
        LocationManager locations = (LocationManager) app.app.getSystemService(Context.LOCATION_SERVICE);
        // Location is turned on, then a GPS fix near 30.27, 120.15 is simulated before the mall
        // fragment is hosted.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        FragmentActivity host = app.start(FragmentActivity.class, new Intent());
        View mall = host(host, new MallFragment2());
        app.settle(1000);
        // From that fix the mall picks 西湖微仓 and lists three products.
        assertEquals("西湖微仓", ((TextView) mall.findViewById(R.id.tv_defalut_micro_house_name)).getText().toString());
        RecyclerView products = mall.findViewById(R.id.cy_mall_product_list);
        assertEquals(3, products.getAdapter().getItemCount());
        // Adding the first product puts goods 101 in the server cart and sets the cart badge to 1.
        products.getChildAt(0).findViewById(R.id.rl_add_to_shop_car_layout).performClick();
        app.settle(1000);
        assertEquals(101, app.server.shop.members.get(user.id).cart.get(0).goodsId);
        assertEquals("1", ((TextView) mall.findViewById(R.id.tv_mall_shop_car_count)).getText().toString());

        Shop.Address shanghai = new Shop.Address();
        shanghai.adcode = "310115";
        shanghai.latitude = "31.23";
        shanghai.longitude = "121.47";
        shanghai.addAll = "上海市浦东新区";
        // Adds an address in Shanghai to the member's server address book.
        app.server.shop.members.get(user.id).addresses.add(shanghai);
        Intent intent = new Intent();
        intent.putExtra("cityName", "杭州市");
        // The select screen is started for 杭州市; clicking its first address row switches the mall,
        // still hosted, to 浦东微仓.
        app.start(SelectAddressActivity.class, intent);
        ((ViewGroup) app.find(R.id.ll_mine_address_layout)).getChildAt(0).findViewById(R.id.rl_item_layout).performClick();
        app.settle(1000);
        assertEquals("浦东微仓", ((TextView) mall.findViewById(R.id.tv_defalut_micro_house_name)).getText().toString());
    }

    /**
     * Polls every 10 ms until the OkGo client's dispatcher has no running calls, for at most 10000
     * ms, and returns silently on timeout. An interrupt is rethrown unchecked.
     */
    private static void answered() {
        Dispatcher network = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (long end = System.currentTimeMillis() + 10000; network.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Opens the home for MOBILE and caches the server's User for that number in the user field.
     */
    private HomePageActivity login() {
        HomePageActivity home = app.home(MOBILE);
        user = app.server.accounts().byMobile.get(MOBILE);
        return home;
    }

    /** A sport record saved today (as the food and sport screens save them). */
    private Health.SportRecord sport(String sportId, String unitId, double amount) {
        Health health = Health.of(app.server);
        Health.SportRecord r = new Health.SportRecord();
        r.sport = health.catalog.sport(sportId);
        r.unit = r.sport.unit(unitId);
        r.amount = amount;
        // Ids start at 900 and grow with the day's sport count: the first record is 900, the
        // second 901.
        r.id = 900 + health.member(user).today().sports.size();
        health.member(user).today().sports.add(r);
        return r;
    }

    /**
     * Opens the weight dialog, drags its ruler by the given number of lines, and confirms.
     */
    private void recordWeight(int lines) {
        app.click(R.id.tv_record_weight);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.drag(dialog.findViewById(R.id.ruler_view2), lines);
        dialog.findViewById(R.id.tv_confirm).performClick();
        app.settle(1000);
    }

    /** Drags a ruler by whole lines towards higher values. */
    /** Shows a fragment in its host activity, as Android would run it there; its view. */
    private View host(FragmentActivity activity, Fragment fragment) {
        // commitNow adds the fragment synchronously, so its view exists once the settle returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        app.settle(1000);
        return fragment.getView();
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first attached fragment of the type, or fails the test if none exists.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads the TextView with the given id from each direct child, in order; every child must
     * contain one.
     */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private List<String> names(int listId) {
        // Searches the driver's current activity, so app.current must point at the screen under
        // test.
        return names(app.current.getWindow().getDecorView(), listId);
    }

    /** The food names of a list of item_recommand_food_layout / item_diet_layout rows. */
    private static List<String> names(View root, int listId) {
        ViewGroup list = root.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_recommand_food_name);
            // Rows of the other layout have no recommend-name view, so the diet title is read
            // instead.
            if (name == null) name = list.getChildAt(i).findViewById(R.id.tv_diet_title);
            names.add(name.getText().toString());
        }
        return names;
    }

    /** The answer page of the question with this title. */
    private View page(String question) {
        ViewPager pager = app.find(R.id.answer_viewpager);
        // Only pages the pager has attached are searched; a title not found fails the test.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.tv_answer_title);
            if (question.equals(title.getText().toString())) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + question);
    }
}
