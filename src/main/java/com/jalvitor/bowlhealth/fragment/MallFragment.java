/*
 * Mall home tab. onActivityCreated sets up the lists and pull-to-refresh and loads the home data,
 * and setMallData spreads the response over the banner, category, presale, special, hot-sell and
 * recommended sections. The cart badge count is fetched on every resume and whenever the tab is
 * shown again. That count is kept in carbuyCount, so a successful add can raise it locally.
 * Add-to-cart requests arrive as EventBus messages, because the fragment registers in onCreate and
 * unregisters in onDestroy. Each request plays a flying-image animation and then posts the add,
 * and a server code of 205 hands off to AppUtil.reStartLogin.
 */
package com.jalvitor.bowlhealth.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.FeaturedActivity;
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.PreSaleActivity;
import com.jalvitor.bowlhealth.activity.ProductDetailActivity;
import com.jalvitor.bowlhealth.activity.SearchShopActivity;
import com.jalvitor.bowlhealth.activity.ShopCarActivity;
import com.jalvitor.bowlhealth.activity.SpecialTopH5Activity;
import com.jalvitor.bowlhealth.activity.SpecialTopicActivity;
import com.jalvitor.bowlhealth.adapter.HotSellShopAdapter;
import com.jalvitor.bowlhealth.adapter.RecommandShopAdapter;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.MallIndexResponseBean;
import com.jalvitor.bowlhealth.bean.ShopCarCountResponsBean;
import com.jalvitor.bowlhealth.message.AddProductToCarMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.BezierTypeEvaluator;
import com.jalvitor.bowlhealth.view.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城首页
 */
public class MallFragment extends BaseFragment {
    /**
     * Spacer sized to the status bar height in onActivityCreated, so the content starts below the
     * status bar.
     */
    @BindView(R.id.iv_status_bg)
    ImageView ivStatusBg;
    @BindView(R.id.rl_search_shop_layout)
    RelativeLayout rlSearchShopLayout;
    @BindView(R.id.mall_banner)
    XBanner mallBanner;
    @BindView(R.id.ll_mall_classfy_layout)
    LinearLayout llMallClassfyLayout;
    @BindView(R.id.tv_see_more_presale)
    TextView tvSeeMorePresale;
    @BindView(R.id.rl_senn_more_presale_layout)
    RelativeLayout rlSennMorePresaleLayout;
    @BindView(R.id.iv_presale_classfy1)
    ImageView ivPresaleClassfy1;
    @BindView(R.id.tv_presale_classfy_title1)
    TextView tvPresaleClassfyTitle1;
    @BindView(R.id.tv_presale_classfy_desc1)
    TextView tvPresaleClassfyDesc1;
    @BindView(R.id.tv_presale_classfy_price1)
    TextView tvPresaleClassfyPrice1;
    @BindView(R.id.iv_presale_classfy2)
    ImageView ivPresaleClassfy2;
    @BindView(R.id.tv_presale_classfy_title2)
    TextView tvPresaleClassfyTitle2;
    @BindView(R.id.tv_presale_classfy_desc2)
    TextView tvPresaleClassfyDesc2;
    @BindView(R.id.tv_presale_classfy_price2)
    TextView tvPresaleClassfyPrice2;
    @BindView(R.id.tv_see_more_special_topic)
    TextView tvSeeMoreSpecialTopic;
    @BindView(R.id.rl_senn_more_special_topic_layout)
    RelativeLayout rlSennMoreSpecialTopicLayout;
    @BindView(R.id.iv_special_topic_banner)
    ImageView ivSpecialTopicBanner;
    @BindView(R.id.ll_special_topic_layout)
    LinearLayout llSpecialTopicLayout;
    @BindView(R.id.cy_recommend_shop)
    RecyclerView cyRecommendShop;
    @BindView(R.id.iv_my_shop_car)
    ImageView ivMyShopCar;
    /**
     * Holds the custom dots under the banner, since XBanner's own points are hidden.
     */
    @BindView(R.id.ll_banner_point_layout)
    LinearLayout llBannerPointLayout;
    @BindView(R.id.rl_presale_layout1)
    RelativeLayout rlPresaleLayout1;
    @BindView(R.id.rl_presale_layout2)
    RelativeLayout rlPresaleLayout2;
    @BindView(R.id.sm_mall_layout)
    SmartRefreshLayout smMallLayout;
    /**
     * Cart badge; hidden when no user is logged in or when the count is 0.
     */
    @BindView(R.id.tv_shop_car_count)
    TextView tvShopCarCount;
    @BindView(R.id.iv_sell_hot2)
    ImageView ivSellHot2;
    @BindView(R.id.iv_sell_hot1)
    ImageView ivSellHot1;
    @BindView(R.id.ll_inner_new_product_layout)
    LinearLayout llInnerNewProductLayout;
    @BindView(R.id.hot_sell_list)
    RecyclerView hotSellList;
    /**
     * Its window position is where the flying image ends.
     */
    @BindView(R.id.rl_car_count_layout)
    RelativeLayout rlCarcountLayout;
    /**
     * Parent of the temporary flying image; all animation positions are measured relative to its
     * top.
     */
    @BindView(R.id.main_layout)
    RelativeLayout main_layout;
    @BindView(R.id.mall_scroll_view)
    NestedScrollView mallScrollView;

