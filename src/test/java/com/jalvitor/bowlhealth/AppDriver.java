package com.jalvitor.bowlhealth;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.SplashActivity;
import com.jalvitor.bowlhealth.view.PhoneCode;
import com.lzy.okgo.OkGo;
import com.today.step.lib.TodayStepService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import backend.BackendServer;
import backend.User;
import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a user would: the backend replacement behind the proxy setting, the
 * permissions granted on the device, screens started the way the app starts them, taps, and time passing.
 */
public class AppDriver {

    public final BackendServer server = BackendServer.startAsProxy();
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity current;
    private final Deque<ActivityController<?>> screens = new ArrayDeque<>();

    public AppDriver() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        // the system binds a service by starting it and handing its binder to the caller
        Intent step = new Intent(app, TodayStepService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(step, new ComponentName(app, TodayStepService.class),
                Robolectric.buildService(TodayStepService.class, step).create().get().onBind(step));
    }

    /** As on a phone: an activity that no package declares can't start, and the system's permission dialog is there. */
    public void checkActivities() {
        shadowOf(app).checkActivities(true);
        ComponentName dialog = new ComponentName("org.robolectric.permissioncontroller", "GrantPermissionsActivity");
        IntentFilter asks = new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS);
        asks.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialog);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialog, asks);
    }

    public void stop() {
        while (!screens.isEmpty()) screens.pop().pause().stop().destroy(); // else their EventBus subscribers outlive the test
        server.stop();
    }

    /**
     * Lets about ms of real time pass, running the main looper (its clock runs ahead) and the network; on a busy
     * machine it goes on (up to 10 s more) until the app's requests in flight have answered.
     */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        Dispatcher network = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end || network.runningCallsCount() > 0 && System.currentTimeMillis() < end + 10000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts a screen as the system does: an activity that the manifest declares singleTask and that runs already
     * gets the intent in onNewIntent, and the screens above it close.
     */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<?> running = singleTask(type);
        if (running != null) {
            while (screens.peek() != running) screens.pop().pause().stop().destroy();
            running.pause().stop().restart().newIntent(intent).resume().postResume(); // it was covered
        } else {
            screens.push(Robolectric.buildActivity(type, intent).setup());
        }
        current = screens.peek().get();
        settle(300);
        return type.cast(current);
    }

    private ActivityController<?> singleTask(Class<? extends Activity> type) {
        try {
            if (app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        for (ActivityController<?> screen : screens) {
            if (type.isInstance(screen.get()) && !screen.get().isFinishing()) return screen;
        }
        return null;
    }

    /** How many screens of this type are open (started and not finished). */
    public int open(Class<? extends Activity> type) {
        int n = 0;
        for (ActivityController<?> screen : screens) {
            if (type.isInstance(screen.get()) && !screen.get().isFinishing()) n++;
        }
        return n;
    }

    /** Answers the system's dialog for the permissions that the current screen asked for: these are granted, the others refused. */
    public Activity answerPermissions(String... granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        shadowOf(app).getNextStartedActivity(); // the dialog's own intent, answered here
        shadowOf(app).grantPermissions(granted);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            boolean yes = Arrays.asList(granted).contains(request.requestedPermissions[i]);
            results[i] = yes ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return back();
    }

    /** Follows the activity that the current one (or the application) started last; null if none within 3 s. */
    public Activity follow() {
        return followWithin(3000);
    }

    /** Follows the activity started next, waiting up to ms of real time for it; null if none. */
    @SuppressWarnings("unchecked")
    public Activity followWithin(long ms) {
        Intent next = null;
        for (long end = System.currentTimeMillis() + ms; next == null && System.currentTimeMillis() < end; settle(100)) {
            for (Intent i; (i = shadowOf(current).getNextStartedActivity()) != null; ) next = i;
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) next = i;
        }
        if (next == null || next.getComponent() == null) return null;
        try {
            return start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends View> T find(int id) {
        return current.findViewById(id);
    }

    public void click(int id) {
        View view = find(id);
        if (view == null) throw new AssertionError("no view " + current.getResources().getResourceEntryName(id) + " on " + current);
        view.performClick();
        settle(300);
    }

    /** Logs in through the app's own screens, from GetVerCodeActivity, with the code the server sent. */
    public Activity login(String mobile) {
        ((EditText) find(R.id.edt_phone_num)).setText(mobile);
        click(R.id.tv_next);
        followWithin(5000);
        PhoneCode code = find(R.id.tv_ver_code);
        ((EditText) code.getChildAt(code.getChildCount() - 1)).setText(server.lastSmsCode(mobile));
        return followWithin(5000);
    }

    /** From the launcher (first run) through the guide's last page and the login; the server's user. */
    public User loginFromStart(String mobile) {
        start(SplashActivity.class, new Intent());
        settle(1500);
        ViewPager guide = find(R.id.guide_page);
        guide.setCurrentItem(2, false);
        settle(100);
        for (int i = 0; i < guide.getChildCount(); i++) guide.getChildAt(i).performClick(); // only the last page acts
        settle(300);
        follow();
        login(mobile);
        return server.accounts().byMobile.get(mobile);
    }

    /** Starts the app again from the launcher, its screens closed before (as after the app ended), and follows where it routes. */
    public Activity restart() {
        return restart(new Intent());
    }

    /** The same, with the launcher intent that the app (or the system) sends. */
    public Activity restart(Intent launch) {
        while (!screens.isEmpty()) screens.pop().pause().stop().destroy();
        start(SplashActivity.class, launch);
        settle(1500);
        return followWithin(5000);
    }

    /** Logged in (the account already has its health profile on the server) and on HomePageActivity. */
    public HomePageActivity home(String mobile) {
        User user = loginFromStart(mobile);
        user.profile = new User.Profile();
        user.profile.sex = "1";
        user.profile.birthday = "1990-01-01";
        user.profile.height = "175";
        user.profile.weight = "70";
        user.profile.sportFrequency = "2";
        restart();
        return (HomePageActivity) current;
    }

    /** Whether the view shows a picture that Glide loaded (not its placeholder), waiting up to 10 s for it. */
    public boolean pictureShown(ImageView view) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; settle(100)) {
            if (view.getDrawable() != null && view.getDrawable().getCurrent() instanceof GlideBitmapDrawable) return true;
        }
        return false;
    }

    /** Drags a RuleView's scale left by this many lines (the value grows by as many steps). */
    public static void drag(View ruler, int lines) {
        float gap = 10 * ruler.getResources().getDisplayMetrics().density, x = 500;
        long now = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x - lines * gap, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x - lines * gap, 10, 0));
    }

    /** The screen as text: each view's class, size and text, indented by depth. */
    public static String dump(View view, String indent) {
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName())
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view.getId() > 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE) out.append(dump(group.getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    /** Leaves the current screen as the Back key does: it is destroyed and the one started before it shows. */
    public Activity back() {
        for (ActivityController<?> screen : screens) {
            if (screen.get() == current) {
                screens.remove(screen);
                screen.pause().stop().destroy();
                break;
            }
        }
        current = screens.isEmpty() ? null : screens.peek().get();
        settle(300);
        return current;
    }

    /** The lifecycle of a screen that start() opened, e.g. to pause it as the system does when another covers it. */
    public ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity) return screen;
        }
        return null;
    }
}
