package com.jalvitor.bowlhealth;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvitor.bowlhealth.activity.EveryMealActivity;
import com.jalvitor.bowlhealth.activity.EveryMealAnalysicActivity;
import com.jalvitor.bowlhealth.activity.HealthAnswerPageActivity;
import com.jalvitor.bowlhealth.activity.HealthAnswerResultPageActivity;
import com.jalvitor.bowlhealth.activity.HealthAssessmentActivity;
import com.jalvitor.bowlhealth.activity.HealthyDietActivity;
import com.jalvitor.bowlhealth.activity.HeatlthAnswerHistoryListActivity;
import com.jalvitor.bowlhealth.activity.ScientificMealActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Health;
import backend.Older;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 58-60: the screens nothing in the app starts, each started by the intent its code expects. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedJobsTest {

    private static final String MOBILE = "13800000058";
    private final AppDriver app = new AppDriver();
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
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.iv_health_assessment).performClick();
        HealthAnswerPageActivity answers = (HealthAnswerPageActivity) app.follow();
        Older.Estimate sleep = Older.of(app.server).catalog.estimates.get(0);
        int[] picks = {2, 1, 0};
        for (int q = 0; q < picks.length; q++) {
            ViewGroup options = page(sleep.questions.get(q).questionName).findViewById(R.id.ll_answer_text_layout);
            options.getChildAt(picks[q]).findViewById(R.id.rl_answer_text_layout).performClick();
            app.settle(1000);
        }
        answers.getSubTitle().performClick();
        assertTrue(app.followWithin(5000) instanceof HealthAnswerResultPageActivity);
        assertEquals("3", text(R.id.tv_result_score));
        assertEquals("睡眠一般", text(R.id.tv_tips2));
        Older.EstimateRecord saved = Older.of(app.server).member(user).estimates.get(0);
        assertEquals(3, saved.score);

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
        fromDiet.putExtra("fromPage", "fromPage");
        app.start(ScientificMealActivity.class, fromDiet);
        assertEquals(List.of("鸡蛋", "牛奶"), names(R.id.ll_recommand_break_layout));
        app.click(R.id.rl_change_layout);
        assertEquals(List.of("馒头", "牛奶"), names(R.id.ll_recommand_break_layout));
        app.click(R.id.rl_copy_layout);
        AlertDialog copied = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("已成功复制到今日饮食", ((TextView) copied.findViewById(android.R.id.message)).getText().toString());
        Health.Day today = Health.of(app.server).member(user).today();
        assertEquals(6, today.diets.size());

        app.start(HealthyDietActivity.class, new Intent());
        assertEquals(String.valueOf(Math.round(today.intake())), text(R.id.tv_ingestion_today_count));
        assertEquals(List.of("馒头", "牛奶"), names(((RecyclerView) app.find(R.id.cy_heat_list)).getChildAt(0), R.id.ll_diet_layout));

        Intent breakfast = new Intent();
        breakfast.putExtra("mealType", "1");
        app.start(EveryMealActivity.class, breakfast);
        assertEquals(List.of("馒头", "牛奶"), names(R.id.ll_food_layout));
        ((ViewGroup) app.find(R.id.ll_food_layout)).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(1000);
        assertEquals(List.of("牛奶"), names(R.id.ll_food_layout));
        assertEquals(5, today.diets.size());

        app.start(EveryMealAnalysicActivity.class, breakfast);
        assertTrue(text(R.id.tv_suggest).startsWith("早餐摄入"));
    }

    private void login() {
        app.home(MOBILE);
        user = app.server.accounts().byMobile.get(MOBILE);
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private List<String> names(int listId) {
        return names(app.current.getWindow().getDecorView(), listId);
    }

    /** The food names of a list of item_recommand_food_layout / item_diet_layout rows. */
    private static List<String> names(View root, int listId) {
        ViewGroup list = root.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_recommand_food_name);
            if (name == null) name = list.getChildAt(i).findViewById(R.id.tv_diet_title);
            names.add(name.getText().toString());
        }
        return names;
    }

    /** The answer page of the question with this title. */
    private View page(String question) {
        ViewPager pager = app.find(R.id.answer_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView title = pager.getChildAt(i).findViewById(R.id.tv_answer_title);
            if (question.equals(title.getText().toString())) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + question);
    }
}
