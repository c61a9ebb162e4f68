/*
 * Shows a two-column staggered product grid for one category and lets a product tap fly a round
 * copy of its image into the cart badge while the product is added to the cart. The name extra
 * picks which of two backend list endpoints fills the grid. onCreate sends the list request and
 * sets up the grid, and autoAddFoodAnima receives add-to-cart events and runs
 * addToShopCarAnimation, which ends by calling addToCAR. carbuyCount is shared state: onResume
 * resets it from the server count, each successful add raises it by one, and both paths write
 * tvShopCarCount. The EventBus registration in onCreate is paired with the unregistration in
 * onDestroy.
 */
package com.jalvitor.bowlhealth.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.FeatureAdapter1;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.ReaturedListResponseBean;
import com.jalvitor.bowlhealth.bean.SecondClassfyShopBean;
import com.jalvitor.bowlhealth.bean.ShopCarCountResponsBean;
import com.jalvitor.bowlhealth.message.AddFeatureProductToCarMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.BezierTypeEvaluator;
import com.jalvitor.bowlhealth.view.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeaturedActivity extends BaseActivity {
    @BindView(R.id.iv_featured_banner)
    ImageView ivFeaturedBanner;
    @BindView(R.id.cy_reatured_list)
    RecyclerView cyReaturedList;
    @BindView(R.id.sm_featured_layout)
    SmartRefreshLayout smFeaturedLayout;
    @BindView(R.id.tv_shop_car_count)
    TextView tvShopCarCount;
    @BindView(R.id.rl_car_count_layout)
    RelativeLayout rlCarCountLayout;
    /**
     * Adapter for the category-list branch; the first non-empty response creates it and later
     * responses reuse it.
     */
    private FeatureAdapter recommandShopAdapter;
    /**
     * Adapter for the choice-product branch, created and reused the same way as
     * recommandShopAdapter.
     */
    private FeatureAdapter1 recommandShopAdapter1;
    /**
     * Id sent with the list request; it is 0 when the launching intent has no cartId extra.
     */
    private int cartId;
    @BindView(R.id.main_layout)
    RelativeLayout main_layout;

    /**
     * Count shown in the badge; onResume overwrites it with the server count, and each add that
     * returns code 200 raises it by one.
     */
    private int carbuyCount = 0;
    /**
     * Quantity sent with every add-to-cart call; nothing in this class changes it from 1.
     */
    private int buyCount = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_featured_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // This extra sets the toolbar title and also picks the endpoint below, where equals is
        // called on it, so launchers must supply it.
        String name = getIntent().getStringExtra("name");
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(name);
        }
        // On API 23 and above, content is laid out behind the status bar and the status bar icons
        // are drawn dark for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        cartId = getIntent().getIntExtra("cartId", 0);
        // Shown before the request and dismissed in both onSuccess and onError of whichever branch
        // runs, so each completed request closes it.
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(FeaturedActivity.this);
        loadingDialogUtil.show();
        // Only this exact literal selects the choice-product list shown with FeatureAdapter1; any
        // other title loads the category list shown with FeatureAdapter.
        if (name.equals("精选")) {
            String upload = UploadParamsUtils.reatureShop(cartId);
            OkGo.<String>post("http://api.shop-backend.example:8810/choiceProduct/list.html").tag(this).upJson(upload).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The body is decrypted before parsing. A null bean or an empty list leaves
                    // the grid empty, and code 205 hands off to AppUtil.reStartLogin.
                    String decryptJson = JsonUtils.getDecryptJson(response.body());
                    ReaturedListResponseBean reaturedListResponseBean = JsonUtils.geFreatured(decryptJson);
                    if (reaturedListResponseBean != null && reaturedListResponseBean.data != null &&
                            reaturedListResponseBean.data.choiceProductList != null && reaturedListResponseBean.data.choiceProductList.size() > 0) {
                        // The first non-empty response creates and attaches the adapter; a later
                        // one only calls notifyDataSetChanged on the existing adapter.
                        if (recommandShopAdapter1 == null) {
                            recommandShopAdapter1 = new FeatureAdapter1(FeaturedActivity.this, reaturedListResponseBean.data.choiceProductList);
                            cyReaturedList.setAdapter(recommandShopAdapter1);
                        } else {
                            recommandShopAdapter1.notifyDataSetChanged();
                        }
                    } else if (reaturedListResponseBean != null && reaturedListResponseBean.code == 205) {
                        AppUtil.reStartLogin(FeaturedActivity.this);
                    }
                    loadingDialogUtil.dismiss();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    loadingDialogUtil.dismiss();
                }
            });
        } else {
            // Same flow as the other branch, except that the product list is the bean's top-level
            // data field.
            String upload = UploadParamsUtils.getSecondClassy(cartId);
            OkGo.<String>post("http://api.shop-backend.example:8810/catelist.html").tag(this).upJson(upload).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String decryptJson = JsonUtils.getDecryptJson(response.body());
                    SecondClassfyShopBean secondClassfyShopBean = JsonUtils.getSecondClassfyShopBean(decryptJson);
                    if (secondClassfyShopBean != null && secondClassfyShopBean.data != null && secondClassfyShopBean.data.size() > 0) {
                        if (recommandShopAdapter == null) {
                            recommandShopAdapter = new FeatureAdapter(FeaturedActivity.this, secondClassfyShopBean.data);
                            cyReaturedList.setAdapter(recommandShopAdapter);
                        } else {
                            recommandShopAdapter.notifyDataSetChanged();
                        }
                    } else if (secondClassfyShopBean != null && secondClassfyShopBean.code == 205) {
                        AppUtil.reStartLogin(FeaturedActivity.this);
                    }
                    loadingDialogUtil.dismiss();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    loadingDialogUtil.dismiss();
                }
            });
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        cyReaturedList.setLayoutManager(staggeredGridLayoutManager);
        // The grid uses two spans with a 10dp gap converted to pixels, matching the span count of
        // the layout manager above.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2,
                AppUtil.dip2px(FeaturedActivity.this, 10), true);
        cyReaturedList.addItemDecoration(gridSpacingItemDecoration);
        cyReaturedList.setHasFixedSize(true);
        cyReaturedList.setNestedScrollingEnabled(false);
        // Refresh, load-more and over-scroll are all turned off, so the SmartRefreshLayout only
        // hosts the list on this screen.
        smFeaturedLayout.setEnableLoadMore(false);
        smFeaturedLayout.setEnableRefresh(false);
        smFeaturedLayout.setEnableOverScrollDrag(false);
        rlCarCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //在这里判断一下是否登录，如果登录，进入购物车，如果没有登录，则进入登录页面
                if (UserInfoUtils.getLoginUserInfo(FeaturedActivity.this) != null) {
                    Intent intent = new Intent(FeaturedActivity.this, ShopCarActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(FeaturedActivity.this, GetVerCodeActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * EventBus is process-wide, so the root-view comparison keeps this activity from animating
     * taps posted from views in other windows. Matching events are handled on the main thread,
     * which the view changes here need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoAddFoodAnima(AddFeatureProductToCarMessage message) {
        if (message != null && message.startView != null
                && message.startView.getRootView() == getWindow().getDecorView()) {
            addToShopCarAnimation(message.iamgeDrawable, cyReaturedList, message.productId,
                    message.productGoodId, message.startView);
        }
    }

    /**
     * 开始购物车动画，并把商品添加到购物车
     */
    private void addToShopCarAnimation(Drawable drawable, RecyclerView recyclerView, String productId, String productGoodId, View startView) {
        final int[] startLocation = new int[2];//一个整型数组，用来存储按钮的在窗口的X、Y坐标
        final int[] endLocation = new int[2];// 存储动画结束位置的X、Y坐标
        final int[] recycleLocation = new int[2];
        startView.getLocationInWindow(startLocation);//这是获取按钮的在窗口的X、Y坐标（这也是动画开始的坐标）
        rlCarCountLayout.getLocationInWindow(endLocation);// 动画结束位置的X、Y坐标
        recyclerView.getLocationOnScreen(recycleLocation);
        //三个点的坐标处理
        PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();
        // The offsets move the start point into the tapped view and the end point up and left of
        // the badge, with y measured from the list's on-screen top. For example, a start view at
        // window y 900, a list top at 300 and 60dp converting to 120px give startP.y = 900 - 300 +
        // 120 = 720.
        startP.x = startLocation[0] + AppUtil.dip2px(this, 20);
        startP.y = startLocation[1] - recycleLocation[1] + AppUtil.dip2px(this, 60);
        endP.x = endLocation[0] - AppUtil.dip2px(this, 40);
        endP.y = endLocation[1] - recycleLocation[1] - AppUtil.dip2px(this, 40);
        // The control point takes the end's x and the start's y, which puts the bend at the corner
        // where the end's column meets the start's row.
        controlP.x = endP.x;
        controlP.y = startP.y;
        //利用RoundedImageView框架实现可控圆角
        final RoundedImageView imageView = new RoundedImageView(this);
        imageView.setOval(true);
        main_layout.addView(imageView);
        imageView.setImageDrawable(drawable);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.getLayoutParams().width = AppUtil.dip2px(this, 80);
        imageView.getLayoutParams().height = AppUtil.dip2px(this, 80);
        imageView.setCornerRadius(AppUtil.dip2px(this, 40));
        imageView.mutateBackground(true);
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setX(startP.x);
        imageView.setY(startP.y);
        //开始执行动画
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierTypeEvaluator(controlP), startP, endP);
        //这里我获取到贝塞尔曲线计算出来的的x y值 赋值给view 这样就能让imageview沿着曲线移动了
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
            }
        });
        //透明度动画
        ObjectAnimator objectAnimator = new ObjectAnimator();
        // Fades the copy from opaque to invisible. The AnimatorSet applies its 600ms duration to
        // both animators, so the fade and the movement finish together.
        objectAnimator = objectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
        //组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator).with(objectAnimator);//两个动画同时开始
        animatorSet.setDuration(600);
        animatorSet.start();

        // When the movement ends, the copy is hidden and removed from main_layout so that repeated
        // adds do not pile up views. The cart request itself is sent right away rather than after
        // the animation.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后的一些处理
                imageView.setVisibility(View.GONE);
                main_layout.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //在这里需要把产品加入购物车，同时更新购物车上的数量
        addToCAR(productId, productGoodId);
    }

    /**
     * 直接添加到购物车，接口
     */
    private void addToCAR(String productId, String productGoodId) {
        // Both ids must be decimal integer strings; Integer.valueOf throws NumberFormatException
        // otherwise, before any request is sent.
        String upload = UploadParamsUtils.addToShopCar(Integer.valueOf(productId), Integer.valueOf(productGoodId), buyCount);
        // Only a 200 response raises the badge by one. Code 205 restarts login, any other parsed
        // code shows the server's msg, and an unparsable body leaves the badge unchanged. onResume
        // later replaces this local count with the server total.
        OkGo.<String>post("http://api.shop-backend.example:8810/cart/addtocart.html").tag(this).upJson(upload).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(decryptJson);
                if (baseResponseBean != null && baseResponseBean.code == 200) {
                    carbuyCount = carbuyCount + 1;
                    tvShopCarCount.setText(carbuyCount + "");
                    tvShopCarCount.setVisibility(View.VISIBLE);
                } else if (baseResponseBean != null && baseResponseBean.code == 205) {
                    AppUtil.reStartLogin(FeaturedActivity.this);
                } else if (baseResponseBean != null) {
                    Toast.makeText(FeaturedActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Only logged-in users get a count; for other users the badge and carbuyCount keep their
        // current values.
        if (UserInfoUtils.getLoginUserInfo(FeaturedActivity.this) != null) {
            OkGo.<String>post("http://api.shop-backend.example:8810/cart/cartproductnumber.html").tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String decryptJson = JsonUtils.getDecryptJson(response.body());
                    ShopCarCountResponsBean shopCarCountResponsBean = JsonUtils.getShopCarCountResponsBean(decryptJson);
                    // carbuyCount takes the server value even when it is 0, so later adds count up
                    // from the real total; a count of 0 or less hides the badge.
                    if (shopCarCountResponsBean != null) {
                        carbuyCount = shopCarCountResponsBean.data;
                    }
                    if (shopCarCountResponsBean != null && shopCarCountResponsBean.data > 0) {
                        tvShopCarCount.setText(shopCarCountResponsBean.data + "");
                        tvShopCarCount.setVisibility(View.VISIBLE);
                    } else {
                        tvShopCarCount.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume in onResume, so the analytics session covers the time
        // this screen is in front.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, including the list, add and count
        // calls, then unregisters the subscriber that onCreate registered.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
