/*
 * Drives the sign-in, profile and log-out flows end to end through AppDriver against the backend
 * replacement. The tests assert on the screens reached, toasts, stored preferences and the
 * server's account records. Each test seeds or reads accounts through app.server.accounts(), acts
 * with click, phone and code, waits for a new screen with followWithin, and polls for asynchronous
 * results with until. After each test, stop clears the static WeChat-installed flag and tears the
 * driver down.
 */
package com.jalvitor.bowlhealth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.ProtocolActivity;
import com.jalvitor.bowlhealth.activity.SettingActivity;
import com.jalvitor.bowlhealth.activity.UserInfoStep1Activity;
import com.jalvitor.bowlhealth.application.SmallBowlHealthApplication;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.PhoneCode;
import com.jalvitor.bowlhealth.view.RuleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import backend.User;
import cn.sharesdk.framework.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue #8, jobs 2-5: sign in by SMS code and by WeChat, the three-step health profile, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String MOBILE = "13800000001";
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        // Some tests set this static flag, so it is cleared here for the tests that follow, which
        // expect WeChat to be absent.
        Platform.clientInstalled = false;
        app.stop();
    }

    @Test
    public void job2_signInWithThePhoneNumberAndTheSmsCode() {
        // Seeds an account that already has a profile and registers it by mobile, so the SMS login
        // finds it and routes to HomePageActivity.
        User user = app.server.accounts().newUser("138****0001");
        user.mobile = MOBILE;
        user.profile = profile();
        app.server.accounts().byMobile.put(MOBILE, user);
        Activity entry = app.start(GetVerCodeActivity.class, new Intent());
        phone(MOBILE);
        app.click(R.id.tv_next);
        // The code screen is kept so the test can return to it after opening the protocol.
        Activity login = app.followWithin(5000);
        assertEquals("验证码已发送至138 0000 0001", text(R.id.tv_phone_num));
        app.click(R.id.tv_protocol);
        assertTrue(app.follow() instanceof ProtocolActivity);
        assertEquals("file:///android_asset/xieyi.html", shadowOf((WebView) app.find(R.id.web_protocol)).getLastLoadedUrl());
        // Returns to the code screen without back(), so the protocol screen stays on the driver's
        // stack.
        app.current = login;
        code(app.server.lastSmsCode(MOBILE));
        assertTrue(app.followWithin(5000) instanceof HomePageActivity);
        // Both sign-in screens finish once the home screen opens.
        assertTrue(entry.isFinishing() && login.isFinishing());
        // Checks the session token in the request headers and in the saved user info, the customer
        // token stored locally, and the height from the seeded profile as stored.
        assertEquals(user.token, SmallBowlHealthApplication.headers.get("token"));
        assertEquals(user.token, UserInfoUtils.getLoginUserInfo(app.app).getData().getToken());
        assertEquals(user.customerToken, AppUtil.getString(app.app, "rongYunUserToken", ""));
        assertFalse(ShadowLog.getLogsForTag("连接融云成功").isEmpty());
        assertEquals("175", UserInfoUtils.getLoginUserInfo1(app.app).data.height);
    }

    @Test
    public void aNumberOfTheWrongFormAndAWrongCodeAreRefusedAndACodeIsResentAfterAMinute() {
        app.start(GetVerCodeActivity.class, new Intent());
        phone("1380000000"); // ten digits: the button stays off
        // The clear button stays GONE, and the tap below raises no toast.
        assertEquals(View.GONE, app.find(R.id.rl_clear_num_layout).getVisibility());
        app.click(R.id.tv_next);
        assertNull(ShadowToast.getLatestToast());
        // Eleven digits that the app rejects: a toast is shown, no SMS code is recorded and no
        // screen opens.
        phone("23800000001");
        app.click(R.id.tv_next);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.accounts().smsCodes.isEmpty());
        assertNull(app.follow());

        phone(MOBILE);
        app.click(R.id.tv_next);
        app.followWithin(5000);
        String sent = app.server.lastSmsCode(MOBILE);
        // Clearing the recorded codes lets the test show that the early tap below sends none.
        app.server.accounts().smsCodes.clear();
        app.click(R.id.tv_count_down); // too early
        // Picks a code that is sure to differ from the one sent.
        code(sent.equals("0000") ? "1111" : "0000");
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", AppUtil.getString(app.app, "userInfoResponseJson", ""));
        assertTrue(app.server.accounts().smsCodes.isEmpty());
        // Advances the main looper's clock by 60 s, so the countdown ends and the resend label
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", text(R.id.tv_count_down));
        app.click(R.id.tv_count_down);
        // Waits until the resent code reaches the server.
        until(() -> app.server.lastSmsCode(MOBILE) != null);
        code(app.server.lastSmsCode(MOBILE));
        assertTrue(app.followWithin(5000) instanceof UserInfoStep1Activity); // a new account has no health profile yet
    }

    @Test
    public void job3_signInWithWeChat() {
        Activity entry = app.start(GetVerCodeActivity.class, new Intent());
        // Without the WeChat client, the tap only shows a toast.
        app.click(R.id.iv_wx_login);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        Platform.clientInstalled = true;
        app.click(R.id.iv_wx_login);
        assertTrue(app.followWithin(5000) instanceof UserInfoStep1Activity);
        // The first WeChat login creates exactly one account, keyed by open id.
        assertEquals(1, app.server.accounts().byOpenId.size());
        User user = app.server.accounts().byOpenId.values().iterator().next();
        assertEquals(user.token, SmallBowlHealthApplication.headers.get("token"));
        assertEquals(user.token, UserInfoUtils.getLoginUserInfo(app.app).getData().getToken());
        assertEquals(user.customerToken, AppUtil.getString(app.app, "rongYunUserToken", ""));

        user.profile = profile(); // the same WeChat account, now with its profile
        // Goes back to the entry screen to sign in again with the same account.
        app.current = entry;
        app.click(R.id.iv_wx_login);
        assertTrue(app.followWithin(5000) instanceof HomePageActivity);
        // There is still one account, so the second login reused it.
        assertEquals(1, app.server.accounts().byOpenId.size());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aLoginReplyWithoutItsDataSignsNoOneIn() {
        // Both login endpoints get handlers that return null. The test then expects no new screen
        // and no saved user info after either login.
        app.server.handleOpen(8810, "POST", "/doregister.html", call -> null);
        app.server.handleOpen(8810, "POST", "/thpartylogin.html", call -> null);
        app.start(GetVerCodeActivity.class, new Intent());
        Platform.clientInstalled = true;
        app.click(R.id.iv_wx_login);
        assertNull(app.follow());
        phone(MOBILE);
        app.click(R.id.tv_next);
        app.followWithin(5000);
        code(app.server.lastSmsCode(MOBILE));
        assertNull(app.follow());
        assertEquals("", AppUtil.getString(app.app, "userInfoResponseJson", ""));
    }

    @Test
    public void job4_completeTheThreeStepHealthProfile() {
        // A fresh mobile account has no profile, so the login ends on the first profile step,
        // taken here as current.
        User user = app.loginFromStart(MOBILE);
        Activity step1 = app.current;
        assertEquals("男", text(R.id.tv_man));
        app.click(R.id.rl_woman_layout);
        // The expected dates assume the year wheel opens 18 years back, at January 1.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 18;
        View wheel = app.find(R.id.year);
        wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)); // one year back
        wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        app.settle(300);
        wheel.computeScroll(); // the frame a device would draw ends the wheel's scroll
        assertEquals((year - 1) + "-01-01", text(R.id.tv_birthday));
        View day = app.find(R.id.day);
        assertTrue(day.getHeight() > 0); // the day can be seen and picked
        day.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)); // the 2nd
        day.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        app.settle(300);
        day.computeScroll();
        assertEquals((year - 1) + "-01-02", text(R.id.tv_birthday));
        app.click(R.id.tv_next);

        Activity step2 = app.follow();
        assertEquals("不想运动 偶尔运动 经常运动", text(R.id.tv_want_not_move) + " " + text(R.id.tv_occasional_move) + " "
                + text(R.id.tv_often_move)); // before one is chosen
        RuleView height = app.find(R.id.ruler_view);
        // The height ruler opens at 170, and the label and getCurrentValue agree.
        assertEquals("170 170.0", text(R.id.tv_height) + " " + height.getCurrentValue());
        // Dragging 5 lines takes the height from 170 to 175, which shows the step here is one
        // unit.
        AppDriver.drag(height, 5);
        AppDriver.drag(app.find(R.id.ruler_view2), 10);
        assertEquals("175.0", text(R.id.tv_height));
        app.click(R.id.tv_next);
        // With no activity level chosen, the next step is refused with a toast.
        assertEquals("请选择运动频率", ShadowToast.getTextOfLatestToast());
        app.click(R.id.ll_often_move);
        app.click(R.id.tv_next);

        Activity step3 = app.follow();
        ((ViewGroup) app.find(R.id.ll_position_layout)).getChildAt(1).findViewById(R.id.tv_position).performClick();
        app.click(R.id.tv_soso_sleep);
        app.click(R.id.tv_finish);
        // With no stress level chosen, finishing is refused with a toast.
        assertEquals("请选择您的压力", ShadowToast.getTextOfLatestToast());
        app.click(R.id.tv_little_anxious);
        app.click(R.id.tv_finish);
        assertTrue(app.followWithin(5000) instanceof HomePageActivity);
        // Finishing step 3 closes all three step screens.
        assertTrue(step1.isFinishing() && step2.isFinishing() && step3.isFinishing());
        User.Profile p = user.profile;
        // The server profile holds what was picked: sex 2 after tapping woman, the birthday, 175.0
        // and 70.0 from the rulers, and the codes of the activity, position, sleep and stress
        // options tapped.
        assertEquals("2 " + (year - 1) + "-01-02 175.0 70.0 3 上班族 2 2", p.sex + " " + p.birthday + " " + p.height + " "
                + p.weight + " " + p.sportFrequency + " " + p.occupation + " " + p.sleepQuality + " " + p.pressureRating);

        // After a restart, the stored login routes straight home, and the weight saved locally
        // matches.
        assertTrue(app.restart() instanceof HomePageActivity);
        assertEquals("70.0", UserInfoUtils.getLoginUserInfo1(app.app).data.weight);
    }

    @Test
    public void job5_logOut() {
        // home() seeds a profile and restarts the app, so the test starts on HomePageActivity.
        app.home(MOBILE);
        User user = app.server.accounts().byMobile.get(MOBILE);
        app.click(R.id.rl_mine_layout);
        app.click(R.id.rl_setting_layout);
        app.follow();
        assertEquals(View.VISIBLE, app.find(R.id.tv_exit).getVisibility());
        app.click(R.id.tv_exit);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms the log-out dialog.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(300);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppUtil.getString(app.app, "userInfoResponseJson", ""));
        // The test polls for this token to be cleared, rather than reading it once.
        until(() -> AppUtil.getString(app.app, "rongYunUserToken", "").isEmpty());
        // The server has dropped the user's token.
        assertNull(user.token);
        assertTrue(app.current.isFinishing());

        // With no stored login, the launcher routes back to the code entry screen.
        assertTrue(app.restart() instanceof GetVerCodeActivity);
        app.start(SettingActivity.class, new Intent());
        // The exit button is hidden when no one is signed in.
        assertEquals(View.GONE, app.find(R.id.tv_exit).getVisibility());
    }

    /**
     * The seeded profile. job2 reads its height of 175 back from the local store.
     */
    private static User.Profile profile() {
        User.Profile p = new User.Profile();
        p.sex = "1";
        p.birthday = "1990-01-01";
        p.height = "175";
        p.weight = "70";
        p.sportFrequency = "2";
        return p;
    }

    private void phone(String number) {
        ((EditText) app.find(R.id.edt_phone_num)).setText(number);
    }

    private void code(String digits) {
        // The last child of PhoneCode is taken as the EditText that receives the digits.
        PhoneCode code = app.find(R.id.tv_ver_code);
        ((EditText) code.getChildAt(code.getChildCount() - 1)).setText(digits);
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Drags a ruler from its start by value lines to the left. */
    private void until(BooleanSupplier done) {
        // Polls the condition for up to 5 s of real time, letting the app run for 100 ms between
        // checks, then asserts that it holds.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) app.settle(100);
        assertTrue(done.getAsBoolean());
    }
}
