/*
 * Shows one product's detail screen. It reads a product id from the launching intent, posts it to
 * the detail endpoint, and once the decrypted response is parsed into productDetailBean it fills a
 * square image banner, the title, price, stock state, cart badge and a column of description
 * images sized to their aspect ratios. productDetailBean is the state the rest of the class
 * shares, and the EventBus handlers, the cart and buy clicks and the share dialog all check that
 * it has loaded first. Scrolling fades in the title bar and cross-fades the floating icons. Adding
 * to cart plays a curved fly-to-cart animation and posts the cart request, and its success comes
 * back here as an EventBus event that bumps the badge. Sharing downloads the main image on a
 * worker thread, shrinks it and flattens it onto white, then hands it to a main-thread Handler
 * that sends a web-page share to Wechat or WechatMoments.
 */
package com.jalvitor.bowlhealth.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.ProductDetailBean;
import com.jalvitor.bowlhealth.fragment.AddToShopCarDialogFragment;
import com.jalvitor.bowlhealth.message.AddShopCarCount;
import com.jalvitor.bowlhealth.message.RemoveCountMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.BezierTypeEvaluator;
import com.jalvitor.bowlhealth.view.MyTransformation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//商品  详情  页
public class ProductDetailActivity extends FragmentActivity {

    /**
     * ivBack and ivBack1 are stacked back icons. Their background alphas are set to 255 and 0 at
     * start and to 255-h and h on scroll, so the two always add up to 255.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.iv_product_detail)
    ImageView ivProductDetail;
    @BindView(R.id.iv_product_banner)
    XBanner ivProductBanner;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;
    /**
     * Paired with ivShareProduct1 and cross-faded the same way as the two back icons.
     */
    @BindView(R.id.iv_share_product)
    ImageView ivShareProduct;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.tv_go_to_buy)
    TextView tvGoToBuy;
    @BindView(R.id.tv_add_to_shop_car)
    TextView tvAddToShopCar;
    @BindView(R.id.rl_shop_car_layout)
    RelativeLayout rlShopCarLayout;

    /**
     * Title bar whose height initData sets to the status bar height plus 53dp, because the window
     * is laid out fullscreen behind the status bar.
     */
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;

    /**
     * Container of the banner, resized in initData to a square as wide as the screen.
     */
    @BindView(R.id.rl_banner_layout)
    RelativeLayout rlBannerLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share_product1)
    ImageView ivShareProduct1;
    @BindView(R.id.ll_image_layout) //详情图
    LinearLayout llImageLayout;

    /**
     * Cart item count badge, kept equal to the loaded cartNumber by setData and by the two
     * EventBus handlers.
     */
    @BindView(R.id.tv_shop_car_count)
    TextView tvShopCarCount;

    /**
     * Root layout that the add-to-cart animation temporarily adds its flying view to.
     */
    @BindView(R.id.main_layout)
    RelativeLayout main_layout;

    /**
     * Together with tvCurrentPoint this forms a page counter such as "02" and "/03" over the
     * banner.
     */
    @BindView(R.id.tv_total_point)
    TextView tvTotalPoint;

    @BindView(R.id.tv_current_point)
    TextView tvCurrentPoint;

    /**
     * Made visible by setData only when productStock is false.
     */
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;

    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    /**
     * Value of the "productId" intent extra, 0 when the extra is absent; it is sent unchanged in
     * the detail request.
     */
    private int productId;


    /**
     * Both pull-to-refresh and load-more are switched off in initData.
     */
    @BindView(R.id.sm_product_detail)
    SmartRefreshLayout smProducDetail;
    /**
     * Parsed detail response. It stays null until the detail request succeeds, so every reader
     * must check both it and getData().
     */
    private ProductDetailBean productDetailBean;
    /**
     * Quantity sent with the add-to-cart request and echoed in the AddShopCarCount event; it
     * starts at 1 and no method here changes it.
     */
    private int buyCount=1;
    /**
     * Share thumbnail, written on the worker thread started from showShareDialog and read by
     * shareHandler on the main thread. It is replaced only when masterImg is non-empty; otherwise
     * the bitmap from an earlier share stays.
     */
    private Bitmap thumb;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_page);
        // ButterKnife resolves the @BindView fields from the layout just set, so it must run after
        // setContentView and before any field is used.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the guard.
        // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR gives
        // dark status icons over the light title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        productId = getIntent().getIntExtra("productId",0);
        // Registers this activity in a shared list held by AppUtil.
        AppUtil.activityList.add(this);
        initData();
        // Registered after initData and unregistered in onDestroy. Both handlers ignore events
        // until the detail has loaded anyway.
        EventBus.getDefault().register(this);
    }


    /**
     * Adds a count to the cart badge. The count arrives as a string and is parsed with
     * Integer.valueOf, so a non-numeric value throws NumberFormatException. Example: cartNumber 3
     * and count "1" show "4" and store 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(AddShopCarCount count) {
        if (productDetailBean == null || productDetailBean.getData() == null) {
            return;
        }
        tvShopCarCount.setText("" + (Integer.valueOf(count.count) + productDetailBean.getData().getCartNumber()));
        productDetailBean.getData().setCartNumber(Integer.valueOf(count.count) + productDetailBean.getData().getCartNumber());
        // This only ever shows the badge and never hides it, so a zero or negative count leaves
        // its visibility unchanged.
        if (Integer.valueOf(count.count) > 0) {
            tvShopCarCount.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Subtracts removed items from cartNumber and hides the badge once the result is 0 or below.
     * Example: 2 in the cart and 2 removed gives 0, so the badge is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RemoveCountMessage count) {
        if (productDetailBean != null && productDetailBean.getData() != null) {
            int shopCarCount = productDetailBean.getData().getCartNumber() - count.count;
            productDetailBean.getData().setCartNumber(shopCarCount);
            tvShopCarCount.setText("" + (shopCarCount));
            if (shopCarCount > 0) {
                tvShopCarCount.setVisibility(View.VISIBLE);
            } else {
                tvShopCarCount.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Sizes the title bar and banner, wires the scroll fade, then starts the asynchronous detail
     * request. setData runs later, from the success callback.
     */
    private void initData() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitleLayout.getLayoutParams();
        layoutParams.height = AppUtil.getStatusHeight(this) + AppUtil.dip2px(this, 53);
        rlTitleLayout.setLayoutParams(layoutParams);

        smProducDetail.setEnableRefresh(false);
        smProducDetail.setEnableLoadMore(false);

        // This matches scroll position 0: the front icons are opaque and the alternate ones
        // transparent.
        ivBack.getBackground().setAlpha(255);
        ivBack1.getBackground().setAlpha(0);
        ivShareProduct.getBackground().setAlpha(255);
        ivShareProduct1.getBackground().setAlpha(0);
        scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The banner moves down by half the scroll distance, so it scrolls at half speed
                // (a parallax effect).
                ivProductBanner.setTranslationY(scrollY / 2);
                // Maps scroll distance to an alpha of 0–255 over the screen width minus 50dp.
                // Example: 1080px wide at density 3 gives a divisor of 1080-150=930, so scrollY
                // 465 yields 465*255/930=127.
                int height = scrollY * 255 / (AppUtil.getScreenWidth(ProductDetailActivity.this) - AppUtil.dip2px(ProductDetailActivity.this, 50));

                // Overscroll can make scrollY negative and long pages exceed the divisor, so the
                // value is clamped to the valid alpha range.
                if (height < 0) {
                    height = 0;
                }
                if (height > 255) {
                    height = 255;
                }
                ivBack.getBackground().setAlpha(255 - height);
                ivBack1.getBackground().setAlpha(height);

                ivShareProduct.getBackground().setAlpha(255 - height);
                ivShareProduct1.getBackground().setAlpha(height);

                tvTitle.setVisibility(View.VISIBLE);
                // White background and near-black title text share the same alpha, so both become
                // fully opaque once the banner has scrolled away.
                rlTitleLayout.setBackgroundColor(Color.argb(height, 255, 255, 255));
                tvTitle.setTextColor(Color.argb(height, 14, 14, 14));

            }
        });
        // Both the banner container and the XBanner are forced to screen-width squares, so banner
        // images show at a 1:1 size.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rlBannerLayout.getLayoutParams();
        layoutParams1.width = AppUtil.getScreenWidth(this);
        layoutParams1.height = AppUtil.getScreenWidth(this);
        rlBannerLayout.setLayoutParams(layoutParams1);


        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ivProductBanner.getLayoutParams();
        layoutParams2.width = AppUtil.getScreenWidth(this);
        layoutParams2.height = AppUtil.getScreenWidth(this);
        ivProductBanner.setLayoutParams(layoutParams2);


        // The loading dialog is dismissed in both onSuccess and onError, so it never outlives the
        // request.
        final LoadingDialogUtil loadingDialogUtil=new LoadingDialogUtil(ProductDetailActivity.this);
        loadingDialogUtil.show();
        String jsonObject = UploadParamsUtils.getProductDetail(productId);
        System.out.println("请求开始时间：： " + System.currentTimeMillis());
        OkGo.<String>post("http://api.shop.example:8810/product/detail.html")//
                .upJson(jsonObject)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        System.out.println("请求结束时间：： " + System.currentTimeMillis());
                        // The body is decrypted before being parsed. If parsing yields null, the
                        // code only dismisses the dialog and shows nothing.
                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                        productDetailBean = JsonUtils.getProductDetailBean(decryptJson);
                        if (productDetailBean != null && productDetailBean.getData() != null) {
                            setData();
                        } else if (productDetailBean != null && productDetailBean.code == 205) {
                            AppUtil.reStartLogin(ProductDetailActivity.this);
                        } else if (productDetailBean != null) {
                            Toast.makeText(ProductDetailActivity.this, productDetailBean.msg, Toast.LENGTH_SHORT).show();
                        }
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });

        // Loads a fixed remote image into ivProductDetail, independent of the product.
        Glide.with(this).load("http://images.example/images/public/20160906/1291473163104906.jpg").into(ivProductDetail);
    }

    /**
     * Called only from the detail onSuccess after getData() was checked non-null. Every getData()
     * dereference below relies on that.
     */
    private void setData() {
        final ArrayList<String> imgesUrl = new ArrayList<String>();
        // A missing lead picture list leaves the list empty, so the banner gets no pages.
        if (productDetailBean.getData() != null && productDetailBean.getData().getProductLeadPicList() != null) {
            imgesUrl.addAll(productDetailBean.getData().getProductLeadPicList());
        }

        // Out of stock: shows the sold-out label and tints both buttons. onViewClicked also checks
        // productStock, so the buttons stop acting.
        if(!productDetailBean.getData().productStock){//没有库存    显示库存不足
            tvSoldOut.setVisibility(View.VISIBLE);
            tvAddToShopCar.setBackgroundColor(Color.parseColor("#80F1CB82"));
            tvGoToBuy.setBackgroundColor(Color.parseColor("#80F3602E"));
        }


        // imgesUrl is captured by the click listener below, so it must not be replaced after this
        // point.
        ivProductBanner.setData(imgesUrl, null);
        ivProductBanner.setPointsIsVisible(false);
        ivProductBanner.setCustomPageTransformer(new MyTransformation());
        ivProductBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                // Each page's model is the URL string that setData passed in. The placeholder
                // shows while Glide loads, and DiskCacheStrategy.ALL caches both the source and
                // the transformed image.
                Glide.with(ProductDetailActivity.this).load((String) model)
                        .dontAnimate()
                        .placeholder(R.mipmap.ic_product_detail_defalut_banner)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) view);
            }
        });
        // The counter is built by prefixing "0". Example: 3 pictures show "/03" and start at "01";
        // selecting index 1 shows "02".
        tvTotalPoint.setText("/0" + imgesUrl.size());
        tvCurrentPoint.setText("01");
        tvTotalPoint.setVisibility(View.VISIBLE);
        ivProductBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The big-picture screen scales up from the centre of the tapped page. It receives
                // the full URL list and the tapped index as "img_list" and "pos".
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);
                Intent intent = new Intent(ProductDetailActivity.this, SeeBigPicActivity.class);
                intent.putExtra("img_list", imgesUrl);
                intent.putExtra("pos", position);
                ActivityCompat.startActivity(ProductDetailActivity.this, intent, options.toBundle());


            }
        });
        ivProductBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                tvTotalPoint.setVisibility(View.VISIBLE);
                // Pages are 0-based, so i + 1 gives the 1-based number shown.
                tvCurrentPoint.setText("0" + (i + 1));

            }
        });
        tvProductTitle.setText(productDetailBean.getData().getName1()); //商品名
        tvProductDesc.setText(productDetailBean.getData().getName2()); //商品描述
        tvProductPrice.setText(productDetailBean.getData().getPraice());//商品   现金价
        // The badge appears only for a positive cartNumber.
        if (productDetailBean.getData().getCartNumber() > 0) {
            tvShopCarCount.setVisibility(View.VISIBLE);
            tvShopCarCount.setText("" + productDetailBean.getData().getCartNumber());
        } else {
            tvShopCarCount.setVisibility(View.GONE);
        }
        //动态添加详情图，高度按图片宽高比计算

        llImageLayout.removeAllViews();

            // The container is emptied first, so a second setData call does not duplicate images.
            // Each description image gets the screen width minus 12dp per side, and its height
            // keeps its imageWidth:imageHeight ratio.
            if (productDetailBean.getData() != null && productDetailBean.getData().productDescriptionList != null &&
                    productDetailBean.getData().productDescriptionList.size() > 0) {
                for (int i = 0; i < productDetailBean.getData().productDescriptionList.size(); i++) {
                    View bannerView = View.inflate(this, R.layout.iten_mall_banner_layout, null);
                    ImageView iv_mall_banner = bannerView.findViewById(R.id.iv_mall_banner);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_mall_banner.getLayoutParams();
                    layoutParams1.width = AppUtil.getScreenWidth(this) - AppUtil.dip2px(this, 12) * 2;
                    // Multiplying before dividing keeps integer precision. Example: 1080px at
                    // density 3 gives width 1008, and a 750×1500 image gets height
                    // 1008*1500/750=2016.
                    layoutParams1.height = (AppUtil.getScreenWidth(this) - AppUtil.dip2px(this, 12) * 2) * productDetailBean.getData().productDescriptionList.get(i).imageHeight / productDetailBean.getData().productDescriptionList.get(i).imageWidth;
                    iv_mall_banner.setLayoutParams(layoutParams1);
                    // Glide refuses to start loads for a destroyed activity. If the request
                    // finishes after the user has left, building stops here.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    Glide.with(this).load(productDetailBean.getData().productDescriptionList.get(i).imagePath).dontAnimate().into(iv_mall_banner);
                    llImageLayout.addView(bannerView);
                }
            }


        System.out.println("请求页面绘制结束时间：： " + System.currentTimeMillis());
    }


    /**
     * Dispatches the bound clicks. Cart, add and buy all route to GetVerCodeActivity when
     * UserInfoUtils has no logged-in user.
     */
    @OnClick({R.id.iv_back, R.id.rl_shop_car_layout, R.id.tv_go_to_buy, R.id.tv_add_to_shop_car, R.id.iv_share_product})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share_product:
                showShareDialog();
                break;
            case R.id.rl_shop_car_layout:
                if(UserInfoUtils.getLoginUserInfo(this)==null){
                    startActivity(new Intent(this, GetVerCodeActivity.class));
                }else{
                    startActivity(new Intent(this, ShopCarActivity.class));
                }
                break;
            case R.id.tv_add_to_shop_car:
                // Adding needs loaded data with productStock true. The animation method also sends
                // the network request.
                if(productDetailBean!=null&&productDetailBean.getData()!=null&&productDetailBean.getData().productStock){


                    //动画
                    if(UserInfoUtils.getLoginUserInfo(this)==null){
                        startActivity(new Intent(this, GetVerCodeActivity.class));
                    }else {
                        addToShopCarAnimation();
                    }

                }
                break;
            case R.id.tv_go_to_buy:
                if(productDetailBean!=null&&productDetailBean.getData()!=null&&productDetailBean.getData().productStock){
                    if(UserInfoUtils.getLoginUserInfo(this)==null){
                        startActivity(new Intent(this, GetVerCodeActivity.class));
                    }else {
                        // Opens the quantity dialog fragment with mode "2" and the whole detail
                        // bean.
                        AddToShopCarDialogFragment.newInstance("2",productDetailBean).show(getSupportFragmentManager(), AddToShopCarDialogFragment.class.getSimpleName());
                    }

                }
                break;
        }

    }
    /**
     * Flies a 30dp view from the add button to the cart icon along a curve while fading it out,
     * then starts the cart request without waiting for the animation.
     */
    private void addToShopCarAnimation() {
    int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        int[] endlocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        tvAddToShopCar.getLocationInWindow(start_location);
        rlShopCarLayout.getLocationInWindow(endlocation);
        PointF p0 = new PointF();// 起点：加入购物车按钮
        PointF p1 = new PointF();// 终点：购物车图标
        PointF p2 = new PointF();// 贝塞尔曲线的控制点
            // Both positions are window coordinates, offset by fixed dp amounts from the views'
            // top-left corners. p0 is at (40dp, 7dp) inside the button and p1 at (30dp, 10dp)
            // inside the cart layout.
            p0.x = start_location[0]+AppUtil.dip2px(ProductDetailActivity.this,40);
            p0.y = start_location[1]+ AppUtil.dip2px(ProductDetailActivity.this,7);
            p1.x = endlocation[0] +AppUtil.dip2px(ProductDetailActivity.this,30);
            p1.y = endlocation[1] +AppUtil.dip2px(ProductDetailActivity.this,10);
            p2.x = p1.x +AppUtil.dip2px(ProductDetailActivity.this,42);
            // p2 sits 42dp right of the end point and 150dp above the start. It is passed to
            // BezierTypeEvaluator and, per the comment above, acts as the curve's control point,
            // which bends the path upward before it lands.
            p2.y = p0.y -AppUtil.dip2px(ProductDetailActivity.this,150);


        final ImageView goods = new ImageView(ProductDetailActivity.this);
        // A new ImageView has no layout params until it is added to a parent, so addView must come
        // before getLayoutParams. The size is changed in place before the first layout pass.
        main_layout.addView(goods);
        goods.setBackgroundResource(R.mipmap.ic_add_to_car_animation_bg);
        goods.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams para = goods.getLayoutParams();
        para.width = AppUtil.dip2px(ProductDetailActivity.this,30);
        para.height = AppUtil.dip2px(ProductDetailActivity.this,30);
        goods.setVisibility(View.VISIBLE);
        goods.setX(p0.x);
        goods.setY(p0.y);
        // Each PointF the animator produces between p0 and p1 is applied as the view's X and Y.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierTypeEvaluator(p2), p0, p1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                goods.setX(pointF.x);
                goods.setY(pointF.y);
            }
        });

        ObjectAnimator alpha = new ObjectAnimator().ofFloat(goods, "alpha", 1f, 0f);
        AnimatorSet animatorSet1 = new AnimatorSet();

        // Movement and fade run together over the same 600ms.
        animatorSet1.play(valueAnimator).with(alpha);

        animatorSet1.setDuration(600);
        animatorSet1.start();

        // The listener is added after start but still receives the end callback, which comes
        // later. There the temporary view is removed so repeated taps do not accumulate views.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                goods.setVisibility(View.GONE);
                main_layout.removeView(goods);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        //开始请求网路   添加购物车
