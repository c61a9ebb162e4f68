/*
 * Runs the settings screen: it shows the image cache size and lets the user clear the cache, open
 * the about, protocol or feedback screens, log out, or check for an app update. The update path
 * runs from checkUpdate to showUpdateDialog to startDownLoadApp. The download posts progress and
 * completion messages to downLoadApkHandler, which calls installApk. On Android O and later
 * without install permission, it first opens the unknown-sources settings screen, and that
 * screen's result returns through onActivityResult. saveApkFile, fileLength and the two dialog
 * fields carry state between these steps.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.CheckUpdateResponseBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.ImageCatchUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zhy.base.fileprovider.FileProvider7;

import io.rong.imlib.RongIMClient;

import java.io.File;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.rl_update_layout)
    RelativeLayout rlUpdateLayout;
    @BindView(R.id.rl_clear_layout)
    RelativeLayout rlClearLayout;
    @BindView(R.id.rl_about_layout)
    RelativeLayout rlAboutLayout;
    @BindView(R.id.rl_service_layout)
    RelativeLayout rlServiceLayout;
    @BindView(R.id.rl_help_layout)
    RelativeLayout rlHelpLayout;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    /**
     * This text view shows the image cache size: it is filled in onCreate and reset after the
     * cache is cleared.
     */
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;

    /**
     * Null when nobody is logged in; it is read again on the help tap, so a login made after
     * onCreate is seen.
     */
    private UserInfoResponseBean loginUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("设置");
        }

        // 浅色状态栏，布局延伸到状态栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        String cacheSize = ImageCatchUtil.getInstance().getCacheSize(this);
        System.out.println("cacheSize:: " + cacheSize);
        tvServiceType.setText(cacheSize);

        // The logout button appears only when a stored login exists.
        loginUserInfo = UserInfoUtils.getLoginUserInfo(this);
        if (loginUserInfo == null) {
            tvExit.setVisibility(View.GONE);
        } else {
            tvExit.setVisibility(View.VISIBLE);
        }
        AppUtil.getString(this, "openDebugApi", "false");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch is on resultCode, and each branch checks the request code. A non-OK result is
        // not taken as a refusal: the default branch asks the package manager directly and
        // installs if permission is now granted.
        switch (resultCode) {//resultCode为回传的标记
            case RESULT_OK:
                if (requestCode == GET_UNKNOWN_APP_SOURCES) {
                    // 申请成功
                    installApk();
                }
                break;
            default:
                // canRequestPackageInstalls exists only from API 26, hence the version check
                // before calling it.
                if (requestCode == GET_UNKNOWN_APP_SOURCES && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = getPackageManager().canRequestPackageInstalls();
                    if (!b) {
                        //提示没有权限
                        Log.e("申请权限", "没有赋予 未知来源安装权限");
                        Toast.makeText(this, "没有赋予 未知来源安装权限", Toast.LENGTH_SHORT).show();
                    } else {
                        installApk();
                    }
                }
                break;
        }
    }

    /**
     * One handler serves six views, and view.getId() picks the branch; any other id falls through
     * and does nothing.
     */
    @OnClick({R.id.rl_clear_layout, R.id.rl_about_layout, R.id.rl_service_layout, R.id.rl_update_layout, R.id.tv_exit, R.id.rl_help_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clear_layout:
                // 清理图片加载缓存
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确定清除缓存？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ImageCatchUtil.getInstance().clearImageAllCache(SettingActivity.this);
                        Toast.makeText(SettingActivity.this, "清除完成", Toast.LENGTH_SHORT).show();
                        // The label is set straight to zero rather than measuring the cache size
                        // again after clearing.
                        tvServiceType.setText("0.0MB");
                    }
                });
                builder.show();
                break;
            case R.id.rl_about_layout:
                Intent intent2 = new Intent(this, AboutActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_service_layout:
                Intent intent1 = new Intent(this, ProtocolActivity.class);
                intent1.putExtra("service", "service");
                startActivity(intent1);
                break;
            case R.id.rl_help_layout:
                // Feedback needs a logged-in user, so without one the user goes to the
                // verification-code screen instead.
                loginUserInfo = UserInfoUtils.getLoginUserInfo(this);
                if (loginUserInfo == null) {
                    startActivity(new Intent(SettingActivity.this, GetVerCodeActivity.class));
                } else {
                    Intent intent = new Intent(SettingActivity.this, FeedBackActivity.class);
                    startActivity(intent);
                }

                break;
            // 检查更新
            case R.id.rl_update_layout:
                checkUpdate();
                break;
            // 退出当前账号
            case R.id.tv_exit:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setMessage("确定退出登录？");
                builder1.setNegativeButton("取消", null);
                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 请求登出接口，并清空本地保存的用户信息
                        OkGo.<String>post("http://api.service.example:8810/logout.html").execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // 登出后  将融云的状态变为离线
                                BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                                if (baseResponseBean != null && baseResponseBean.code == 200) {
                                    RongIMClient.getInstance().logout();
                                    AppUtil.putString(SettingActivity.this, "rongYunUserToken", "");
                                    finish();
                                } else if (baseResponseBean != null) {
                                    Toast.makeText(SettingActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // The toast, clearing the stored user JSON and finish() run at once after
                        // the request is queued, so local logout does not depend on the server
                        // reply.
                        Toast.makeText(SettingActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                        AppUtil.putString(SettingActivity.this, "userInfoResponseJson", "");
                        finish();
                    }
                });
                builder1.show();
                break;
        }
    }

    /**
     * Shows a loading dialog, posts the current version, decrypts the reply and either opens the
     * update dialog or reports that the app is up to date.
     */
    private void checkUpdate() {
        // 检查更新
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        // 开始请求数据
        String uploadJsonAndRsaEncyrpt = UploadParamsUtils.checkUpdate(AppUtil.getVersion(this));

        OkGo.<String>post(Constant.BaseUrl + "/version/check").upJson(uploadJsonAndRsaEncyrpt).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog is dismissed in both onSuccess and onError, so it does not
                // stay on screen after either outcome.
                loadingDialogUtil.dismiss();
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                CheckUpdateResponseBean checkUpdateResponseBean = JsonUtils.getCheckUpdateResponseBean(decryptJson);
                if (checkUpdateResponseBean != null && checkUpdateResponseBean.data != null) {
                    // needUpdate is compared as a string: "true" opens the dialog, "false" shows
                    // the up-to-date toast, and any other value does nothing. The description's
                    // literal backslash-n pairs become real line breaks, so "a\nb" as sent
                    // displays on two lines.
                    if (checkUpdateResponseBean.data.needUpdate.equals("true")) {
                        showUpdateDialog(checkUpdateResponseBean.data.forceUpdate, checkUpdateResponseBean.data.downUrl, checkUpdateResponseBean.data.versionNumber, checkUpdateResponseBean.data.dicript.replace("\\n", "\n"));
                    } else if (checkUpdateResponseBean.data.needUpdate.equals("false")) {
                        Toast.makeText(SettingActivity.this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });

    }

    private AlertDialog alertDialog;
    private AlertDialog dowanLoadalertDialog;


    /**
     * The first parameter receives forceUpdate from the response: "2" means optional and "1" means
     * forced. Any other value leaves both button layouts as they were inflated.
     */
    private void showUpdateDialog(String needUpdate, String downUrl, String versionNumber, String dicription) {

        alertDialog = new AlertDialog.Builder(this, R.style.transparentFrameWindowStyle).create();
        View inflate = View.inflate(this, R.layout.dialog_update_layout, null);
        // The dialog is shown before setContentView, so the inflated layout replaces the dialog's
        // own content.
        alertDialog.show();
        alertDialog.setContentView(inflate);

        TextView tvUpdateVersionName = inflate.findViewById(R.id.tv_update_version);
        TextView tvUpdateContent = inflate.findViewById(R.id.tv_update_cntent);
        RelativeLayout rlUpdateLayout = inflate.findViewById(R.id.rl_update_layout);
        TextView tvMustUpdate = inflate.findViewById(R.id.tv_must_update);
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        TextView tvUpdate = inflate.findViewById(R.id.tv_update);

        tvUpdateVersionName.setText("v" + versionNumber);
        tvUpdateContent.setText(dicription);

        // An optional update shows the cancel and update pair and can be dismissed by an outside
        // tap. A forced update shows only the must-update button, and neither an outside tap nor
        // back closes the dialog.
        if (needUpdate.equals("2")) {
            rlUpdateLayout.setVisibility(View.VISIBLE);
            tvMustUpdate.setVisibility(View.GONE);
            alertDialog.setCanceledOnTouchOutside(true);

        } else if (needUpdate.equals("1")) {
            tvMustUpdate.setVisibility(View.VISIBLE);
            rlUpdateLayout.setVisibility(View.GONE);
            // 强制更新  不允许返回

            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
        }

        // 最新版本  先下载  再安装
        tvMustUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                startDownLoadApp(downUrl, versionNumber, needUpdate);
            }
        });

        // 取消更新
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                startDownLoadApp(downUrl, versionNumber, needUpdate);
            }
        });

    }

    private TextView tvCurrentProgress;
    private ProgressBar downLoadProgress;

    private File saveApkFile;

    /**
     * Opens a non-cancellable progress dialog and downloads the APK with OkGo, tagged with this
     * activity. Progress and completion go to downLoadApkHandler, and a failure closes the dialog
     * with a toast.
     */
    private void startDownLoadApp(String downUrl, String versionNumber, String needUpdate) {
        dowanLoadalertDialog = new AlertDialog.Builder(this, R.style.transparentFrameWindowStyle).create();
        View inflate = View.inflate(this, R.layout.dialog_down_load_progress_layout, null);
        dowanLoadalertDialog.show();
        dowanLoadalertDialog.setContentView(inflate);
        dowanLoadalertDialog.setCanceledOnTouchOutside(false);
        dowanLoadalertDialog.setCancelable(false);

        tvCurrentProgress = inflate.findViewById(R.id.tv_current_progress);
        downLoadProgress = inflate.findViewById(R.id.bottom_progress);
        RelativeLayout rlCancleDownLoad = inflate.findViewById(R.id.rl_cancle_down_load_layout);

        // For a forced update the cancel control is hidden, so the download cannot be abandoned
        // from the dialog.
        if (needUpdate.equals("1")) {
            rlCancleDownLoad.setVisibility(View.GONE);
        }

        rlCancleDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dowanLoadalertDialog.dismiss();
                // 取消下载请求
                OkGo.getInstance().cancelTag(SettingActivity.this);
            }
        });
        // The version goes into the file name, e.g. versionNumber "1.2.0" gives
        // smallbowhealth1.2.0.apk; installApk later builds its URI from this field.
        saveApkFile = new File("sdcard/download/smallbowhealth" + versionNumber + ".apk");
        // 下载文件
        OkGo.<File>get(downUrl).tag(this)
                .execute(new FileCallback(saveApkFile.getName()) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        Log.e("下载安装包成功", "成功");
                        // Message 1 tells the handler the download finished.
                        downLoadApkHandler.sendMessage(downLoadApkHandler.obtainMessage(1));
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        dowanLoadalertDialog.dismiss();
                        Toast.makeText(SettingActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        Log.e("下载安装包进度", progress.currentSize + "   " + progress.totalSize);
                        // The total size is stored in a field so the handler can turn each current
                        // size, sent as message 0's obj, into a percentage.
                        fileLength = progress.totalSize;
                        downLoadApkHandler.sendMessage(downLoadApkHandler.obtainMessage(0, progress.currentSize));
                    }
                });

    }

    /**
     * Total APK size in bytes as last reported by the download; while it is 0 or less, the handler
     * shows 0%.
     */
    private long fileLength;

    private Handler downLoadApkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 更新进度条
                case 0:
                    // The multiply comes before the divide so the integer result keeps its
                    // precision, done in long. E.g. 5242880 of 10485760 bytes: 524288000 /
                    // 10485760 = 50, shown as 50%.
                    int currentProgress = fileLength > 0 ? (int) (((long) msg.obj * 100) / fileLength) : 0;
                    downLoadProgress.setProgress(currentProgress);
                    tvCurrentProgress.setText(currentProgress + "%");
                    System.out.println("===>：：： " + currentProgress + "  " + fileLength);
                    break;
                // 下载成功  开始安装
                case 1:
                    dowanLoadalertDialog.dismiss();
                    Log.e("下载安装包成功", "开始安装");
                    // From Android O, installing needs the unknown-sources permission. If it is
                    // missing, the user is sent to settings and the flow continues in
                    // onActivityResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean b = getPackageManager().canRequestPackageInstalls();
                        if (b) {
                            installApk();
                        } else {//请求安装未知应用来源的权限
                            Toast.makeText(SettingActivity.this, "请允许安装应用", Toast.LENGTH_SHORT).show();
                            startInstallPermissionSettingActivity();
                        }
                    } else {
                        installApk();
                    }
                    break;
            }
        }
    };
    public Uri fileUri;

    /**
     * Opens the system installer with an ACTION_VIEW intent for saveApkFile using the
     * package-archive MIME type, so it needs startDownLoadApp to have set that field first.
     */
    private void installApk() {
        //安装应用
        Intent intent = new Intent();
        // From Android N, file URIs may not be passed to other apps, so a FileProvider content URI
        // is used and the installer is granted read access to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider7.getUriForFile(this, saveApkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予安装程序读取该 Uri 的权限
        } else {
            fileUri = Uri.fromFile(saveApkFile);
        }
        // NEW_TASK lets the installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Request code that lets onActivityResult recognise the return from the unknown-sources
     * settings screen.
     */
    private static final int GET_UNKNOWN_APP_SOURCES = 1;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The package: URI opens that settings page for this app only.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
    }

}
