/*
 * Shows stress-relief tips as a horizontal pager, with a toolbar action that opens the user's
 * collected tips. onCreate sets up the toolbar and status bar and shows a loading dialog. Each
 * onResume then calls initData, which requests a page of tips, decrypts and parses the reply, and
 * builds a PagerAdapter over the returned rows. Each page shows an image and text and has a like
 * toggle. The toggle posts the opposite state and, only on a code-200 reply, flips that row's
 * isLike and its icon. Paging and toggling both read and write the same captured rows list.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

//减压贴士
public class StressRelieverTipsActivity extends BaseActivity {

    /**
     * Shown in onCreate; each callback of the list request dismisses it, on success and on error.
     */
    private LoadingDialogUtil loadingDialogUtil;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Assigned each time a fetch returns at least one row, replacing the previous adapter.
     */
    private PagerAdapter mAdapter;

    /**
     * Nothing in this class changes these, so every request asks for page 1 with a size of 50.
     */
    private int pageIndex = 1;
    private int pageSize = 50;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("减压贴士");
        }

        // The subtitle was hidden just above. If it exists, it ends up visible as an icon with no
        // text, and tapping it opens MyCollectStressRelieverTipsActivity.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
            getSubTitle().setBackgroundResource(R.mipmap.ic_my_collect_stress_reliver);
            getSubTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StressRelieverTipsActivity.this, MyCollectStressRelieverTipsActivity.class);
                    startActivity(intent);
                }
            });
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            //深色状态栏
            StressRelieverTipsActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        loadingDialogUtil = new LoadingDialogUtil(StressRelieverTipsActivity.this);
        // onResume runs after onCreate, so the first fetch in initData is what dismisses this
        // dialog.
        loadingDialogUtil.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate reloads the tips and rebuilds the adapter each time
        // the screen returns to the foreground, for example after the collection screen closes.
        initData();
    }

    private void initData() {
        //控制两个子View之间的间隙
        mViewPager.setPageMargin(AppUtil.dip2px(this,20));
        //设置缓存多少个view
        mViewPager.setOffscreenPageLimit(2);
        OkGo.<String>get("http://health.api.example:8081/stress/knowledgeBase/list?pageIndex="+pageIndex+"&pageSize"+"=" + pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String body = response.body();
                        // The raw body is decrypted before it is parsed. A null result takes the
                        // else branch below, which shows nothing.
                        final StressRelieverListResponsBean stressRelieverListResponsBean = JsonUtils.getStressRelieverListResponsBean(JsonUtils.getDecryptJson(body));
                        // The adapter is only set when at least one row came back; otherwise the
                        // pager keeps whatever adapter it already had.
                        if (stressRelieverListResponsBean != null && stressRelieverListResponsBean.data != null &&
                                stressRelieverListResponsBean.data.rows != null && stressRelieverListResponsBean.data.rows.size()>0) {
                            //给viewpage设置适配器
                            mViewPager.setAdapter(mAdapter = new PagerAdapter() {

                                //实例化ViewPager里面的子View
                                @Override
                                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                                    // The item is inflated without a parent; container.addView
                                    // below attaches it.
                                    View child = View.inflate(StressRelieverTipsActivity.this, R.layout.item_stress_reliever_tips_layout, null);
                                    ImageView ivLogo = child.findViewById(R.id.iv_stress_reliver_tips_logo);
                                    // Rounds only the top corners, with a radius of 4dp converted
                                    // to pixels; the placeholder shows until the image loads.
                                    Glide.with(StressRelieverTipsActivity.this).load(stressRelieverListResponsBean.data.rows.get(position).tipsImage)
                                            .placeholder(R.mipmap.ic_product_detail_defalut_banner)
                                            .bitmapTransform(new RoundedCornersTransformation(StressRelieverTipsActivity.this, AppUtil.dip2px(StressRelieverTipsActivity.this,4), 0, RoundedCornersTransformation.CornerType.TOP))
                                            .dontAnimate()
                                            .into(ivLogo);
                                    TextView tvContent = child.findViewById(R.id.tv_stress_reliver_tips_content);
                                    tvContent.setText(stressRelieverListResponsBean.data.rows.get(position).tipsContent);

                                    //点赞
                                    RelativeLayout rlCollectLayout = child.findViewById(R.id.rl_collect_layout);
                                    final ImageView ivCollect = child.findViewById(R.id.iv_collect);
                                    ivCollect.setBackgroundResource(R.mipmap.ic_collect_normal_video);
                                    // isLike is compared as a string: "0" means not liked, and any
                                    // other value is drawn as liked.
                                    if (stressRelieverListResponsBean.data.rows.get(position).isLike.equals("0")) {//未点赞
                                        ivCollect.setBackgroundResource(R.mipmap.ic_collect_normal_video);
                                    } else {//已点赞
                                        ivCollect.setBackgroundResource(R.mipmap.ic_press_collect_video);
                                    }
                                    rlCollectLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {//点击收藏
                                            // This local dialog shadows the field, so each click
                                            // shows and dismisses its own dialog without touching
                                            // the screen-level one.
                                            final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(StressRelieverTipsActivity.this);
                                            loadingDialogUtil.show();
                                            String upJsonData;
                                            // Sends the opposite of the current state: "0" becomes
                                            // "1", and anything else becomes "0".
                                            if (stressRelieverListResponsBean.data.rows.get(position).isLike.equals("0")) {//未点赞
                                                upJsonData = UploadParamsUtils.doLikeStressReliver(stressRelieverListResponsBean.data.rows.get(position).id, "1");
                                            }else{
                                                upJsonData = UploadParamsUtils.doLikeStressReliver(stressRelieverListResponsBean.data.rows.get(position).id, "0");
                                            }
                                            OkGo.<String>post("http://health.api.example:8081/stress/knowledgeCollection/isLike").upJson(upJsonData).execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    String body = response.body();
                                                    BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(body));
                                                    // The row's state flips only after code 200, reading
                                                    // isLike again at response time. Because the row
                                                    // object itself is changed, a page rebuilt later by
                                                    // instantiateItem shows the new icon.
                                                    if (successJsonBean != null && successJsonBean.code == 200) {//点赞成功
                                                        if (stressRelieverListResponsBean.data.rows.get(position).isLike.equals("0")) {//未点赞
                                                            stressRelieverListResponsBean.data.rows.get(position).isLike = "1";
                                                            ivCollect.setBackgroundResource(R.mipmap.ic_press_collect_video);
                                                        }else{
                                                            stressRelieverListResponsBean.data.rows.get(position).isLike = "0";
                                                            ivCollect.setBackgroundResource(R.mipmap.ic_collect_normal_video);
                                                        }
                                                    } else if (successJsonBean != null) {
                                                        // A parsed reply with any code other than 200 toasts
                                                        // the server's msg; an unparseable reply shows
                                                        // nothing. In both cases the dialog is dismissed
                                                        // below.
                                                        Toast.makeText(StressRelieverTipsActivity.this, successJsonBean.msg, Toast.LENGTH_SHORT).show();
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

                                    // The child must be added to the container and also returned,
                                    // because isViewFromObject matches pages by identity with this
                                    // returned object.
                                    container.addView(child);
                                    return child;
                                }

                                //销毁ViewPager里面的子View
                                @Override
                                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                                    // Removes the same view that instantiateItem returned, since
                                    // that view is the key object here.
                                    container.removeView((View) object);
                                }

                                @Override
                                public int getCount() {
                                    // The count is fixed to the rows captured when this adapter
                                    // was built; a later fetch replaces the whole adapter instead
                                    // of changing this list.
                                    return stressRelieverListResponsBean.data.rows.size();
                                }

                                @Override
                                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                                    return view == object;
                                }
                            });

                        } else {
                            // An empty list with code 200 shows nothing. A non-200 code toasts
                            // msg. A null bean is silent.
                            if (stressRelieverListResponsBean != null){
                                if (stressRelieverListResponsBean.code != 200){
                                    Toast.makeText(StressRelieverTipsActivity.this, stressRelieverListResponsBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error only the dialog is dismissed; no message appears and
                        // the pager keeps its earlier content.
                        loadingDialogUtil.dismiss();
                    }
                });

        //设置viewPage的切换效果
        mViewPager.setPageTransformer(true, new MyTransformation());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_stress_reliever_tips_page;
    }
}