addToCAR();
    }

    /**
     * Sends the first entry of productGoodsList with buyCount. With no goods list, or an empty
     * one, nothing is sent.
     */
    private void addToCAR() {

        if(productDetailBean==null||productDetailBean.getData()==null||productDetailBean.getData().getProductGoodsList()==null||productDetailBean.getData().getProductGoodsList().size()<=0){

        }else{
            String  productByFormat = UploadParamsUtils.addToShopCar(productDetailBean.getData().getProductGoodsList().get(0).getProductId(), productDetailBean.getData().getProductGoodsList().get(0).getId(),buyCount);
            OkGo.<String>post("http://api.shop.example:8810/cart/addtocart.html")//
                    .upJson(productByFormat)//
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String decryptJson = JsonUtils.getDecryptJson(response.body());
                            BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(decryptJson);
                            if (successJsonBean != null && successJsonBean.code == 200) {
                                // On code 200 the AddShopCarCount event is posted, and this
                                // activity's own subscriber then adds buyCount to the badge. So
                                // the badge updates only after the server confirms.
                                EventBus.getDefault().post(new AddShopCarCount(buyCount+""));
                                Toast.makeText(ProductDetailActivity.this, "添加购物车成功", Toast.LENGTH_SHORT).show();
                            } else if (successJsonBean != null && successJsonBean.code == 205) {
                                // Code 205 restarts login, and any other parsed code shows the
                                // server's msg.
                                AppUtil.reStartLogin(ProductDetailActivity.this);
                            } else if (successJsonBean != null) {
                                Toast.makeText(ProductDetailActivity.this, successJsonBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * 底部弹出   选择  平台   的对话框
     */
    public void showShareDialog() {
        // Sharing needs the loaded detail, because the worker thread and shareHandler read names,
        // URL and image from it.
        if (productDetailBean == null || productDetailBean.getData() == null) {
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.share_video_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);

        LinearLayout ll_share_wx_layout = (LinearLayout) view.findViewById(R.id.ll_share_wx_layout);
        LinearLayout ll_share_friends_layout = (LinearLayout) view.findViewById(R.id.ll_share_friends_layout);
        TextView tv_cancle_share = (TextView) view.findViewById(R.id.tv_cancle_share);

        ll_share_wx_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // isClientValid checks that the client app needed for this share is available;
                // without it the share is abandoned with a toast.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                if (!wechat.isClientValid()) {
                    Toast.makeText(ProductDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                // Downloading must happen off the main thread, because Android throws
                // NetworkOnMainThreadException for network calls there. The result is handed back
                // through shareHandler.
                new Thread() {
                    public void run() {
                        if (TextUtils.isEmpty(productDetailBean.getData().masterImg)) {
                        } else {
                            thumb = getBitMBitmap(productDetailBean.getData().masterImg);
                            thumb = compressImage(thumb);
                        }
                        // what 0 selects the Wechat share in shareHandler.
                        shareHandler.sendEmptyMessage(0);
                    }
                }.start();

            }
        });
        ll_share_friends_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                if (!wechat.isClientValid()) {
                    Toast.makeText(ProductDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                    return;
                }

                new Thread() {
                    public void run() {
                        if (TextUtils.isEmpty(productDetailBean.getData().masterImg)) {
                        } else {
                            thumb = getBitMBitmap(productDetailBean.getData().masterImg);
                            thumb = compressImage(thumb);
                        }
                        // what 1 selects the WechatMoments share in shareHandler.
                        shareHandler.sendEmptyMessage(1);
                    }
                }.start();

            }
        });
        tv_cancle_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The content fills the width and wraps its height, giving a bottom sheet–style panel.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height pushes the dialog to the bottom edge, and the animation
        // style makes it slide in.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Created during field initialisation on the main thread, so its messages run on the main
     * looper. The two cases differ only in platform: each shares name1 as title, name2 as text and
     * shareUrl as a web page.
     */
    private Handler shareHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Platform wechat1 = ShareSDK.getPlatform(Wechat.NAME);
                    Platform.ShareParams sp1 = new Platform.ShareParams();
                    sp1.setText(productDetailBean.getData().getName2());
                    sp1.setTitle(productDetailBean.getData().getName1());
                    sp1.setUrl(productDetailBean.getData().getShareUrl());
                    // The app logo is the fallback when no thumbnail was produced, for example
                    // when the download or decode returned null.
                    if (thumb == null){
                        sp1.setImageData(BitmapFactory.decodeResource(ProductDetailActivity.this.getResources(),
                                R.mipmap.ic_logo));
                    }else{
                        sp1.setImageData(thumb);
                    }
                    sp1.setShareType(Platform.SHARE_WEBPAGE);
                    wechat1.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            // String.valueOf keeps the log call from failing when the message is
                            // null.
                            Log.e("分享失败",String.valueOf(throwable.getMessage()));
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Toast.makeText(ProductDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                        }
                    });
                    wechat1.share(sp1);
                    break;
                case 1:
                    Platform wechat2 = ShareSDK.getPlatform(WechatMoments.NAME);
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setText(productDetailBean.getData().getName2());
                    sp.setTitle(productDetailBean.getData().getName1());
                    sp.setUrl(productDetailBean.getData().getShareUrl());
                    if (thumb == null){
                        sp.setImageData(BitmapFactory.decodeResource(ProductDetailActivity.this.getResources(),
                                R.mipmap.ic_logo));
                    }else{
                        sp.setImageData(thumb);
                    }

                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    wechat2.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.e("分享失败",String.valueOf(throwable.getMessage()));
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Toast.makeText(ProductDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                        }
                    });
                    wechat2.share(sp);
                    break;
            }

        }

    };

    @Override
    public void onResume() {
        super.onResume();
        // Banner autoplay starts here and stops in onStop, so it runs only while the screen is
        // visible.
        ivProductBanner.startAutoPlay();
        // The analytics session starts here and ends in onPause.
        MobclickAgent.onResume(ProductDetailActivity.this);
    }

    /**
     * @see android.app.Activity#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
        ivProductBanner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(ProductDetailActivity.this);//统计时长
    }

    /**
     * Blocking download and decode of an image URL. It returns null on IOException or undecodable
     * data, and always closes the stream and disconnects. Callers must run it off the main thread.
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            URL url = new URL(urlpath);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return map;
    }
    /**
     * 取bitmap的大小
     */
    public static long getBitmapsize(Bitmap bitmap) {
        // getByteCount exists from API 12. Older versions compute the same value as row bytes
        // times height.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        // Example: an 80×80 ARGB_8888 bitmap has 320 row bytes, so 320*80=25600 bytes, or 25 KB.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    public static Bitmap compressImage(Bitmap image) {
        // A bitmap over 32 KB is rescaled to 80×80, ignoring its aspect ratio. Even at 4 bytes per
        // pixel that is 25600 bytes, so one pass brings it under the bound.
        while (image != null && getBitmapsize(image)/1024 > 32) {  //循环判断如果压缩后图片是否大于32kb,大于继续压缩

            Bitmap scaled = Bitmap.createScaledBitmap(image, 80, 80, false);
            // The input bitmap is recycled, so callers must not use the bitmap they passed in once
            // this returns.
            image.recycle();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.PNG, 100, baos);
            image = scaled;
        }

        // A null input passes straight through, because changeColor returns null for it.
        return changeColor(image);
    }


    /**
     * Returns a new opaque ARGB_8888 copy with every pixel blended onto white by its alpha. The
     * source is only read.
     */
    public static Bitmap changeColor(Bitmap oldBitmap) {
        if (oldBitmap == null) {
            return null;
        }
        Bitmap bitmap = null;
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();
        // Pixels are stored row by row, so the pixel at (j, i) lands at index i*width + j, which
        // is what the shared idx counter produces.
        int[] pixels = new int[width * height];
        int pixel;
        int idx = 0;
        for (int i = 0; i < height; i ++) {
            for (int j = 0; j < width; j ++, idx ++) {
                pixel = oldBitmap.getPixel(j, i);
                // 按透明度与白色混合
                pixels[idx] = getMixtureWhite(pixel);
            }
        }
        bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return bitmap;
    }
    /**
     * Drops the alpha channel by blending each colour channel over white. Color.rgb yields a fully
     * opaque result.
     */
    private static int getMixtureWhite(int pixel) {
        int alpha = Color.alpha(pixel);
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);

        return Color.rgb(getSingleMixtureWhite(red, alpha), getSingleMixtureWhite(green, alpha), getSingleMixtureWhite(blue, alpha));
    }

    private static int getSingleMixtureWhite(int color, int alpha) {
        // Blends the channel with white: color*alpha/255 + (255 - alpha). Example: channel 100 at
        // alpha 128 gives 12800/255=50, plus 127, so 177. Alpha 255 keeps the channel, and alpha 0
        // gives 255 (white).
        int newColor = color * alpha / 255 + 255 - alpha;
        return newColor > 255 ? 255 : newColor;
    }
}
