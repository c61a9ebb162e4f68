/*
 * Drives the app's "mine" area end to end under Robolectric. An AppDriver logs in, clicks views,
 * follows the screens the app starts and settles the looper. Its server field is an in-process
 * backend whose accounts, shop orders, release record and object store the tests read and change
 * directly. Each test walks one user flow (profile edits, the message centre and service chat,
 * settings, the update download and install, double-back exit, opened push notifications) and
 * asserts both the screen text and the server state. After every test the driver stops and the
 * sdcard tree that downloads land in is deleted.
 */
package com.jalvitor.bowlhealth;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jalvitor.bowlhealth.activity.AboutActivity;
import com.jalvitor.bowlhealth.activity.AddFoodActivity;
import com.jalvitor.bowlhealth.activity.ChangeNickNameActivity;
import com.jalvitor.bowlhealth.activity.FeedBackActivity;
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.ImchatActivity;
import com.jalvitor.bowlhealth.activity.MessageCenterActivity;
import com.jalvitor.bowlhealth.activity.MsgActivity;
import com.jalvitor.bowlhealth.activity.OrderDetailActivity;
import com.jalvitor.bowlhealth.activity.ProtocolActivity;
import com.jalvitor.bowlhealth.activity.SettingActivity;
import com.jalvitor.bowlhealth.activity.SplashActivity;
import com.jalvitor.bowlhealth.activity.UserCenterActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.base.fileprovider.FileProvider7;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import backend.Shop;
import backend.User;
import backend.Videos;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 48-53: my avatar and nickname, messages and customer service, settings, updates, leaving, push jumps. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Login number for every test that calls home; the server's accounts are looked up by it, and
     * the seeded order's address reuses it.
     */
    private static final String MOBILE = "13800000016";
    /** Where "sdcard/..." lands for the app (a device runs it from "/", where sdcard is its external storage). */
    private static final Path SDCARD = Paths.get("sdcard").toAbsolutePath();
    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver and
     * server.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() throws IOException {
        app.stop();
        // Only tests that download an update create this tree, and Files.walk throws on a missing
        // start path.
        if (Files.exists(SDCARD)) {
            try (Stream<Path> files = Files.walk(SDCARD)) {
                // The walk yields a directory before its contents, so reverse order deletes the
                // children first; File.delete fails on a non-empty directory.
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }

    @Test
    public void job48_theAvatarAndNicknameChangeOnTheServerAndShowOnMine() throws IOException {
        app.home(MOBILE);
        // The server's own record, so the later assertions on name and pic see what the app's
        // requests changed without asking again.
        User user = app.server.accounts().byMobile.get(MOBILE);
        app.click(R.id.rl_mine_layout);
        app.click(R.id.iv_user_oval_head);
        assertTrue(app.followWithin(3000) instanceof UserCenterActivity);

        app.click(R.id.rl_user_name_layout);
        ChangeNickNameActivity nick = (ChangeNickNameActivity) app.followWithin(3000);
        ((EditText) app.find(R.id.edt_nick_name)).setText("小碗");
        // On this screen the toolbar subtitle is the save action.
        nick.getSubTitle().performClick();
        // Wait for the screen to close before handing its result back.
        until(nick::isFinishing);
        // Robolectric does not deliver onActivityResult by itself, so the result is passed to the
        // user centre, which then shows the new name.
        returnResult();
        assertEquals("小碗", text(R.id.tv_nick_name));
        assertEquals("小碗", user.name);

        app.click(R.id.rl_user_header_layout);
        // The header tap opens a chooser dialog; its tv_calery entry leads to the image grid.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_calery).performClick();
        ImageGridActivity grid = (ImageGridActivity) app.followWithin(3000);
        // Captured so the picker's result can be matched to the request that started it.
        Intent pick = shadowOf(grid).getNextStartedActivity(); // the system's image picker
        // A real 40x40 red PNG, so the app's crop and upload get bytes they can decode.
        File picked = new File(app.app.getCacheDir(), "face.png");
        Bitmap face = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(grid).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Passes the grid's result to the user centre, which starts the upload.
        returnResult();
        // The record's pic takes this prefix only after the upload reaches the object store, so it
        // is polled.
        until(() -> user.pic.startsWith("http://xiaowan-image.oss-cn-beijing.aliyuncs.com/smallbowhealthApp/"));
        // The crop the app wrote under files/imagepicker; index 0 relies on it being the only file
        // there.
        File cropped = new File(app.app.getFilesDir(), "imagepicker").listFiles()[0];
        // The stored object equals the cropped file, so the upload sent the crop and not the
        // picked original.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), app.server.oss.objects.get(user.pic));
        assertEquals("小碗", user.name);

        app.restart();
        app.click(R.id.rl_mine_layout);
        assertEquals("小碗", text(R.id.tv_user_name));
        ImageView head = app.find(R.id.iv_user_oval_head);
        // Glide shows a placeholder first and loads the picture asynchronously.
        until(() -> head.getDrawable().getCurrent() instanceof GlideBitmapDrawable); // the picture, not the placeholder
    }

    @Test
    public void job49_messagesShowTheirStatesAndTheServiceChatSendsAndLists() {
        app.home(MOBILE);
        app.click(R.id.rl_mine_layout);
        // The unread badge on Mine stays hidden for a new account.
        assertEquals(View.GONE, app.find(R.id.tv_has_message).getVisibility());
        app.click(R.id.rl_messgae_layout);
        assertTrue(app.followWithin(3000) instanceof MessageCenterActivity);
        assertEquals("客服消息", text(R.id.tv_custom_msg_title));
        assertEquals(View.GONE, app.find(R.id.tv_custom_msg_count).getVisibility()); // nothing unread yet
        app.click(R.id.rl_order_msg_layout);
        MsgActivity orders = (MsgActivity) app.followWithin(3000);
        assertEquals("订单消息", orders.getToolbarTitle().getText().toString());
        assertEquals("暂无订单消息", text(R.id.tv_empty_msg_content));
        app.back();
        app.click(R.id.rl_sys_msg_layout);
        app.followWithin(3000);
        assertEquals("暂无系统消息", text(R.id.tv_empty_msg_content));
        app.back();
        app.click(R.id.rl_custom_msg_layout);
        // The customer-service row opens a dialog with the service number; its positive button
        // starts ACTION_DIAL with a tel: URI.
        AlertDialog dial = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("0000-55550100", ((TextView) dial.findViewById(android.R.id.message)).getText().toString());
        dial.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the click's activity start reach the shadow before it is read.
        app.settle(300);
        Intent call = shadowOf(app.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0000-55550100", call.getDataString());

        // the customer service writes: a notification, and the message centre's row shows it unread
        RongIMClient.getInstance().deliver(Conversation.ConversationType.CUSTOMER_SERVICE, ImchatActivity.KEFUID,
                TextMessage.obtain("您好，有什么可以帮您？"));
        // Lets the chat client's receive handler post its notification.
        app.settle(300);
        NotificationManager notifications = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with id 1.
        assertEquals("您好，有什么可以帮您？", shadowOf(shadowOf(notifications).getNotification(1)).getContentText());
        // Back to Mine and into the message centre again, so the customer-service row reloads with
        // the new message.
        app.back();
        app.click(R.id.rl_messgae_layout);
        app.followWithin(3000);
        assertEquals("您好，有什么可以帮您？", text(R.id.tv_custom_msg_content));
        // One unread message counted on the row.
        assertEquals("1", text(R.id.tv_custom_msg_count));
        // its tap opens the chat with the message, and a reply is sent
        Intent open = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
        app.start(ImchatActivity.class, open);
        ((EditText) app.find(R.id.chat_text_et)).setText("我的订单什么时候发货？");
        app.click(R.id.chat_text_send_tv);
        ListView list = app.find(R.id.message_list_view);
        // Two rows in order: the received message, then the sent reply.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("您好，有什么可以帮您？", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.chat_other_text_tv)).getText().toString());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("我的订单什么时候发货？", ((TextView) row.findViewById(R.id.chat_mine_text_tv)).getText().toString());
        // Sending clears the input.
        assertEquals("", text(R.id.chat_text_et));
        app.back();
        // Two backs reach Mine again, so reopening the message centre reloads it.
        app.back();
        app.click(R.id.rl_messgae_layout);
        app.followWithin(3000);
        assertEquals("我的订单什么时候发货？", text(R.id.tv_custom_msg_content));
        // Opening the chat marked the message read.
        assertEquals(View.GONE, app.find(R.id.tv_custom_msg_count).getVisibility()); // nothing unread
    }

    @Test
    public void job50_settingsClearTheCacheAndOpenAboutPrivacyAndFeedback() throws Exception {
        // Glide's instance and disk cache are static; without a reset they would stay tied to an
        // earlier test's app and cache directory.
        freshGlide();
        File cache = Glide.getPhotoCacheDir(app.app);
        // Exactly 1024*1024 = 1,048,576 bytes in Glide's photo cache, which settings show as
        // "1.0MB".
        Files.write(new File(cache, "cached.0").toPath(), new byte[1024 * 1024]);
        app.home(MOBILE);
        app.click(R.id.rl_mine_layout);
        app.click(R.id.rl_setting_layout);
        assertTrue(app.followWithin(3000) instanceof SettingActivity);
        assertEquals("1.0MB", text(R.id.tv_service_type));
        app.click(R.id.rl_clear_layout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the clear run and its toast appear.
        app.settle(100);
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        assertEquals("0.0MB", text(R.id.tv_service_type));
        // The deletion is polled for rather than checked once.
        until(() -> !new File(cache, "cached.0").exists());

        app.click(R.id.rl_about_layout);
        assertTrue(app.followWithin(3000) instanceof AboutActivity);
        // The about page shows "v" followed by the build's version name.
        assertEquals("v" + BuildConfig.VERSION_NAME, text(R.id.tv_version_code));
        app.back();
        app.click(R.id.rl_service_layout);
        assertTrue(app.followWithin(3000) instanceof ProtocolActivity);
        // The privacy entry loads a page bundled in the app's assets.
        assertEquals("file:///android_asset/privacy.html", shadowOf((android.webkit.WebView) app.find(R.id.web_protocol)).getLastLoadedUrl());
        app.back();
        app.click(R.id.rl_help_layout);
        FeedBackActivity feedback = (FeedBackActivity) app.followWithin(3000);
        // An empty submit is refused with a toast, and the screen stays open.
        app.click(R.id.tv_submit);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((EditText) app.find(R.id.edit)).setText("希望增加夜间模式");
        app.click(R.id.tv_submit);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // A successful submit closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void job51_theHomeOffersANewerVersionDownloadsItWithProgressAndInstallsIt() throws IOException {
        // "2" makes the offer optional.
        byte[] apk = publish("2.7.2", "2");
        HomePageActivity home = app.home(MOBILE);
        // The check runs at start and returns asynchronously; the optional offer is the dialog
        // holding tv_update, while the forced one holds tv_must_update.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("v2.7.2", ((TextView) offer.findViewById(R.id.tv_update_version)).getText().toString());
        assertEquals("1.修复已知问题\n2.优化体验", ((TextView) offer.findViewById(R.id.tv_update_cntent)).getText().toString());
        offer.findViewById(R.id.tv_update).performClick();
        // Tapping update opens a download dialog with progress in place of the offer.
        Dialog download = ShadowDialog.getLatestDialog();
        // The download dialog closes when the download completes, showing 100%.
        until(() -> !download.isShowing());
        assertEquals("100%", ((TextView) download.findViewById(R.id.tv_current_progress)).getText().toString());
        // publish made external storage the absolute sdcard path under the working directory, so
        // this relative path names the same file.
        File saved = new File("sdcard/download/smallbowhealth2.7.2.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

        // Install permission is not yet granted, so the app asks for it with a toast and the
        // unknown-sources settings screen.
        assertEquals("请允许安装应用", ShadowToast.getTextOfLatestToast());
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        shadowOf(app.app.getPackageManager()).setCanRequestPackageInstalls(true); // the user allows it
        // Returning from settings makes the app try the install again.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null);
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast()); // no package of this app in the file
        // The failed check starts no installer.
        assertNull(shadowOf(home).getNextStartedActivity());

        // With matching package name and signature registered for the file, the next retry passes
        // the check.
        signAsThisApp(saved);
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI for the file from FileProvider7, not a file URI.
        assertEquals(FileProvider7.getUriForFile(home, saved), install.getData());
    }

    @Test
    public void job51_aFailedForcedDownloadOffersTheUpdateAgain() {
        publish("3.0.0", "1");
        // A null package makes the server unable to serve the download.
        Videos.of(app.server).release.apk = null; // the package can't be had: the download fails
        app.home(MOBILE);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_must_update) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tv_must_update).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        until(() -> !download.isShowing());
        // After the failure the forced offer is still on screen, so the user can try again.
        assertTrue(offer.isShowing());
    }

    @Test
    public void job51_settingsSayWhenCurrentAndAForcedUpdateCannotBeSkipped() throws IOException {
        app.home(MOBILE);
        // No release has been published, so no dialog shown at start holds the update button.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertNull(shown.findViewById(R.id.tv_update)); // the same version
        app.click(R.id.rl_mine_layout);
        app.click(R.id.rl_setting_layout);
        SettingActivity settings = (SettingActivity) app.followWithin(3000);
        app.click(R.id.rl_update_layout);
        // A manual check with no newer version ends in a toast.
        until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        byte[] apk = publish("3.0.0", "1");
        // Granted up front, so the install starts right after the download.
        shadowOf(app.app.getPackageManager()).setCanRequestPackageInstalls(true);
        app.click(R.id.rl_update_layout);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_must_update) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.findViewById(R.id.tv_must_update).isShown());
        // A forced offer hides cancel and can't be dismissed by back or an outside touch.
        assertFalse(offer.findViewById(R.id.tv_cancle).isShown());
        assertFalse(shadowOf(offer).isCancelable() || shadowOf(offer).isCancelableOnTouchOutside());
        offer.findViewById(R.id.tv_must_update).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        // The forced download hides its cancel row.
        assertEquals(View.GONE, download.findViewById(R.id.rl_cancle_down_load_layout).getVisibility());
        until(() -> !download.isShowing());
        // The installer is started from the settings screen that made the check.
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        File saved = new File("sdcard/download/smallbowhealth3.0.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertEquals(FileProvider7.getUriForFile(settings, saved), install.getData());
    }

    @Test
    public void job52_backTwiceWithinTwoSecondsLeavesTheAppOnceShowsTheHint() {
        HomePageActivity home = app.home(MOBILE);
        // The first press only shows the hint.
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2300 ms passes the two-second window, so the next press counts as a first press again.
        app.settle(2300); // too late for the second press
        // Clears the toast record, so the next assertion sees a toast shown again.
        ShadowToast.reset();
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        back(home);
        // A second press inside the window kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        NotificationManager notifications = (NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Leaving clears all notifications.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void job53_anOpenedPushNotificationJumpsToItsPageOrToTheLogin() {
        app.start(SplashActivity.class, new Intent()); // the app runs, nobody logged in
        app.settle(1500);
        // Opened while nobody is logged in, a push leads to the verification-code login.
        opened("{\"data\":{\"plantform\":\"1\",\"type\":\"1\",\"interval\":\"1\"}}");
        assertTrue(app.followWithin(3000) instanceof GetVerCodeActivity);

        app.home(MOBILE);
        User user = app.server.accounts().byMobile.get(MOBILE);
        Shop.Order order = order(user);
        // The interval value is passed to AddFoodActivity as its addFoodType extra.
        opened("{\"data\":{\"plantform\":\"1\",\"type\":\"1\",\"interval\":\"2\"}}");
        AddFoodActivity addFood = (AddFoodActivity) app.followWithin(3000);
        assertEquals("2", addFood.getIntent().getStringExtra("addFoodType"));

        // plantform 3 with type 4 and an orderId opens that order's detail page, which fetches the
        // order by id.
        opened("{\"data\":{\"plantform\":\"3\",\"type\":\"4\",\"orderId\":" + order.id + "}}");
        assertTrue(app.followWithin(3000) instanceof OrderDetailActivity);
        // The detail loads asynchronously, so the order number is polled for.
        until(() -> order.orderSn.equals(text(R.id.tv_order_number)));

        ShadowActivityManager activities = shadowOf((android.app.ActivityManager) app.app.getSystemService(Context.ACTIVITY_SERVICE));
        // An empty process list makes the app look not running to the push handler.
        activities.setProcesses(Collections.emptyList()); // the app is not running: it starts from the launcher
        opened("{\"data\":{\"plantform\":\"1\",\"type\":\"1\",\"interval\":\"3\"}}");
        // The handler then starts the splash screen instead of the target page.
        Intent launch = shadowOf(app.app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(app.restart(launch) instanceof HomePageActivity); // the launcher hands the push on to the home
        // The home forwards the push on, opening add-food with interval 3.
        addFood = (AddFoodActivity) app.follow();
        assertEquals("3", addFood.getIntent().getStringExtra("addFoodType"));
    }

    /** The server offers this version (forceUpdate "1" forced, "2" optional) with a package to download. */
    private byte[] publish(String version, String force) {
        // Changing the server's release record decides what the update check returns.
        Videos.Release release = Videos.of(app.server).release;
        release.versionNumber = version;
        release.forceUpdate = force;
        // 300 KiB of package bytes.
        release.apk = new byte[300 * 1024];
        // A fixed seed gives the same bytes in every run.
        new Random(51).nextBytes(release.apk);
        // Downloads land under the working directory's sdcard, which stop removes after the test.
        ShadowEnvironment.setExternalStorageDirectory(SDCARD);
        // Returns the same array the server serves, for comparing with the saved file.
        return release.apk;
    }

    /** The system's package parser reads this file as this app's package, signed with the installed app's key. */
    private void signAsThisApp(File apk) {
        String name = app.app.getPackageName();
        // Any fixed value works, since the installed app and the archive are given the same one.
        Signature key = new Signature("3082010a0282010100c0ffee");
        // Gives the installed package that signature, for the check to compare against.
        shadowOf(app.app.getPackageManager()).getInternalMutablePackageInfo(name).signatures = new Signature[] {key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = name;
        archive.signatures = new Signature[] {key};
        // Keyed by absolute path, so the app's archive lookup on the saved file returns this info.
        shadowOf(app.app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
    }

    private static void back(Activity activity) {
        // A real key press sends down then up, so handlers on either event see it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** JPush's broadcast for a notification the user opened, with its extras JSON. */
    private void opened(String extra) {
        // setPackage limits delivery to this app's own receivers.
        app.app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra));
        // Lets the receiver run and start its activity.
        app.settle(300);
    }

    /** An order of the user's, as the shop keeps it. */
    private Shop.Order order(User user) {
        Shop.Order order = new Shop.Order();
        // The push JSON in job53 refers to this id.
        order.id = 5301;
        order.userId = user.id;
        order.orderSn = "201901010000005301";
        order.createTime = System.currentTimeMillis();
        // Waiting to be shipped.
        order.state = Shop.WAIT_SEND;
        order.address = new Shop.Address();
        order.address.memberName = "张三";
        order.address.mobile = MOBILE;
        order.address.addAll = "浙江省杭州市上城区";
        order.address.addArea = "示例路1号";
        order.address.addressInfo = "3单元501";
        // Built from a string, so the amount stays exactly 29.90.
        order.moneyProduct = new BigDecimal("29.90");
        order.moneyLogistics = BigDecimal.ZERO;
        // Keyed by id, so the order detail request finds it.
        app.server.shop.orders.put(order.id, order);
        return order;
    }

    /** As in a new process: no Glide, nor its disk cache, left from an earlier test's app (they are static). */
    private static void freshGlide() throws ReflectiveOperationException {
        // tearDown is private, so reflection is used to drop the static Glide instance.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        // Clearing the static wrapper makes the next disk cache be built on this test's cache
        // directory.
        Field wrapper = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        wrapper.set(null, null);
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Goes back from the current screen (it has set its result) and hands its result to the one that started it. */
    private void returnResult() {
        // Taken before back, which changes the current screen.
        Activity from = app.current;
        // receiveResult finds the request by the intent that started the screen, then delivers
        // that screen's result code and data.
        shadowOf(app.back()).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        app.settle(300);
    }

    private void until(BooleanSupplier done) {
        // A ten-second wall-clock limit; a condition still false then fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each wait runs the looper for 100 ms, so asynchronous work moves forward between
            // checks.
            app.settle(100);
        }
    }
}