    /**
     * Kept across view recreation, so the inflated layout is reused rather than inflated again.
     */
    private View view;
    /**
     * Last cart count from the server. Each successful add increments it by one so the badge can
     * update without a new request, and the next resume reloads it from the server.
     */
    private int carbuyCount = 0;
    /**
     * Dot views in banner order; onPageSelected highlights the dot at the selected index.
     */
    private List<View> pointViewList = new ArrayList<>();
    /**
     * Owned by this fragment and handed to an adapter once. Each load clears and refills the list
     * in place, so the adapter keeps seeing the same list.
     */
    private List<MallIndexResponseBean.DataBean.RecommendedListBean> recommendedList = new ArrayList<>();
    private List<MallIndexResponseBean.DataBean.RecommendedListBean> hotSellBeanList = new ArrayList<>();
    /**
     * Created on the first load only; later loads just notify it.
     */
    private RecommandShopAdapter recommandShopAdapter;
    private HotSellShopAdapter hotSellShopAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription lasts for the whole
        // fragment lifetime rather than just the view's.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once; later onCreateView calls return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_mall_layout, container, false);
        }
        // A reused view may still be attached to its old container, and adding a view that already
        // has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Bound on every call, so the fields point at the views of the returned layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //状态栏高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivStatusBg.getLayoutParams();
        // Height comes from the device's actual status bar.
        layoutParams.height = AppUtil.getStatusHeight(getContext());
        ivStatusBg.setLayoutParams(layoutParams);

        // Two columns for recommended products, three for hot-sell below.
        cyRecommendShop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The view is reused, so without this check each onActivityCreated would stack another
        // spacing decoration and widen the gaps.
        if (cyRecommendShop.getItemDecorationCount() == 0) {
            // 10 dp converted to pixels, for example 30 px at density 3.
            cyRecommendShop.addItemDecoration(new GridSpacingItemDecoration(2, AppUtil.dip2px(getContext(), 10), true));
        }
        // Both lists sit inside the NestedScrollView and do not scroll on their own; the outer
        // view scrolls the whole page.
        cyRecommendShop.setNestedScrollingEnabled(false);
        hotSellList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        hotSellList.setNestedScrollingEnabled(false);

        // Only pull-to-refresh is offered; the home data is loaded as a single response with no
        // paging.
        smMallLayout.setEnableLoadMore(false);
        smMallLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadMallIndex();
            }
        });
        // Initial load; a pull-to-refresh calls the same method.
        loadMallIndex();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart count can change on other screens, so it is fetched again every time the
        // fragment resumes.
        getShopCarCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切换回商城tab时刷新购物车数量
        if (!hidden) {
            getShopCarCount();
        }
    }

    /**
     * 商城首页数据
     */
    private void loadMallIndex() {
        // Tagged with this fragment so that onDestroyView can cancel it.
        OkGo.<String>post("http://api.shop.example:8810/index/mallIndex.html").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops the refresh spinner as soon as any reply arrives, before parsing, so an
                // unusable body still ends the pull.
                smMallLayout.finishRefresh();
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                MallIndexResponseBean mallIndexResponseBean = JsonUtils.getMallIndexResponse(decryptJson);
                // Only code 200 with data fills the page. Code 205 goes to reStartLogin, and any
                // other code or a parse failure leaves the previous content on screen.
                if (mallIndexResponseBean != null && mallIndexResponseBean.code == 200 && mallIndexResponseBean.data != null) {
                    setMallData(mallIndexResponseBean.data);
                } else if (mallIndexResponseBean != null && mallIndexResponseBean.code == 205) {
                    AppUtil.reStartLogin(getContext());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request also ends the refresh and keeps the current content.
                smMallLayout.finishRefresh();
            }
        });
    }

    private void setMallData(final MallIndexResponseBean.DataBean data) {
        // Each section is rebuilt from scratch, so a refresh replaces the content rather than
        // appending to it.
        setBanner(data.bannerList);

        //分类
        llMallClassfyLayout.removeAllViews();
        // Categories share one row, each added with width 0 and weight 1, so n categories split
        // the width evenly; for example, 4 categories get a quarter each.
        if (data.cateList != null) {
            for (int i = 0; i < data.cateList.size(); i++) {
                final MallIndexResponseBean.DataBean.CateListBean cateListBean = data.cateList.get(i);
                View classfyView = View.inflate(getContext(), R.layout.child_shop_specail_topic_layout, null);
                ImageView ivClassfy = classfyView.findViewById(R.id.iv_inner_special_topic);
                TextView tvClassfy = classfyView.findViewById(R.id.tv_inner_special_topic_desc);
                Glide.with(getContext()).load(cateListBean.pic).placeholder(R.mipmap.ic_small_square).dontAnimate().into(ivClassfy);
                tvClassfy.setText(cateListBean.name);
                // cateListBean is a fresh final variable in each iteration, so each click opens
                // its own category.
                classfyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), FeaturedActivity.class);
                        intent.putExtra("name", cateListBean.name);
                        intent.putExtra("cartId", cateListBean.id);
                        startActivity(intent);
                    }
                });
                llMallClassfyLayout.addView(classfyView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }

        //预售，首页显示前两个
        rlPresaleLayout1.setVisibility(View.GONE);
        // Both slots are hidden first so that a shorter list after a refresh leaves no old presale
        // visible. One entry shows slot 1 only; two or more show both slots, and any further
        // entries are not shown.
        rlPresaleLayout2.setVisibility(View.GONE);
        if (data.presaleList != null && data.presaleList.size() > 0) {
            rlPresaleLayout1.setVisibility(View.VISIBLE);
            setPresale(data.presaleList.get(0), ivPresaleClassfy1, tvPresaleClassfyTitle1, tvPresaleClassfyDesc1, tvPresaleClassfyPrice1);
            if (data.presaleList.size() > 1) {
                rlPresaleLayout2.setVisibility(View.VISIBLE);
                setPresale(data.presaleList.get(1), ivPresaleClassfy2, tvPresaleClassfyTitle2, tvPresaleClassfyDesc2, tvPresaleClassfyPrice2);
            }
        }

        //专题
        llSpecialTopicLayout.removeAllViews();
        // The banner and the product row are filled only when a special is present.
        if (data.special != null) {
            Glide.with(getContext()).load(data.special.picAddr).placeholder(R.mipmap.ic_banner_defalut).dontAnimate().into(ivSpecialTopicBanner);
            ivSpecialTopicBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SpecialTopH5Activity.class);
                    // Reads subjectUrl at click time from the data of the load that set this
                    // listener.
                    intent.putExtra("subjectUrl", data.special.subjectUrl);
                    startActivity(intent);
                }
            });
            if (data.special.getProductList() != null) {
                for (int i = 0; i < data.special.getProductList().size(); i++) {
                    View childView = View.inflate(getContext(), R.layout.child_shop_specail_topic_layout, null);
                    ImageView ivInnerSpecialTopic = childView.findViewById(R.id.iv_inner_special_topic);
                    // Unlike the other images here, this load keeps Glide's default animation,
                    // since dontAnimate is not called.
                    Glide.with(getContext()).load(data.special.getProductList().get(i).imagePath).placeholder(R.mipmap.ic_small_square).into(ivInnerSpecialTopic);
                    TextView tvInner = childView.findViewById(R.id.tv_inner_special_topic_desc);
                    tvInner.setText(data.special.getProductList().get(i).name1);
                    // Added with default layout params, not weighted like the categories.
                    llSpecialTopicLayout.addView(childView);
                }
            }
        }

        //热卖
        hotSellBeanList.clear();
        // A null list counts as empty.
        if (data.hotSellList != null) {
            hotSellBeanList.addAll(data.hotSellList);
        }
        // The hot-sell container is hidden when there are no entries.
        llInnerNewProductLayout.setVisibility(hotSellBeanList.size() > 0 ? View.VISIBLE : View.GONE);
        // The first load creates the adapter over hotSellBeanList, and later loads reuse it. Reuse
        // works because the list is refilled in place, never replaced.
        if (hotSellShopAdapter == null) {
            hotSellShopAdapter = new HotSellShopAdapter(getContext(), hotSellBeanList);
            hotSellList.setAdapter(hotSellShopAdapter);
        } else {
            hotSellShopAdapter.notifyDataSetChanged();
        }

        //推荐
        recommendedList.clear();
        if (data.recommendedList != null) {
            recommendedList.addAll(data.recommendedList);
        }
        // Same create-once, notify-afterwards pattern as for hot-sell.
        if (recommandShopAdapter == null) {
            recommandShopAdapter = new RecommandShopAdapter(getContext(), recommendedList);
            cyRecommendShop.setAdapter(recommandShopAdapter);
        } else {
            recommandShopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills one presale slot; it is called for the first entry and, when present, the second.
     */
    private void setPresale(MallIndexResponseBean.DataBean.PresaleListBean presaleListBean, ImageView ivPresale, TextView tvTitle, TextView tvDesc, TextView tvPrice) {
        Glide.with(getContext()).load(presaleListBean.masterImg).placeholder(R.mipmap.ic_big_square).dontAnimate().into(ivPresale);
        tvTitle.setText(presaleListBean.name1);
        tvDesc.setText(presaleListBean.name2);
        tvPrice.setText(presaleListBean.price);
    }

    /**
     * 轮播图及下面的小圆点
     */
    private void setBanner(final List<MallIndexResponseBean.DataBean.BannerListBean> bannerList) {
        // URLs keep bannerList order, so each URL's index equals its bannerList index, which the
        // click handler relies on.
        List<String> urlList = new ArrayList<>();
        if (bannerList != null) {
            for (int i = 0; i < bannerList.size(); i++) {
                urlList.add(bannerList.get(i).pic);
            }
        }
        // The dots are rebuilt to match the new count, with the first highlighted to match the
        // banner's first page.
        llBannerPointLayout.removeAllViews();
        pointViewList.clear();
        for (int i = 0; i < urlList.size(); i++) {
            View pointView = View.inflate(getContext(), R.layout.item_banner_point_layout, null);
            ImageView ivPoint = pointView.findViewById(R.id.iv_banner_point);
            ivPoint.setBackgroundResource(i == 0 ? R.drawable.shape_banner_point_press : R.drawable.shape_banner_point_normal);
            llBannerPointLayout.addView(pointView);
            pointViewList.add(pointView);
        }
        mallBanner.setData(urlList, null);
        // XBanner's built-in indicator is turned off in favour of the custom dots.
        mallBanner.setPointsIsVisible(false);
        mallBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // model is one of the URL strings passed to setData.
                Glide.with(getContext()).load((String) model).placeholder(R.mipmap.ic_banner_defalut).dontAnimate().into((ImageView) view);
            }
        });
        mallBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                // position indexes bannerList directly; for example, the third page opens
                // bannerList.get(2).productId.
                intent.putExtra("productId", bannerList.get(position).productId);
                startActivity(intent);
            }
        });
        mallBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The selected page i gets the pressed dot and every other dot gets the normal
                // one; for example, page 1 of 3 highlights only the second dot.
                for (int j = 0; j < pointViewList.size(); j++) {
                    ImageView ivPoint = pointViewList.get(j).findViewById(R.id.iv_banner_point);
                    ivPoint.setBackgroundResource(i == j ? R.drawable.shape_banner_point_press : R.drawable.shape_banner_point_normal);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 购物车数量
     */
    private void getShopCarCount() {
        // When no user is logged in, the badge is hidden and no request is sent.
        if (UserInfoUtils.getLoginUserInfo(getContext()) == null) {
            tvShopCarCount.setVisibility(View.GONE);
            return;
        }
        // Not tagged, so onDestroyView does not cancel it.
        OkGo.<String>post("http://api.shop.example:8810/cart/cartproductnumber.html").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                ShopCarCountResponsBean shopCarCountResponsBean = JsonUtils.getShopCarCountResponsBean(decryptJson);
                // The count is stored even when it is 0, so later adds start from the right base;
                // the badge shows only when the count is above 0.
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

    /**
     * Delivered on the main thread because it changes views and starts animations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addProductToCar(AddProductToCarMessage message) {
        if (message == null) {
            return;
        }
        // Without a login, GetVerCodeActivity opens and nothing is added.
        if (UserInfoUtils.getLoginUserInfo(getContext()) == null) {
            startActivity(new Intent(getContext(), GetVerCodeActivity.class));
            return;
        }
        // The animation starts at once, before the server confirms; the badge only rises when the
        // add succeeds.
        addToShopCarAnimation(message.iamgeDrawable, message.startView);
        addToCar(message.productId, message.productGoodsId);
    }

    /**
     * 商品飞入购物车的动画
     */
    private void addToShopCarAnimation(Drawable drawable, View startView) {
        // All three locations are window coordinates. Subtracting main_layout's top moves y into
        // main_layout's own frame, where the flying view is placed; x is taken from the window
        // values.
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        int[] mainLocation = new int[2];
        startView.getLocationInWindow(startLocation);
        rlCarcountLayout.getLocationInWindow(endLocation);
        main_layout.getLocationInWindow(mainLocation);
        PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();
        // The start x moves 20 dp into the source view.
        startP.x = startLocation[0] + AppUtil.dip2px(getContext(), 20);
        startP.y = startLocation[1] - mainLocation[1];
        endP.x = endLocation[0];
        endP.y = endLocation[1] - mainLocation[1];
        // The control point takes the end's x and the start's y; for example, start (100, 900) and
        // end (600, 80) give control (600, 900).
        controlP.x = endP.x;
        controlP.y = startP.y;
        final RoundedImageView imageView = new RoundedImageView(getContext());
        imageView.setOval(true);
        // Added before sizing, so getLayoutParams is non-null when the width and height are set
        // below.
        main_layout.addView(imageView);
        imageView.setImageDrawable(drawable);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.getLayoutParams().width = AppUtil.dip2px(getContext(), 40);
        imageView.getLayoutParams().height = AppUtil.dip2px(getContext(), 40);
        // A radius of half the 40 dp size gives a circle.
        imageView.setCornerRadius(AppUtil.dip2px(getContext(), 20));
        imageView.mutateBackground(true);
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setX(startP.x);
        imageView.setY(startP.y);
        // Animates a PointF from start to end through the evaluator, which is given the control
        // point.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierTypeEvaluator(controlP), startP, endP);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
            }
        });
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // The path and the fade run together over 600 ms, and the image ends fully transparent.
        animatorSet.play(valueAnimator).with(alphaAnimator);
        animatorSet.setDuration(600);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary view is removed at the end, so repeated adds do not pile up views
                // in main_layout.
                main_layout.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * 添加到购物车
     */
    private void addToCar(String productId, String productGoodId) {
        // Both ids arrive as strings and are parsed with Integer.valueOf, which throws
        // NumberFormatException on null or non-numeric text. The quantity is always 1.
        String upload = UploadParamsUtils.addToShopCar(Integer.valueOf(productId), Integer.valueOf(productGoodId), 1);
        // Not tagged, so a pending add is not cancelled with the view.
        OkGo.<String>post("http://api.shop.example:8810/cart/addtocart.html").upJson(upload).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(decryptJson);
                if (baseResponseBean != null && baseResponseBean.code == 200) {
                    // Raised by the one unit just added, for example 3 becoming 4, without asking
                    // the server again.
                    carbuyCount = carbuyCount + 1;
                    tvShopCarCount.setText(carbuyCount + "");
                    tvShopCarCount.setVisibility(View.VISIBLE);
                } else if (baseResponseBean != null && baseResponseBean.code == 205) {
                    AppUtil.reStartLogin(getContext());
                } else if (baseResponseBean != null) {
                    // Any other code shows the server's msg; if parsing returns null, nothing is
                    // shown.
                    Toast.makeText(getContext(), baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * One handler serves four targets and picks the action by view id.
     */
    @OnClick({R.id.rl_search_shop_layout, R.id.rl_senn_more_presale_layout, R.id.rl_senn_more_special_topic_layout, R.id.iv_my_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search_shop_layout:
                startActivity(new Intent(getContext(), SearchShopActivity.class));
                break;
            case R.id.rl_senn_more_presale_layout:
                startActivity(new Intent(getContext(), PreSaleActivity.class));
                break;
            case R.id.rl_senn_more_special_topic_layout:
                startActivity(new Intent(getContext(), SpecialTopicActivity.class));
                break;
            case R.id.iv_my_shop_car:
                // The cart needs a login; without one, GetVerCodeActivity opens instead.
                if (UserInfoUtils.getLoginUserInfo(getContext()) != null) {
                    startActivity(new Intent(getContext(), ShopCarActivity.class));
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this fragment; in this class only the home load carries
        // that tag.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
