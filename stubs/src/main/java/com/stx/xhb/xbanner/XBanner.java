// Stand-in for XBanner: an androidx ViewPager with an ImageView page per item (filled by the XBannerAdapter), dots and auto play.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {
    private static final int AUTO_PLAY_INTERVAL = 5000;
    private static final int POINT_SELECTED = 0xFFFFFFFF;
    private static final int POINT_NORMAL = 0x80FFFFFF;

    private final ViewPager mViewPager;
    private final LinearLayout mPoints;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<?> mData = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mAutoPlaying;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // After the last page this stub scrolls back to page 0, and auto play keeps running
            // while the banner is touched. XBanner instead loops its pages endlessly and pauses
            // auto play during a touch.
            if (mData.size() > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
            mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    /**
     * The attributes are only passed to RelativeLayout, so XBanner's own XML attributes (auto-play
     * time, point settings and the like) have no effect in this stub, unlike XBanner, which reads
     * them.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPoints = new LinearLayout(context);
        mPoints.setGravity(Gravity.CENTER);
        LayoutParams pointsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pointsParams.addRule(ALIGN_PARENT_BOTTOM);
        int margin = dp(8);
        pointsParams.bottomMargin = margin;
        addView(mPoints, pointsParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
                if (mOnPageChangeListener != null) mOnPageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) mOnPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Tips are not shown. */
    public void setData(List<?> models, List<String> tips) {
        mData = models == null ? new ArrayList<>() : models;
        mPoints.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mPoints.addView(point, lp);
        }
        mViewPager.setAdapter(new BannerPagerAdapter());
        updatePoints(0);
        if (mData.size() > 1) startAutoPlay();
    }

    private void updatePoints(int selected) {
        for (int i = 0; i < mPoints.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? POINT_SELECTED : POINT_NORMAL);
            mPoints.getChildAt(i).setBackground(dot);
        }
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        if (mViewPager.getAdapter() != null) mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setPointsIsVisible(boolean visible) {
        mPoints.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCustomPageTransformer(ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(true, transformer);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        mAutoPlaying = true;
        mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        mAutoPlaying = false;
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlaying) startAutoPlay();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(XBanner.this, mData.get(position), v, position);
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mAdapter != null) mAdapter.loadBanner(XBanner.this, mData.get(position), page, position);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
