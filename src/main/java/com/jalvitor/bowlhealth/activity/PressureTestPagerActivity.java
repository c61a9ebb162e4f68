/*
 * Runs a multiple-choice stress test: it fetches the question list, turns each row into a
 * PressurePagerFragment page of a NoScrollViewPager, and moves between pages with the pre/next
 * buttons. The page listener and the click handler share mPosition, the fetched list and the
 * per-question score map. Next advances only once the current row's isSelectAnswer is set, and it
 * records that row's option score. On the last question it posts the total score and opens
 * PressurePagerResultActivity with the server's reply.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.bean.StressReliverResponsBean;
import com.jalvitor.bowlhealth.bean.StressReliverResultResponsBean;
import com.jalvitor.bowlhealth.fragment.PressurePagerFragment;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.NoScrollViewPager;
import com.jalvitor.bowlhealth.view.ViewPagerScroller;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.white.progressview.HorizontalProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PressureTestPagerActivity extends BaseActivity {
    @BindView(R.id.progress_view)
    HorizontalProgressView progressView;
    @BindView(R.id.tv_current_progress)
    TextView tvCurrentProgress;
    @BindView(R.id.tv_toal_progress)
    TextView tvToalProgress;
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.pressure_test_pager)
    NoScrollViewPager pressureTestPager;
    @BindView(R.id.tv_pre_pager)
    TextView tvPrePager;
    @BindView(R.id.tv_next_pager)
    TextView tvNextPager;
    /**
     * Holds one fragment per question row in row order, so the list index, the page index and the
     * row index are the same.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Index of the current question. The buttons move it, and onPageSelected also sets it, so it
     * follows the pager.
     */
    private int mPosition = 0;
    /**
     * Total score, rebuilt from isAddTestScore each time next accepts an answer rather than added
     * to, so a question that is answered again is never counted twice.
     */
    public int testScore = 0;
    /**
     * Maps a question index to the score of its chosen option. put replaces any earlier entry for
     * the same index.
     */
    private Map<Integer, Integer> isAddTestScore = new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pressure_test_pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if(getSubTitle() != null){
            getSubTitle().setVisibility(View.GONE);
        }
        if(getToolbarTitle() != null){
            getToolbarTitle().setText("压力测试");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            //设置状态栏字体颜色为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        initData();
    }

    private void initData() {
        ViewPagerScroller virtualPictureScroll = new ViewPagerScroller(this);
        virtualPictureScroll.setScrollDuration(0);
        virtualPictureScroll.initViewPagerScroll(pressureTestPager);
        ViewPagerScroller viewPagerScroller = new ViewPagerScroller(this);
        viewPagerScroller.setScrollDuration(2000);
        viewPagerScroller.initViewPagerScroll(pressureTestPager);

        // The dialog is dismissed in both onSuccess and onError, so it closes on either outcome of
        // the request.
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        OkGo.<String>get("http://api.example:8099/stress/testLibrary/list")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        String result = JsonUtils.getDecryptJson(body);
                        // The field is assigned even when the reply has no rows, which is why the
                        // click handlers repeat the non-empty check before using it. When parsing
                        // yields null, no toast is shown.
                        stressRelieverListResponsBean = JsonUtils.getStressReliverResponsBean(result);
                        if(stressRelieverListResponsBean != null && stressRelieverListResponsBean.data != null&&stressRelieverListResponsBean.data.rows != null && stressRelieverListResponsBean.data.rows.size() > 0){
                            setTestPagerData(stressRelieverListResponsBean);
                        }else{
                            if(stressRelieverListResponsBean != null){
                                Toast.makeText(PressureTestPagerActivity.this,stressRelieverListResponsBean.msg,Toast.LENGTH_SHORT).show();
                            }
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

    /**
     * Fetched question list. It stays null until a reply is parsed, so every use of it is guarded.
     */
    private StressReliverResponsBean stressRelieverListResponsBean;

    private void setTestPagerData(final StressReliverResponsBean stressRelieverListResponsBean) {

        tvCurrentProgress.setText("1");
        tvToalProgress.setText(""+stressRelieverListResponsBean.data.rows.size());
        // Uses integer division. With 7 rows, 100/7 is 14, so the first page shows 14 and the
        // seventh would show 98, which is why reaching the last page sets 100 directly. With more
        // than 100 rows the step is 0.
        progressView.setProgress(100/stressRelieverListResponsBean.data.rows.size() * (mPosition +1));

        tvTestTitle.setText(stressRelieverListResponsBean.data.rows.get(0).topicName);

        // Cleared before refilling so that a repeated load does not append a second set of pages.
        fragmentList.clear();
        for (int i = 0; i < stressRelieverListResponsBean.data.rows.size(); i++) {
            StressReliverResponsBean.StressReliverBean.StressReliverListBean stressRelieverBean = stressRelieverListResponsBean.data.rows.get(i);

            // Each fragment gets its row and index. The next button reads isSelectAnswer and
            // selectAnswerPosition from the rows of this list, not from the fragments.
            PressurePagerFragment pressurePagerFragment = PressurePagerFragment.getInstance(stressRelieverBean,i);
            fragmentList.add(pressurePagerFragment);
        }
        TabFragmentPagerAdapter mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        pressureTestPager.setAdapter(mAdapter);
        // Keeping as many offscreen pages as there are questions keeps every fragment alive, so
        // pages are not destroyed and rebuilt while moving back and forth.
        pressureTestPager.setOffscreenPageLimit(fragmentList.size());//设置ViewPager缓存的fragment数量

        pressureTestPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setCurrentItem from the buttons also triggers this, so the title is updated here
                // for both swipes and button presses.
                mPosition = position;
                tvTestTitle.setText(stressRelieverListResponsBean.data.rows.get(position).topicName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.tv_pre_pager, R.id.tv_next_pager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pre_pager:
                // Nothing happens on the first question. Moving back leaves the stored scores as
                // they are.
                if (mPosition > 0) {
                    mPosition--;
                    pressureTestPager.setCurrentItem(mPosition);
                    if(stressRelieverListResponsBean != null && stressRelieverListResponsBean.data != null&&stressRelieverListResponsBean.data.rows != null && stressRelieverListResponsBean.data.rows.size() > 0){
                        progressView.setProgress(100/stressRelieverListResponsBean.data.rows.size() * (mPosition +1));
                    }
                    // On return to the first question, the pre label gets its first-page color
                    // back.
                    if (mPosition <= 0) {
                        tvPrePager.setTextColor(Color.parseColor("#333333"));
                    }
                    // Any step back leaves the last question, so the label changes back from "完成".
                    tvNextPager.setText("下一题");
                }
                break;
            case R.id.tv_next_pager:
                if(stressRelieverListResponsBean != null && stressRelieverListResponsBean.data != null&&stressRelieverListResponsBean.data.rows != null && stressRelieverListResponsBean.data.rows.size() > 0){
                   // If isSelectAnswer is false, a prompt is shown and neither the position nor
                   // the score changes.
                   boolean isSelectAnswer  = stressRelieverListResponsBean.data.rows.get(mPosition).isSelectAnswer;
                    if(!isSelectAnswer){
                        Toast.makeText(PressureTestPagerActivity.this,"请选择最符合当前状态的选项",Toast.LENGTH_SHORT).show();
                    }else{
                        int selectAnswerPosition = stressRelieverListResponsBean.data.rows.get(mPosition).selectAnswerPosition;
                        System.out.println("selectAnswerPosition::  "+selectAnswerPosition);
                        // Each question keeps the score of the option chosen when "next" is last
                        // pressed on it, so going back and choosing another option rescores it.
                        if(stressRelieverListResponsBean.data.rows.get(mPosition).optionsList != null && stressRelieverListResponsBean.data.rows.get(mPosition).optionsList.size() > 0){
                            // selectAnswerPosition indexes optionsList, so it must lie in
                            // 0..size-1. If optionsList is null or empty, no score is stored for
                            // this question, but the step still goes ahead.
                            StressReliverResponsBean.StressReliverBean.StressReliverListBean.StressReliver stressReliver = stressRelieverListResponsBean.data.rows.get(mPosition).optionsList.get(selectAnswerPosition);
                            isAddTestScore.put(mPosition, Integer.valueOf(stressReliver.optionsScore));
                            testScore = 0;
                            // Sums every stored score. For example, {0:2, 1:3} gives 5.
                            for (int score : isAddTestScore.values()) {
                                testScore += score;
                            }
                            System.out.println("selectAnswerPosition--  "+testScore);
                        }

                        // Pressing next on the last question submits the score; tapping "完成" again
                        // resends the same total.
                        if(mPosition < stressRelieverListResponsBean.data.rows.size() - 1){
                            // The pager's onPageSelected will set mPosition to this same value.
                            mPosition++;
                            progressView.setProgress(100/stressRelieverListResponsBean.data.rows.size() * (mPosition +1));
                            pressureTestPager.setCurrentItem(mPosition);
                            // On reaching the last question, the label becomes "完成" and the bar is
                            // forced to 100 to cover the shortfall from integer division.
                            if(mPosition >= stressRelieverListResponsBean.data.rows.size() - 1){
                                tvNextPager.setText("完成");
                                progressView.setProgress(100);
                            }
                            // This is always true after the increment, so the pre label switches
                            // to the color used when going back is possible.
                            if (mPosition > 0) {
                                tvPrePager.setTextColor(Color.parseColor("#5BB430"));
                            }
                        }else{
                            // On the last question, testScore is turned into a string, passed to
                            // submitPressureTestpager and posted as JSON. A reply with data is
                            // handed on as the extra under the key PressurePagerResultActivity
                            // reads.
                            final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
                            loadingDialogUtil.show();
                            String submit = UploadParamsUtils.submitPressureTestpager(testScore+"");
                            OkGo.<String>post("http://api.example:8099/stress/testScore/save")
                                    .upJson(submit)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String body = response.body();
                                            String result = JsonUtils.getDecryptJson(body);
                                            StressReliverResultResponsBean stressReliverResultResponsBean = JsonUtils.getStressReliverResultResponsBean(result);
                                            if(stressReliverResultResponsBean != null && stressReliverResultResponsBean.data != null){
                                                Intent intent = new Intent(PressureTestPagerActivity.this,PressurePagerResultActivity.class);
                                                intent.putExtra("stressReliverResultResponsBean",stressReliverResultResponsBean);
                                                startActivity(intent);
                                            }else{
                                                // If the reply has no data, the server's msg is
                                                // shown. A null parse result shows nothing, and
                                                // onError only dismisses the dialog.
                                                if(stressReliverResultResponsBean != null){
                                                    Toast.makeText(PressureTestPagerActivity.this,stressReliverResultResponsBean.msg,Toast.LENGTH_SHORT).show();
                                                }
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
                    }
                }
                break;
        }
    }
}
