/*
 * Shows the user's collected stress-relief tips as a swipeable pager of cards, each with an image,
 * a text and a like toggle. onCreate hides the subtitle, clears the title and lays the window out
 * under a light status bar. It then calls initData, which sets the pager spacing, fetches the list
 * with a loading dialog up, and installs an anonymous PagerAdapter over the decoded response rows.
 * Each card's like button posts the opposite like state. On a 200 reply it flips the row's isLike
 * in the shared response object and swaps the icon, so cards rebuilt later show the new state.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.StressRelieverListResponsBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.MyTransformation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @类的功能描述:  我的收藏界面之压力缓解小窍门展示界面
 */
public class MyCollectStressRelieverTipsActivity extends BaseActivity {

    /**
     * Gets an adapter only after the list request succeeds with at least one row; until then it
     * has no pages.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Empty-state view: hidden once rows arrive and shown when the server returns an empty row
     * list. It is left unchanged on a request error or when the response cannot be decoded.
     */
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;

    /**
     * Holds the adapter last installed on the pager; it is assigned in the success callback in the
     * same expression that installs it.
     */
    private PagerAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_stress_reliever_tips_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, because initData and its callbacks read the bound mViewPager
        // and rlEmptyLayout.
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("");
        }
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so the flags are applied
        // only there: content is laid out behind the status bar, which draws dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        initData();

    }

    /**
     * 获取收藏小窍门信息
     */
    private void initData() {
        // Puts a 20dp gap between pages, converted to pixels for the screen density.
        mViewPager.setPageMargin(AppUtil.dip2px(MyCollectStressRelieverTipsActivity.this, 20));
        // Keeps two pages on each side of the current one alive, so neighbouring cards are not
        // rebuilt on every swipe and keep their loaded images and listeners.
        mViewPager.setOffscreenPageLimit(2);

        // Dismissed in both onSuccess and onError, so the dialog closes whether the request
        // succeeds or fails.
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(MyCollectStressRelieverTipsActivity.this);
        loadingDialogUtil.show();

        // The body is decrypted by JsonUtils before it is parsed into the list bean.
        OkGo.get("http://api.sample-server.example:8081/stress/knowledgeCollection/isLikeList").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                StressRelieverListResponsBean stressRelieverListResponsBean = JsonUtils.getStressRelieverListResponsBean(JsonUtils.getDecryptJson(body));
                // Three outcomes. Non-empty rows install the pager adapter, an empty rows list
                // shows the empty layout, and a non-200 code otherwise shows the server message. A
                // null bean matches no branch, so only the dialog is closed.
                if (stressRelieverListResponsBean != null
                        && stressRelieverListResponsBean.data != null
                        && stressRelieverListResponsBean.data.rows != null
                        && stressRelieverListResponsBean.data.rows.size() > 0) {
                    rlEmptyLayout.setVisibility(View.GONE);
                    // The adapter reads rows straight from stressRelieverListResponsBean, so the
                    // page count and each card's data come from that one decoded object.
                    mViewPager.setAdapter(mAdapter = new PagerAdapter() {
                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            // Inflates a fresh card for each position, and destroyItem removes it
                            // again, so no card view is reused for another position.
                            View view = View.inflate(MyCollectStressRelieverTipsActivity.this, R.layout.item_stress_reliever_tips_layout, null);
                            ImageView ivLogo = view.findViewById(R.id.iv_stress_reliver_tips_logo);
                            // The image gets 4dp rounded corners on the top edge only, with a
                            // default banner placeholder while it loads; dontAnimate skips the
                            // crossfade.
                            Glide.with(MyCollectStressRelieverTipsActivity.this).load(stressRelieverListResponsBean.data.rows.get(position).tipsImage)
                                    .placeholder(R.mipmap.ic_product_detail_defalut_banner)
                                    .bitmapTransform(new RoundedCornersTransformation(MyCollectStressRelieverTipsActivity.this, AppUtil.dip2px(MyCollectStressRelieverTipsActivity.this, 4), 0, RoundedCornersTransformation.CornerType.TOP))
                                    .dontAnimate().into(ivLogo);
                            TextView tvContent = view.findViewById(R.id.tv_stress_reliver_tips_content);
                            tvContent.setText(stressRelieverListResponsBean.data.rows.get(position).tipsContent);
                            //点赞相关
                            ImageView ivCollect = view.findViewById(R.id.iv_collect);

                            // isLike "0" means not liked and any other value means liked. This
                            // line sets the default icon, which the branch below then keeps or
                            // replaces.
                            ivCollect.setBackgroundResource(R.mipmap.ic_collect_normal_video);
                            if (stressRelieverListResponsBean.data.rows.get(position).isLike.equals("0")) {
                                ivCollect.setBackgroundResource(R.mipmap.ic_collect_normal_video);
                            } else {
                                ivCollect.setBackgroundResource(R.mipmap.ic_press_collect_video);
                            }

                            RelativeLayout rlCollectLayout = view.findViewById(R.id.rl_collect_layout);
                            rlCollectLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Each tap gets its own dialog, dismissed on both success and
                                    // error of this post.
                                    LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(MyCollectStressRelieverTipsActivity.this);
                                    loadingDialogUtil.show();

                                    // A tap requests the opposite of the current state: a row at
                                    // "0" sends "1" and any other value sends "0". Both cases post
                                    // to the same endpoint.
                                    String url = "";
                                    String params = "";
                                    if (stressRelieverListResponsBean.data.rows.get(position).isLike.equals("0")) {//点赞
                                        url = "http://api.sample-server.example:8081/stress/knowledgeCollection/isLike";
                                        params = UploadParamsUtils.doLikeStressReliver(stressRelieverListResponsBean.data.rows.get(position).id, "1");
                                    } else {//取消点赞
                                        url = "http://api.sample-server.example:8081/stress/knowledgeCollection/isLike";
                                        params = UploadParamsUtils.doLikeStressReliver(stressRelieverListResponsBean.data.rows.get(position).id, "0");
                                    }
                                    OkGo.<String>post(url).upJson(params).execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String body = response.body();
                                            BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(body));
                                            if (successJsonBean != null
                                                    && successJsonBean.code == 200) {
                                                // The local state and the icon flip only after the
                                                // server confirms with code 200, so a failed request
                                                // leaves the card as it was. The row object itself
                                                // is changed, so a card rebuilt later for this
                                                // position shows the new state.
                                                if (stressRelieverListResponsBean.data.rows.get(position).isLike.equals("0")) {
                                                    stressRelieverListResponsBean.data.rows.get(position).isLike = "1";
                                                    ivCollect.setBackgroundResource(R.mipmap.ic_press_collect_video);
                                                } else {
                                                    stressRelieverListResponsBean.data.rows.get(position).isLike = "0";
                                                    ivCollect.setBackgroundResource(R.mipmap.ic_collect_normal_video);
                                                }
                                            } else if (successJsonBean != null) {
                                                // A non-200 reply shows the server's msg; a reply
                                                // that cannot be decoded shows nothing.
                                                Toast.makeText(MyCollectStressRelieverTipsActivity.this, successJsonBean.msg, Toast.LENGTH_SHORT).show();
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
                            });
                            // The pager needs the view attached to the container and returned as
                            // the page's key object; isViewFromObject then matches the two by
                            // identity.
                            container.addView(view);
                            return view;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView((View) object);
                        }

                        @Override
                        public int getCount() {
                            // The page count is the row count of the response captured when the
                            // adapter was created.
                            return stressRelieverListResponsBean.data.rows.size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            return view == object;
                        }

                    });
                } else if (stressRelieverListResponsBean != null
                        && stressRelieverListResponsBean.data != null
                        && stressRelieverListResponsBean.data.rows != null
                        && stressRelieverListResponsBean.data.rows.size() == 0) {
                    // An empty rows list with any code shows the empty layout.
                    rlEmptyLayout.setVisibility(View.VISIBLE);
                } else if (stressRelieverListResponsBean != null && stressRelieverListResponsBean.code != 200){
                    // Reached for a non-200 code when data or rows are missing.
                    Toast.makeText(MyCollectStressRelieverTipsActivity.this, stressRelieverListResponsBean.msg, Toast.LENGTH_SHORT).show();
                }
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });


        // Set right after the request starts, so it applies to pages whenever the adapter arrives.
        // The true argument draws pages in reverse order.
        mViewPager.setPageTransformer(true, new MyTransformation());

    }
}
