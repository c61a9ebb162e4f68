/*
 * Robolectric tests for starting the app: the splash screen's permission flow, the first-run
 * guide, and where it routes each kind of account. Each test drives the app through the shared
 * AppDriver field, which the @Before and @After methods bracket, and reads the fake backend
 * through app.server. Permissions are denied up front with the Robolectric shadow, so the splash
 * screen must ask for them. Which grants the test answers with then decides the route: storage
 * refused closes the app, and location refused still continues. Login tests go on to the profile
 * wizard, the home tabs, or back to the login.
 */
package com.jalvitor.bowlhealth;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.SplashActivity;
import com.jalvitor.bowlhealth.activity.UserInfoStep1Activity;
import com.jalvitor.bowlhealth.fragment.HomeFragment5;
import com.jalvitor.bowlhealth.fragment.IndexFragment;
import com.jalvitor.bowlhealth.fragment.MallFragment;
import com.jalvitor.bowlhealth.fragment.MineFragment;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.User;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: open the app and get routed (first-run guide, session check, the home tabs). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * One fixed number reused by each login test.
     */
    private static final String MOBILE = "13800000001";
    private final AppDriver app = new AppDriver();

    @Before
    public void onADevice() {
        app.checkActivities();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void firstRunAsksForThePermissionsThenShowsTheGuideThenTheLogin() {
        onADeviceWithNothingGranted();
        app.start(SplashActivity.class, new Intent());
        // With nothing granted, the splash screen's first move is the permission request screen.
        assertTrue(app.follow() instanceof PermissionActivity);
        // Granting both returns to the splash screen.
        assertTrue(app.answerPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                instanceof SplashActivity);
        // Settling 1500 ms here, and again at 90, gives the splash screen time before the guide or
        // the next screen is checked.
        app.settle(1500);
        ViewPager guide = app.find(R.id.guide_page);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(3, guide.getAdapter().getCount());
        // Jumps to the last of the three guide pages without animation.
        guide.setCurrentItem(2, false);
        app.settle(100);
        // Clicks every attached pager child rather than picking one, so the last page's child gets
        // the click whatever order they are in.
        for (int i = 0; i < guide.getChildCount(); i++) guide.getChildAt(i).performClick();
        app.settle(300);
        assertTrue(app.follow() instanceof GetVerCodeActivity);
        // Finishing the guide stores the flag under its own name, which refusingOnlyTheLocation
        // presets to skip the guide.
        assertEquals("isFirstInstallApp", AppUtil.getString(app.app, "isFirstInstallApp", ""));
    }

    @Test
    public void refusingStorageClosesTheApp() {
        onADeviceWithNothingGranted();
        SplashActivity splash = app.start(SplashActivity.class, new Intent());
        app.follow();
        // Only location is granted, so storage counts as refused.
        app.answerPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingOnlyTheLocationStillGoesOnToTheLogin() {
        onADeviceWithNothingGranted();
        AppUtil.putString(app.app, "isFirstInstallApp", "isFirstInstallApp"); // the guide was seen before
        app.start(SplashActivity.class, new Intent());
        app.follow();
        app.answerPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.settle(1500);
        // Storage was granted and the guide flag was preset, so the splash screen goes straight to
        // the verification-code login.
        assertTrue(app.follow() instanceof GetVerCodeActivity);
    }

    /** A new install: nothing granted yet. */
    private void onADeviceWithNothingGranted() {
        shadowOf(app.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aLoginWithoutAProfileGoesToItsFirstStepAndRegistersForPush() {
        User user = app.loginFromStart(MOBILE);
        assertTrue(app.current instanceof UserInfoStep1Activity);
        // After a restart the saved session still routes to the first profile step.
        app.restart();
        assertTrue(app.current instanceof UserInfoStep1Activity);
        // The registration ID stored on the backend user must equal the device's push ID.
        assertEquals(JPushInterface.getRegistrationID(app.app), user.registrationId);
    }

    @Test
    public void aLoginWithAProfileOpensTheHomeAndEachTabShowsItsFragment() {
        HomePageActivity home = app.home(MOBILE); // the account has its health profile
        assertShown(IndexFragment.class, home);
        app.click(R.id.rl_index_layout);
        assertShown(HomeFragment5.class, home);
        app.click(R.id.rl_mall_layout);
        assertShown(MallFragment.class, home);
        app.click(R.id.rl_mine_layout);
        assertShown(MineFragment.class, home);
        app.click(R.id.rl_video_layout);
        // The video tab shows the same fragment the home opens with.
        assertShown(IndexFragment.class, home);
    }

    @Test
    public void aTokenLoggedInElsewhereSendsBackToTheLogin() {
        User user = app.loginFromStart(MOBILE);
        // Logging the same user in again on the server leaves this device's session behind.
        app.server.accounts().login(user); // the same account on another device
        app.restart();
        assertTrue(app.current instanceof GetVerCodeActivity);
        // The return to login must also show a toast; only its presence is checked.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Passes only when exactly one child fragment of mainFragment is not hidden, that fragment is
     * of the given type, and its view exists. With none shown, shown stays null and the isInstance
     * check fails with "shown: null".
     */
    private static void assertShown(Class<? extends Fragment> type, HomePageActivity home) {
        Fragment shown = null;
        for (Fragment f : home.mainFragment.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertTrue("two tabs shown", shown == null);
                shown = f;
            }
        }
        assertTrue("shown: " + shown, type.isInstance(shown));
        assertFalse(shown.getView() == null);
    }
}
