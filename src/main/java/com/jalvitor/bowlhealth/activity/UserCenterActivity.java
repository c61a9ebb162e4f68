/*
 * Shows the logged-in user's avatar and nickname and lets the user change either one. For the
 * avatar, a tap opens a bottom dialog, and the chosen option starts the image picker for a result.
 * onActivityResult previews the picked image and gives its path to OssClientUtil along with
 * uploadImageHandler. When the handler receives a message with what == 1, it calls uploadParams,
 * which posts the first result path to the server and stores the decrypted reply. For the
 * nickname, a tap starts ChangeNickNameActivity, and the name it returns is shown.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.OssClientUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UserCenterActivity extends BaseActivity {

    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.rl_user_header_layout)
    RelativeLayout rlUserHeaderLayout;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.rl_user_name_layout)
    RelativeLayout rlUserNameLayout;

    /**
     * imagePathList holds the picked ImageItems and imagePathStrList their path strings for the
     * uploader; a non-empty pick clears and refills both.
     */
    private List<ImageItem> imagePathList = new ArrayList<>();
    /**
     * The three request codes tell results apart in onActivityResult: 10 for the camera-first
     * picker, 11 for the gallery picker and 12 for the nickname editor.
     */
    private static final int REQUEST_CODE_SELECT = 10; // 拍照
    private static final int IMAGE_PICKER = 11;
    private ArrayList<String> imagePathStrList=new ArrayList<>();
    private static final int UPDATE_NICK_NAME = 12;
    /**
     * Built with the no-argument constructor while the activity is being created, so it handles
     * messages on the main thread; OssClientUtil receives it and reports upload results here.
     */
    private Handler uploadImageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled; obj must be a List<String>, and only its first entry is
            // used because the picker allows one image.
            if (msg.what == 1) {
                List<String> resultList = (List<String>) msg.obj;
                if (resultList != null && resultList.size() > 0) {
                    System.out.println("上传阿里云图片--  "+resultList.get(0));
                   // An empty nickname goes along with the image path; how that field is treated
                   // is decided inside UploadParamsUtils.
                   uploadParams(resultList.get(0),"");
                }
            }
        };
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate and before the lines below read tvNickName and
        // ivUserHead.
        ButterKnife.bind(this);
        // The toolbar views come from BaseActivity and are checked for null before use.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("个人中心");
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 and draws dark status bar icons;
        // LAYOUT_FULLSCREEN lets content extend under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        UserInfoResponseBean loginUserInfo = UserInfoUtils.getLoginUserInfo(this);
        // If any level of the stored login info is missing, the name and avatar stay as the layout
        // defines them.
        if (loginUserInfo != null && loginUserInfo.getData() != null && loginUserInfo.getData().getMember() != null) {
            tvNickName.setText(loginUserInfo.getData().getMember().getName());
            // CropCircleTransformation turns the avatar into a circle, and the default user image
            // is shown while it loads.
            Glide.with(this).load(loginUserInfo.getData().getMember().getPic()).placeholder(R.mipmap.ic_small_user_defalut).dontAnimate().bitmapTransform(new CropCircleTransformation(this)).into(ivUserHead);
        }
        // These settings go on the shared ImagePicker instance: one image, no camera tile in the
        // grid, with cropping enabled so each pick is cropped from an 800x800 rectangle and saved
        // at 1000x1000.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }


    @OnClick({R.id.rl_user_header_layout, R.id.rl_user_name_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_header_layout:
                showChangeHeadPicDialog();
                break;
            case R.id.rl_user_name_layout:
                Intent intent = new Intent(this, ChangeNickNameActivity.class);
                // The name currently on screen is passed to the editor; its reply comes back
                // through onActivityResult under UPDATE_NICK_NAME.
                intent.putExtra("nickname",tvNickName.getText().toString());
                startActivityForResult(intent,UPDATE_NICK_NAME);
                break;
            default:
                break;
        }
    }


    private void showChangeHeadPicDialog() {
        // Inflated with a null parent, so the layout's root params are not used; setContentView
        // below supplies MATCH_PARENT width and WRAP_CONTENT height instead.
        View view = getLayoutInflater().inflate(R.layout.change_user_header_dialog, null);
        // Each option button dismisses the dialog after acting, so it does not remain on screen
        // when the picker returns.
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        ((TextView) view.findViewById(R.id.tv_photo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserCenterActivity.this, ImageGridActivity.class);
                // The result of this launch arrives under REQUEST_CODE_SELECT, separate from the
                // gallery option's IMAGE_PICKER.
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                dialog.dismiss();
            }
        });

        ((TextView) view.findViewById(R.id.tv_calery)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserCenterActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
                dialog.dismiss();
            }
        });

        ((TextView) view.findViewById(R.id.tv_cancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Offsetting y by the full display height pushes the dialog down to the bottom edge of the
        // screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are recognised by the picker's own result code rather than RESULT_OK; the
        // nickname branch checks only the request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                if (requestCode == IMAGE_PICKER) {
                    // Both picker branches do the same steps: replace the item list, preview the
                    // first image as a circle, rebuild the path list, then start an upload.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    imagePathList.clear();
                    if (images != null && images.size() > 0) {
                        imagePathList.addAll(images);
                        Glide.with(this).load(imagePathList.get(0).path).placeholder(R.mipmap.ic_small_user_defalut).dontAnimate().bitmapTransform(new CropCircleTransformation(this)).into(ivUserHead);
                        imagePathStrList.clear();
                        for (int index = 0; index < imagePathList.size(); index++) {
                            imagePathStrList.add(imagePathList.get(index).path);
                        }
                    }
                    // A new OssClientUtil is made for each pick and receives uploadImageHandler,
                    // so the result comes back as a message with what == 1.
                    OssClientUtil ossClientUtil = new OssClientUtil();
                    ossClientUtil.initOssClient(this, uploadImageHandler, imagePathStrList);
                }else if (requestCode == REQUEST_CODE_SELECT) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    imagePathList.clear();
                    if (images != null && images.size() > 0) {
                        imagePathList.addAll(images);
                        Glide.with(this).load(imagePathList.get(0).path).placeholder(R.mipmap.ic_small_user_defalut).dontAnimate().bitmapTransform(new CropCircleTransformation(this)).into(ivUserHead);
                        imagePathStrList.clear();
                        for (int index = 0; index < imagePathList.size(); index++) {
                            imagePathStrList.add(imagePathList.get(index).path);
                        }
                    }
                    OssClientUtil ossClientUtil = new OssClientUtil();
                    ossClientUtil.initOssClient(this, uploadImageHandler, imagePathStrList);
                }
            }
        }else if (requestCode == UPDATE_NICK_NAME){
            if (data != null) {
                // The key must match the one ChangeNickNameActivity writes; if the extra is
                // missing, getStringExtra returns null and the TextView shows empty text.
                String updateNickName = data.getStringExtra("updateNickName");
                tvNickName.setText(updateNickName);
            }
        }
    }

    private void uploadParams(String imagePath,String nickName){
        // The JSON body carries both the avatar path and the nickname.
        String uploadJosnParams= UploadParamsUtils.updateUserInfo(imagePath,nickName);
        LoadingDialogUtil dialogUtil = new LoadingDialogUtil(this);
        // The loading dialog is dismissed in both onSuccess and onError, so each finished request
        // closes it.
        dialogUtil.show();
        OkGo.<String>post("http://api.service.example:8810/editMemberInfo.html").upJson(uploadJosnParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialogUtil.dismiss();
                // The reply body is decrypted before parsing. A code of 200 stores the decrypted
                // JSON under "userInfoResponseJson", any other code shows the server's msg, and a
                // null parse result does nothing.
                String json = JsonUtils.getDecryptJson(response.body());
                UserInfoResponseBean responseBean = JsonUtils.getPhoneNumLogin(json);
                if (responseBean != null) {
                    if (responseBean.code == 200) {
                        AppUtil.putString(UserCenterActivity.this, "userInfoResponseJson", json);
                    }else {
                        Toast.makeText(UserCenterActivity.this,responseBean.msg,Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dialogUtil.dismiss();
            }
        });
    }

}
