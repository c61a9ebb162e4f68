/*
 * Builds a body-shaping landing screen whose layout comes from getLayoutId. onCreate binds the
 * views with ButterKnife, adjusts the toolbar and status bar, and then calls initData to fill
 * every section. initData feeds a fixed list of image URLs to an XBanner and builds one indicator
 * dot per URL, keeping the dots in step with the selected page. It then fills three plan rows and
 * two tag flows with inflated item views, each of which opens a detail or training screen when
 * tapped. The four bound buttons go through onViewClicked, which passes profile data on to the
 * customization wizard.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.UserInfoResponsBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.FlowLayout;
import com.jalvitor.bowlhealth.view.MyTransformation;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BodyCustomActivity extends BaseActivity {


    @BindView(R.id.mall_banner)
    XBanner mallBanner;
    @BindView(R.id.ll_banner_point_layout)
    LinearLayout llBannerPointLayout;
    @BindView(R.id.tv_start_body_custom)
    TextView tvStartBodyCustom;
    @BindView(R.id.ll_inner_burn_fat_layout)
    LinearLayout llInnerBurnFatLayout;
    @BindView(R.id.ll_inner_yago_layout)
    LinearLayout llInnerYagoLayout;
    @BindView(R.id.ll_inner_muscle_layout)
    LinearLayout llInnerMuscleLayout;
    @BindView(R.id.ll_my_self_train_layout)
    LinearLayout llMySelfTrainLayout;
    @BindView(R.id.ll_action_library_layout)
    LinearLayout llActionLibraryLayout;
    @BindView(R.id.fl_part_layout)
    FlowLayout flPartLayout;
    @BindView(R.id.fl_time_layout)
    FlowLayout flTimeLayout;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_plan_progress)
    TextView tvPlanProgress;
    @BindView(R.id.tv_gon_on_train)
    TextView tvGonOnTrain;

    /**
     * Indicator dot views in the same order as the banner pages, so index i in this list is the
     * dot for page i; initData fills it.
     */
    private List<View> pointViewList = new ArrayList<>();

    /**
     * Labels for the body-part tag flow, added by initData in display order.
     */
    private List<String> partList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initData, because every view field that initData touches
        // stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        // The toolbar views come from the base class and are checked for null before use.
        if (getSubTitle() != null){
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null){
            getToolbarTitle().setText("身材定制");
        }
        // The light status bar flag needs API 23 (M) or later; together with the fullscreen flag,
        // the layout is drawn under the status bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initData();
    }

    private void initData() {
        List<String> strings = new ArrayList<>();
        strings.add("https://cdn.example/operation/video/2019-04-15/30/8466a900-a285-47b1-9f62-3d1e5fa4f5aa(big).jpg");
        strings.add("https://cdn.example/operation/image/2019-06-12/32/9288fe44-2d41-4675-b197-ce809438be8b.jpg");
        strings.add("https://cdn.example/operation/image/2019-06-27/31/273fd561-fa2a-4bdc-9759-9745185cf34d.jpg");

        // Inflates one dot per banner URL, giving three dots for the three images; the dot count
        // must match the page count for the indexes in onPageSelected to line up.
        for (int i = 0; i < strings.size(); i++) {

            View allView = View.inflate(this, R.layout.item_banner_point_layout, null);

            llBannerPointLayout.addView(allView);
        }
        mallBanner.setData(strings, null);
        // The banner's built-in indicator is hidden because the custom dots in llBannerPointLayout
        // take its place.
        mallBanner.setPointsIsVisible(false);
        mallBanner.setCustomPageTransformer(new MyTransformation());
        // Each page's model is one of the URL strings, cast back here and loaded with an 8dp
        // rounded-corner transform, with the placeholder shown until the image arrives.
        mallBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                Glide.with(BodyCustomActivity.this).load((String) model)
                        .placeholder(R.mipmap.ic_banner_defalut).bitmapTransform(new RoundedCornersTransformation(BodyCustomActivity.this, AppUtil.dip2px(BodyCustomActivity.this, 8), 0, RoundedCornersTransformation.CornerType.ALL))
                        .into((ImageView) view);
            }
        });
        mallBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                startActivity(new Intent(BodyCustomActivity.this, FreePlanDetailActivity.class));
            }
        });
        //添加小圆点
        pointViewList.clear();
        // Reads the dots back from the container in child order, which makes the list index equal
        // to the page index.
        for (int i = 0; i < llBannerPointLayout.getChildCount(); i++) {
            View childAt = llBannerPointLayout.getChildAt(i);
            pointViewList.add(childAt);
        }
        for (int i = 0; i < pointViewList.size(); i++) {
            ImageView ivPoint = pointViewList.get(i).findViewById(R.id.iv_banner_point);
            // Page 0 is shown first, so only the first dot starts in the pressed style.
            if (i == 0) {
                ivPoint.setBackgroundResource(R.drawable.shape_banner_point_press);
            } else {

                ivPoint.setBackgroundResource(R.drawable.shape_banner_point_normal);
            }
        }
        mallBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Repaints all dots: the one whose index equals the selected page gets the pressed
                // shape and the rest get the normal one; for example, selecting page 2 of 3 leaves
                // dots 0 and 1 normal and makes dot 2 pressed.
                for (int j = 0; j < pointViewList.size(); j++) {
                    ImageView ivPoint = pointViewList.get(j).findViewById(R.id.iv_banner_point);
                    if (i == j) {
                        ivPoint.setBackgroundResource(R.drawable.shape_banner_point_press);
                    } else {
                        ivPoint.setBackgroundResource(R.drawable.shape_banner_point_normal);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Clearing the container first keeps the row at exactly three items, whatever it held
        // before.
        llInnerBurnFatLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            View view = View.inflate(this, R.layout.item_body_custom_plan_layout, null);
            ImageView ivTrainLogo = view.findViewById(R.id.iv_train_logo);

            // Glide refuses to start a load for a destroyed activity, so the whole method returns
            // here, and the remaining items and sections are left unbuilt.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // CenterCrop runs before the 4dp rounded corners, so the corners are cut from the
            // cropped image; dontAnimate skips the fade-in.
            Glide.with(this)
                    .load("https://cdn.example/operation/image/2019-06-27/31/674c1e7a-e591-4e25-bb15-25d78967f1d3.jpg")
                    .bitmapTransform(new CenterCrop(this), new RoundedCornersTransformation(this, AppUtil.dip2px(this, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                    .dontAnimate()
                    .into(ivTrainLogo);
            llInnerBurnFatLayout.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BodyCustomActivity.this, FreePlanDetailActivity.class));
                }
            });
        }

        // Builds the same three-item row as above, with the same image and the same target screen.
        llInnerYagoLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            View view = View.inflate(this, R.layout.item_body_custom_plan_layout, null);
            ImageView ivTrainLogo = view.findViewById(R.id.iv_train_logo);

            if (isFinishing() || isDestroyed()) {
                return;
            }
            Glide.with(this)
                    .load("https://cdn.example/operation/image/2019-06-27/31/674c1e7a-e591-4e25-bb15-25d78967f1d3.jpg")
                    .bitmapTransform(new CenterCrop(this), new RoundedCornersTransformation(this, AppUtil.dip2px(this, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                    .dontAnimate()
                    .into(ivTrainLogo);
            llInnerYagoLayout.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BodyCustomActivity.this, FreePlanDetailActivity.class));
                }
            });
        }


        // Builds the third three-item row in the same way, again opening FreePlanDetailActivity.
        llInnerMuscleLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            View view = View.inflate(this, R.layout.item_body_custom_plan_layout, null);
            ImageView ivTrainLogo = view.findViewById(R.id.iv_train_logo);

            if (isFinishing() || isDestroyed()) {
                return;
            }
            Glide.with(this)
                    .load("https://cdn.example/operation/image/2019-06-27/31/674c1e7a-e591-4e25-bb15-25d78967f1d3.jpg")
                    .bitmapTransform(new CenterCrop(this), new RoundedCornersTransformation(this, AppUtil.dip2px(this, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                    .dontAnimate()
                    .into(ivTrainLogo);
            llInnerMuscleLayout.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BodyCustomActivity.this, FreePlanDetailActivity.class));
                }
            });
        }

        partList.add("胸部");
        partList.add("肩部");
        partList.add("腹部");
        partList.add("臀部");
        partList.add("大腿");
        partList.add("小腿");
        flPartLayout.removeAllViews();
        // Each tag reuses the part item layout, and every tag opens FreeTrainActivity without
        // passing on which label was tapped.
        for (int i = 0; i < partList.size(); i++) {
            View view = View.inflate(this, R.layout.item_body_custom_part_layout, null);
            TextView tvPart = view.findViewById(R.id.tv_train_name);
            tvPart.setText(partList.get(i));
            flPartLayout.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BodyCustomActivity.this, FreeTrainActivity.class));
                }
            });
        }

        timeList.add("<10分钟");
        timeList.add("10-20分钟");
        timeList.add("20-30分钟");
        timeList.add(">30分钟");
        flTimeLayout.removeAllViews();
        // Builds the time tags in the same way as the part tags and opens the same screen; setting
        // the listener before addView makes no difference to the result.
        for (int i = 0; i < timeList.size(); i++) {
            View view = View.inflate(this, R.layout.item_body_custom_part_layout, null);
            TextView tvPart = view.findViewById(R.id.tv_train_name);
            tvPart.setText(timeList.get(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BodyCustomActivity.this, FreeTrainActivity.class));
                }
            });
            flTimeLayout.addView(view);
        }

    }

    /**
     * A single handler for the four bound views, dispatched by view id.
     */
    @OnClick({R.id.tv_start_body_custom, R.id.ll_my_self_train_layout, R.id.ll_action_library_layout, R.id.tv_gon_on_train})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_body_custom:
                // the wizard's height step reads the sex and birthday of the profile the app keeps,
                // as BuringFatFirstActivty hands them on
                UserInfoResponsBean profile = UserInfoUtils.getLoginUserInfo1(this);
                Intent custom = new Intent(this, BuringFatThridActivty.class);
                // Prefers the logged-in profile; if it or its data is missing, falls back to the
                // birthday and sex stored under the userinfo keys, with empty strings as the
                // default. The birthday is sent under the extra key age.
                if (profile != null && profile.data != null) {
                    custom.putExtra("age", profile.data.birthday);
                    custom.putExtra("sex", profile.data.sex);
                } else {
                    custom.putExtra("age", AppUtil.getString(this, "userinfobirthday", ""));
                    custom.putExtra("sex", AppUtil.getString(this, "userinfoSex", ""));
                }
                startActivity(custom);
                break;
            case R.id.ll_my_self_train_layout:
                startActivity(new Intent(this, CreateMyTrainActivity1.class));
                break;
            case R.id.ll_action_library_layout:
                // CreateMyTrainActivity3 is opened with an extra whose key and value are both
                // actionlibrary; the other branches pass no extras.
                Intent intent=new Intent(this, CreateMyTrainActivity3.class);
                intent.putExtra("actionlibrary","actionlibrary");
                startActivity(intent);
                break;
            case R.id.tv_gon_on_train:
                startActivity(new Intent(this, StartBodyCustomActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Layout resource for this screen; every id bound in the ViewBinding class must exist in it,
     * or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_custom_page;
    }
}
