/*
 * Shows a discovery screen made of an image banner carousel and a vertical list of items, both
 * filled from one server response. When the activity is created, a GET to the hotSpcials endpoint
 * is tagged with this fragment. Its body is passed through JsonUtils.getDecryptJson and parsed
 * into HotDiscoveryTypeResponseBean. When that response holds data, the banner is sized and loaded
 * from findBanners and one row per findSpcials entry is inflated. Tapping a banner or a row opens
 * HotDetailActivity with a "findSpcialId" extra. onDestroy cancels the tagged request, and the
 * inflated root view is kept and reused across onCreateView calls.
 */
package com.jalvitor.bowlhealth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.HotDetailActivity;
import com.jalvitor.bowlhealth.bean.HotDiscoveryTypeResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.view.MyTransformation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 发现频道
 */
public class HotDiscoveryFragment extends BaseFragment {

    /**
     * Returns a new instance on every call and sets no arguments bundle.
     */
    public static Fragment getIntance() {
        return new HotDiscoveryFragment();
    }

    @BindView(R.id.mall_banner)
    XBanner mallBanner;
    @BindView(R.id.ll_item_layout)
    LinearLayout llItemLayout;
    /**
     * Root view kept across onCreateView calls, so the fragment shows the same view tree each time
     * it is recreated.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call; attachToRoot is false because the fragment manager
        // attaches the returned view itself.
        if (view == null) {
            view = inflater.inflate(R.layout.hotdiscovery_fragment_layout, container, false);

        }
        // A view can have only one parent, so the cached root is removed from the container it was
        // attached to before. Returning it while still attached would throw when it is added
        // again.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        // Binds again on each call so mallBanner and llItemLayout point into the reused view; the
        // returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the request each time the activity is created; setHotDiscoveryData clears the old
        // rows first, so a reload does not duplicate them.
        initHotDiscoveryData();
    }

    /**
     * 发现数据
     */
    private void initHotDiscoveryData() {
        // The tag lets onDestroy cancel this request. Only onSuccess is overridden, so a failed
        // request leaves the screen empty.
        OkGo.<String>get(Constant.BaseUrl + "/app/shortVedio/hotSpcials").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // If parsing yields null or a bean without data, nothing on screen is changed.
                String strResult = JsonUtils.getDecryptJson(response.body());
                HotDiscoveryTypeResponseBean hotDiscoveryTypeResponseBean = JsonUtils.getHotDiscoveryTypeResponseBean(strResult);
                if (hotDiscoveryTypeResponseBean != null && hotDiscoveryTypeResponseBean.data != null) {
                    setHotDiscoveryData(hotDiscoveryTypeResponseBean.data);
                }
            }
        });
    }

    /**
     * 设置每个类型的数据
     */
    private void setHotDiscoveryData(HotDiscoveryTypeResponseBean.HotDiscoveryTypeBean data) {
        // Collects banner image addresses in the order of findBanners, so a banner position
        // indexes straight back into that list; with no banners it stays empty.
        List urlList = new ArrayList();
        if(data.findBanners!=null){
            for (int i = 0; i < data.findBanners.size(); i++) {
                urlList.add(data.findBanners.get(i).pic);
            }
        }
        LinearLayout.LayoutParams headerLP = (LinearLayout.LayoutParams) mallBanner.getLayoutParams();
        headerLP.width = AppUtil.getScreenWidth(getContext());
        // Keeps a 335:134 aspect with integer math, for example a 1080 px wide screen gives 1080 *
        // 134 / 335 = 432 px of height.
        headerLP.height = AppUtil.getScreenWidth(getContext()) * 134 / 335;
        mallBanner.setLayoutParams(headerLP);
        mallBanner.setData(urlList, null);
        // Guarded because the banner may not expose a pager.
        if (mallBanner.getViewPager() != null) {
            // A 10 dp page gap with clipping off, and a centred page 315 dp wide, lets the
            // neighbouring pages show at the sides of the current one.
            mallBanner.getViewPager().setPageMargin(AppUtil.dip2px(getContext(), 10));
            mallBanner.getViewPager().setClipChildren(false);
            RelativeLayout.LayoutParams rlLP = (RelativeLayout.LayoutParams) mallBanner.getViewPager().getLayoutParams();
            rlLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rlLP.width = AppUtil.dip2px(getContext(), 315);
            mallBanner.getViewPager().setLayoutParams(rlLP);
        }
        mallBanner.setPointsIsVisible(false);
        mallBanner.setCustomPageTransformer(new MyTransformation());
        // Each model is one entry of urlList and is cast to String. A placeholder shows until the
        // image arrives, and corners are rounded by 6 dp.
        mallBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(getContext())
                        .load((String) model)
                        .placeholder(R.mipmap.ic_banner_defalut)//图片加载出来前，显示的图片
                        .bitmapTransform(new RoundedCornersTransformation(getContext(), AppUtil.dip2px(getContext(), 6), 0, RoundedCornersTransformation.CornerType.ALL))
                        .into((ImageView) view);
            }
        });
        // position indexes findBanners, and that banner's adress is passed as the "findSpcialId"
        // extra.
        mallBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent=new Intent(getContext(), HotDetailActivity.class);
                intent.putExtra("findSpcialId",data.findBanners.get(position).adress);
                startActivity(intent);
            }
        });

        // Drops rows from an earlier response before adding the new ones.
        llItemLayout.removeAllViews();
        if (data.findSpcials != null) {
            for (int i = 0; i < data.findSpcials.size(); i++) {
                View view = View.inflate(getContext(), R.layout.item_hot_discovery_layout, null);
                RelativeLayout rlLayout = view.findViewById(R.id.rl_item_layout);
                ImageView ivVideoPic = view.findViewById(R.id.iv_video_pic);
                // Stores the row's index so the click handler can find its entry in findSpcials
                // when the tap occurs.
                rlLayout.setTag(i);
                rlLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index=(int)v.getTag();
                        Intent intent=new Intent(getContext(), HotDetailActivity.class);
                        intent.putExtra("findSpcialId",data.findSpcials.get(index).findSpcialId);
                        startActivity(intent);
                    }
                });
                TextView tvVideoTitle = view.findViewById(R.id.tv_video_title);
                TextView tvVideoDesc = view.findViewById(R.id.tv_video_desc);
                TextView tvVideoCount = view.findViewById(R.id.tv_video_count);
                // Center-crops the picture, rounds its corners by 4 dp and shows it without a
                // fade.
                Glide.with(getContext())
                        .load(data.findSpcials.get(i).mainPic)
                        .bitmapTransform(new CenterCrop(getContext()), new RoundedCornersTransformation(getContext(), AppUtil.dip2px(getContext(), 4), 0, RoundedCornersTransformation.CornerType.ALL))
                        .dontAnimate()
                        .into(ivVideoPic);
                tvVideoTitle.setText(data.findSpcials.get(i).findSpcialName);
                tvVideoDesc.setText(data.findSpcials.get(i).subhead);
                // Puts the total between two fixed strings, so a total of 12 gives "共12个视频".
                tvVideoCount.setText("共" + data.findSpcials.get(i).total + "个视频");
                llItemLayout.addView(view);
            }
        }
    }

    /**
     * Cancelling by tag stops a request still in flight, so onSuccess does not touch views of a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
