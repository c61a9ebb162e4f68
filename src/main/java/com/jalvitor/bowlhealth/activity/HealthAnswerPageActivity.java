/*
 * Runs one health assessment as a paged questionnaire. It fetches the questions for an estimateId,
 * shows one question per page and advances to the next page when an option is tapped. Once every
 * question is answered, it submits the summed option scores and opens the result screen. The
 * selected state of each option lives in Boolean tags on that option row's indicator images.
 * answerLayoutHashMap maps each page to its row container, and mPosition marks the current page.
 * switchCorrectAnswer, onPageSelected and two delayed handlers all read those tags to decide
 * whether swiping is allowed and whether the subtitle button may submit.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalvitor.bowlhealth.bean.HealthAssessmentTestPagerResponsBean;
import com.jalvitor.bowlhealth.bean.HealthTestPagerScoreResponsBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.NoScrollViewPager2;
import com.jalvitor.bowlhealth.view.ViewPagerScroller;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity holding the questionnaire pager. It relies on BaseActivity for the layout id hook and
 * for the optional subtitle and toolbar title views, which may be null.
 */
public class HealthAnswerPageActivity extends BaseActivity {
    @BindView(R.id.answer_viewpager)
    NoScrollViewPager2 answerViewpager;
    @BindView(R.id.tv_current_position)
    TextView tvCurrentPosition;
    @BindView(R.id.tv_total_position)
    TextView tvTotalPosition;

    /**
     * Index of the page the user is on. onPageSelected sets it, and switchCorrectAnswer advances
     * it after a selection, clamped to the last page.
     */
    private int mPosition = 0;


    /**
     * Parsed question list from the option request; stays null until that request succeeds, so
     * every reader checks it or runs only after pages exist.
     */
    private HealthAssessmentTestPagerResponsBean stressRelieverListResponsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_answer_page;
    }

    /**
     * Recomputed from zero on each submit tap as the sum of the chosen options' optionScore
     * values.
     */
    public int testScore = 0;

    /**
     * Page index to the LinearLayout holding that page's option rows. Child j of the layout pairs
     * with optionList entry j, because rows are added in list order.
     */
    private Map<Integer, LinearLayout> answerLayoutHashMap = new HashMap<>();

    /**
     * Both values come from the launching Intent; estimateId is sent with the fetch and the submit
     * requests.
     */
    private String estimateId;
    private String estimateName;
    /**
     * Question last touched by switchCorrectAnswer; the handlers and the page listener use their
     * own local variable of the same name instead.
     */
    private HealthAssessmentTestPagerResponsBean.HealthAssessmentTestPagerBean stressRelieverBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Either extra may be null if the caller did not supply it; the id is passed on to the
        // request builders as is.
        estimateId = getIntent().getStringExtra("estimateId");
        estimateName = getIntent().getStringExtra("estimateName");
        // The subtitle acts as the submit button: hidden until the last page is shown, and it only
        // submits once isSelctLastAnswer has been set by checkSubmitHandler.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
            getSubTitle().setTextColor(Color.parseColor("#999999"));
            getSubTitle().setText("提交");
            getSubTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (stressRelieverListResponsBean != null && stressRelieverListResponsBean.data != null) {
                        if (stressRelieverListResponsBean.data != null && stressRelieverListResponsBean.data.size() > 0) {
                            // Without this flag a tap does nothing, so submitting before the last
                            // question has a selected option is ignored silently.
                            if (isSelctLastAnswer) {
                                // Reset first so that repeated taps do not add onto a previous
                                // total.
                                testScore = 0;
                                for (int i = 0; i < stressRelieverListResponsBean.data.size(); i++) {
                                    HealthAssessmentTestPagerResponsBean.HealthAssessmentTestPagerBean healthAssessmentTestPagerBean = stressRelieverListResponsBean.data.get(i);
                                    // Each question contributes the score of the option at
                                    // selectAnswerPosition, parsed from its string form. Example:
                                    // chosen scores "2", "0" and "3" give testScore 5, sent as
                                    // "5".
                                    testScore += Integer.valueOf(healthAssessmentTestPagerBean.optionList.get(healthAssessmentTestPagerBean.selectAnswerPosition).optionScore);
                                }
                                LoadingDialogUtil infoLoadingDialogUtil = new LoadingDialogUtil(HealthAnswerPageActivity.this);
                                infoLoadingDialogUtil.show();
                                // The score is sent as a string, built by concatenating it onto an
                                // empty string.
                                String stringResponse = UploadParamsUtils.submitHealthAssessmentScore(estimateId, "" + testScore);
                                PostRequest mPostRequest1 = OkGo.post("http://app-server.example:8081/estimate/estimate/submit").upJson(stringResponse);
                                mPostRequest1.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {

                                        // The body is decrypted before parsing; a non-null data
                                        // object carries the id the result screen needs.
                                        HealthTestPagerScoreResponsBean healthTestPagerScoreResponsBean = JsonUtils.getHealthTestPagerScoreResponsBean(JsonUtils.getDecryptJson(response.body()));
                                        if (healthTestPagerScoreResponsBean != null && healthTestPagerScoreResponsBean.data != null) {
                                            Intent intent = new Intent(HealthAnswerPageActivity.this, HealthAnswerResultPageActivity.class);
                                            intent.putExtra("estimateId", healthTestPagerScoreResponsBean.data.id);
                                            startActivity(intent);
                                        } else if (healthTestPagerScoreResponsBean != null) {
                                            Toast.makeText(HealthAnswerPageActivity.this, healthTestPagerScoreResponsBean.msg, Toast.LENGTH_SHORT).show();
                                        }
                                        infoLoadingDialogUtil.dismiss();
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        // On failure only the dialog is closed, so the user stays
                                        // on the last page and can tap submit again.
                                        infoLoadingDialogUtil.dismiss();
                                    }
                                });
                                System.out.println("testScore   " + testScore);
                            }
                        }
                    }
                }
            });
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(estimateName);
        }
        // On API 23 and later, content is laid out behind the status bar, and the status bar uses
        // dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Starts the question fetch; the pager stays empty until it returns.
        initData();
    }


    /**
     * Applies a delayed swipe decision from onPageSelected: what 0 disables swiping and what 1
     * enables it. Messages are delivered in send order, so the last one posted for a page wins.
     */
    private Handler slideHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    answerViewpager.setScroll(false);
                    break;
                case 1:
                    answerViewpager.setScroll(true);
                    break;
            }
        }
    };
    /**
     * 是选择答案handler
     */
    private Handler checkSubmitHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Runs 800 ms after an option tap and looks at whichever page mPosition names by then.
            // On the last page mPosition stays clamped there, so this checks the final question.
            LinearLayout ll_answer_text_layout = answerLayoutHashMap.get(mPosition);
            HealthAssessmentTestPagerResponsBean.HealthAssessmentTestPagerBean stressRelieverBean = stressRelieverListResponsBean.data.get(mPosition);
            for (int j = 0; j < ll_answer_text_layout.getChildCount(); j++) {
                View rl_answer_layout = ll_answer_text_layout.getChildAt(j);
                HealthAssessmentTestPagerResponsBean.HealthAssessmentTestPagerBean.OptionListBean optionListBean = stressRelieverBean.optionList.get(j);
                ImageView iv_select_image_bg = rl_answer_layout.findViewById(R.id.iv_select_image_bg);
                ImageView iv_select_answer_normal = rl_answer_layout.findViewById(R.id.iv_select_answer_normal);

                boolean isSelectAnswer = (boolean) iv_select_answer_normal.getTag();
                boolean isSelectImageAnswer = (boolean) iv_select_image_bg.getTag();
                // Only the indicator tag matching the option type is read; options of any other
                // type are skipped.
                if (optionListBean.optionType.equals("2")) {
                    // The first selected option found marks the questionnaire as ready and stops
                    // the scan. Unselected rows before it may have cleared the flag briefly, but
                    // this sets it back.
                    if (isSelectImageAnswer) {
                        if (getSubTitle() != null && getSubTitle().getVisibility() == View.VISIBLE) {
                            isSelctLastAnswer = true;
                            if (getSubTitle() != null) {
                                getSubTitle().setTextColor(Color.parseColor("#41a854"));
                            }
                        }
                        return;
                    } else {
                        // The flag and the submit color change only while the subtitle is visible,
                        // which onPageSelected limits to the last page.
                        if (getSubTitle() != null && getSubTitle().getVisibility() == View.VISIBLE) {
                            isSelctLastAnswer = false;
                            if (getSubTitle() != null) {
                                getSubTitle().setTextColor(Color.parseColor("#999999"));
                            }
                        }
                    }
                } else if (optionListBean.optionType.equals("1")) {
                    if (isSelectAnswer) {
                        if (getSubTitle() != null && getSubTitle().getVisibility() == View.VISIBLE) {
                            isSelctLastAnswer = true;
                            if (getSubTitle() != null) {
                                getSubTitle().setTextColor(Color.parseColor("#41a854"));
                            }
                        }
                        return;
                    } else {
                        if (getSubTitle() != null && getSubTitle().getVisibility() == View.VISIBLE) {
                            isSelctLastAnswer = false;
                            if (getSubTitle() != null) {
                                getSubTitle().setTextColor(Color.parseColor("#999999"));
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Gates the submit tap; written only by checkSubmitHandler.
     */
    private boolean isSelctLastAnswer = false;

    private void initData() {


        // Two scrollers are attached in turn, with durations of 0 and then 500 ms; the second call
        // is the last one applied to the pager.
        ViewPagerScroller scroller0 = new ViewPagerScroller(this);
        scroller0.setScrollDuration(0);
        scroller0.initViewPagerScroll(answerViewpager);

        ViewPagerScroller scroller1 = new ViewPagerScroller(this);
        scroller1.setScrollDuration(500);
        scroller1.initViewPagerScroll(answerViewpager);
        // Swiping starts off, so the first question must be answered before the user can move
        // forward by hand.
        answerViewpager.setScroll(false);

        LoadingDialogUtil infoLoadingDialogUtil = new LoadingDialogUtil(this);
        infoLoadingDialogUtil.show();
        // The request body is built from estimateId and posted; the reply is decrypted before it
        // is parsed into the question list.
        String stringResponse = UploadParamsUtils.getHealthAssessmentAnswerList(estimateId);
        PostRequest mPostRequest = OkGo.post("http://app-server.example:8081/estimate/estimate/option").upJson(stringResponse);
        mPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String string = JsonUtils.getDecryptJson(response.body());
                stressRelieverListResponsBean = JsonUtils.getHealthAssessmentTestPagerResponsBean(string);
                // Pages are built only for a non-empty list. An empty or failed result leaves the
                // pager without an adapter.
                if (stressRelieverListResponsBean != null && stressRelieverListResponsBean.data != null && stressRelieverListResponsBean.data.size() > 0) {
                    setTestPagerData(stressRelieverListResponsBean);
                } else {
                    // A message is shown only when the response parsed and its code is not 200, so
                    // an empty list with code 200 shows nothing.
                    if (stressRelieverListResponsBean != null && stressRelieverListResponsBean.code != 200) {
                        Toast.makeText(HealthAnswerPageActivity.this, stressRelieverListResponsBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
                // Dismissed on every success path, including parse failure.
                infoLoadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                infoLoadingDialogUtil.dismiss();
            }
        });
    }

    private void setTestPagerData(HealthAssessmentTestPagerResponsBean stressRelieverListResponsBean) {
        // The counter starts at 1 because the pager opens on page 0; the total is shown as "/ N".
        tvCurrentPosition.setText("1");
        tvTotalPosition.setText("/ " + stressRelieverListResponsBean.data.size());
        // Keeps every page alive. The option rows held in answerLayoutHashMap, whose tags store
        // the selections, are then never destroyed and re-inflated with cleared tags.
        answerViewpager.setOffscreenPageLimit(stressRelieverListResponsBean.data.size());
        answerViewpager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are the inflated views themselves, so identity is the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page inflates a question view and adds one row per option under
                // ll_answer_text_layout.
                View view = View.inflate(HealthAnswerPageActivity.this, R.layout.item_health_answer_layout, null);
                TextView tv_answer_title = view.findViewById(R.id.tv_answer_title);
                tv_answer_title.setText(stressRelieverListResponsBean.data.get(position).questionName);
                LinearLayout ll_answer_text_layout = view.findViewById(R.id.ll_answer_text_layout);
                ll_answer_text_layout.removeAllViews();

                if (stressRelieverListResponsBean.data.get(position).optionList != null) {
                    for (int i = 0; i < stressRelieverListResponsBean.data.get(position).optionList.size(); i++) {
                        View answerTextView = View.inflate(HealthAnswerPageActivity.this, R.layout.item_health_answer_text_layout, null);
                        HealthAssessmentTestPagerResponsBean.HealthAssessmentTestPagerBean.OptionListBean optionListBean =
                                stressRelieverListResponsBean.data.get(position).optionList.get(i);
                        RelativeLayout rl_answer_text_layout = answerTextView.findViewById(R.id.rl_answer_text_layout);
                        RelativeLayout rl_image_answer_layout = answerTextView.findViewById(R.id.rl_image_answer_layout);
                        ImageView iv_select_answer_normal = answerTextView.findViewById(R.id.iv_select_answer_normal);
                        TextView tv_answer = answerTextView.findViewById(R.id.tv_answer);
                        ImageView iv_answer_pic = answerTextView.findViewById(R.id.iv_answer_pic);

                        ImageView iv_select_image_bg = answerTextView.findViewById(R.id.iv_select_image_bg);
                        // Both indicator tags start as false, meaning unselected. The code that
                        // reads them later casts them to boolean, so every row must have them set
                        // here.
                        iv_select_image_bg.setTag(false);

                        // Both clickable areas carry the option index, which the click handlers
                        // pass to switchCorrectAnswer as the option to select.
                        rl_image_answer_layout.setTag(i);

                        iv_select_answer_normal.setTag(false);
                        rl_answer_text_layout.setTag(i);

                        // Type "1" shows optionContent as text, and type "2" loads optionContent
                        // as an image URL through Glide; any other type leaves both areas as
                        // inflated.
                        if (optionListBean.optionType.equals("1")) {
                            rl_answer_text_layout.setVisibility(View.VISIBLE);
                            rl_image_answer_layout.setVisibility(View.GONE);
                            tv_answer.setText(optionListBean.optionContent);
                        } else if (optionListBean.optionType.equals("2")) {
                            rl_answer_text_layout.setVisibility(View.GONE);
                            rl_image_answer_layout.setVisibility(View.VISIBLE);
                            Glide.with(HealthAnswerPageActivity.this).load(optionListBean.optionContent).dontAnimate().into(iv_answer_pic);
                        }
                        rl_answer_text_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int position = (int) view.getTag();
                                switchCorrectAnswer(position);
                            }
                        });

                        rl_image_answer_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int position = (int) view.getTag();
                                switchCorrectAnswer(position);
                            }
                        });
                        ll_answer_text_layout.addView(answerTextView);
                    }
                    // Only pages with an option list are registered, so taps and the selection
                    // scans do nothing for a page missing from the map.
                    answerLayoutHashMap.put(position, ll_answer_text_layout);
                }
                container.addView(view);
                return view;
            }


            @Override
            public int getCount() {
                return stressRelieverListResponsBean.data.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // With the offscreen limit equal to the page count, this is normally not reached
                // while the activity is shown.
                container.removeView((View) object);
            }
        });

        // Updates the counter, submit visibility and swipe permission whenever the visible page
        // changes, including changes made by setCurrentItem in switchCorrectAnswer.
        answerViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Kept in sync first, so the rest of this method and switchCorrectAnswer act on
                // the new page.
                mPosition = position;

                if (stressRelieverListResponsBean != null && stressRelieverListResponsBean.data != null) {
                    if (stressRelieverListResponsBean.data != null && stressRelieverListResponsBean.data.size() > 0) {

                        tvCurrentPosition.setText((position + 1) + "");
                        // Applies the question's stored answered flag at once; the scan below then
                        // re-derives it from the row tags.
                        if (stressRelieverListResponsBean.data.get(position).isSelectAnswer) {
                            answerViewpager.setScroll(true);
                        } else {
                            answerViewpager.setScroll(false);
                        }
                        // Example: with 5 questions, the submit subtitle is visible only when
                        // position is 4.
                        if (position == stressRelieverListResponsBean.data.size() - 1) {
                            if (getSubTitle() != null)
                                getSubTitle().setVisibility(View.VISIBLE);
                        } else {
                            if (getSubTitle() != null)
                                getSubTitle().setVisibility(View.GONE);
                        }

                        // A page missing from the map, because it had no option list, keeps the
                        // immediate swipe decision made above.
                        if (answerLayoutHashMap.containsKey(HealthAnswerPageActivity.this.mPosition)) {
                            LinearLayout ll_answer_text_layout = answerLayoutHashMap.get(HealthAnswerPageActivity.this.mPosition);
                            HealthAssessmentTestPagerResponsBean.HealthAssessmentTestPagerBean stressRelieverBean = stressRelieverListResponsBean.data.get(HealthAnswerPageActivity.this.mPosition);
                            for (int j = 0; j < ll_answer_text_layout.getChildCount(); j++) {
                                View rl_answer_layout = ll_answer_text_layout.getChildAt(j);
                                HealthAssessmentTestPagerResponsBean.HealthAssessmentTestPagerBean.OptionListBean optionListBean = stressRelieverBean.optionList.get(j);
                                ImageView iv_select_image_bg = rl_answer_layout.findViewById(R.id.iv_select_image_bg);
                                ImageView iv_select_answer_normal = rl_answer_layout.findViewById(R.id.iv_select_answer_normal);

                                boolean isSelectAnswer = (boolean) iv_select_answer_normal.getTag();
                                boolean isSelectImageAnswer = (boolean) iv_select_image_bg.getTag();
                                // For each unselected row a disable message is queued, and the
                                // first selected row queues an enable message and stops. Example:
                                // rows [unselected, selected] queue 0 then 1, so swiping ends up
                                // enabled after 500 ms.
                                if (optionListBean.optionType.equals("2")) {
                                    if (isSelectImageAnswer) {
                                        stressRelieverBean.isSelectAnswer = true;
                                        slideHandler.sendEmptyMessageDelayed(1, 500);
                                        return;
                                    } else {
                                        stressRelieverBean.isSelectAnswer = false;
                                        slideHandler.sendEmptyMessageDelayed(0, 500);
                                    }
                                } else if (optionListBean.optionType.equals("1")) {
                                    if (isSelectAnswer) {
                                        stressRelieverBean.isSelectAnswer = true;
                                        slideHandler.sendEmptyMessageDelayed(1, 500);
                                        return;
                                    } else {
                                        stressRelieverBean.isSelectAnswer = false;
                                        slideHandler.sendEmptyMessageDelayed(0, 500);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Handles a tap on option index position of the current page. Tapping an unselected option
     * selects it, clears the others and advances one page. Tapping the selected option again
     * deselects it and locks swiping. The selection is kept in row tags and in the question bean's
     * selectAnswerPosition, which the submit tap reads.
     */
    public void switchCorrectAnswer(int position) {
        if (answerLayoutHashMap.containsKey(mPosition)) {
            LinearLayout ll_answer_text_layout = answerLayoutHashMap.get(mPosition);
            // Captured before the loop, so later rows are still cleared on this question even
            // after mPosition moves ahead.
            stressRelieverBean = stressRelieverListResponsBean.data.get(mPosition);
            // Queued before any change, but it runs 800 ms later and sees the finished selection
            // state.
            checkSubmitHandler.sendEmptyMessageDelayed(0, 800);
            // Rows are indexed against optionList by position, so the row count and the list size
            // must match, as instantiateItem guarantees.
            if (stressRelieverBean != null && stressRelieverBean.optionList != null && stressRelieverBean.optionList.size() > 0) {
                for (int j = 0; j < ll_answer_text_layout.getChildCount(); j++) {
                    HealthAssessmentTestPagerResponsBean.HealthAssessmentTestPagerBean.OptionListBean optionBean = stressRelieverBean.optionList.get(j);
                    View rl_answer_layout = ll_answer_text_layout.getChildAt(j);
                    ImageView iv_answer_pic = rl_answer_layout.findViewById(R.id.iv_answer_pic);
                    ImageView iv_select_image_bg = rl_answer_layout.findViewById(R.id.iv_select_image_bg);
                    TextView tv_answer = rl_answer_layout.findViewById(R.id.tv_answer);
                    ImageView iv_select_answer_normal = rl_answer_layout.findViewById(R.id.iv_select_answer_normal);

                    boolean isSelectAnswer = (boolean) iv_select_answer_normal.getTag();
                    boolean isSelectImageAnswer = (boolean) iv_select_image_bg.getTag();

                    if (optionBean.optionType.equals("2")) {
                        // The already-selected check makes a second tap on the same option fall
                        // into the else branch, which turns it off.
                        if (j == position && !isSelectImageAnswer) {
                            optionBean.optionsPosition = position;
                            stressRelieverBean.selectAnswerPosition = position;
                            iv_select_image_bg.setTag(true);
                            iv_select_image_bg.setVisibility(View.VISIBLE);
                            answerViewpager.setScroll(true);
                            stressRelieverListResponsBean.data.get(mPosition).isSelectAnswer = true;
                            // Example: on question 3 of 5, mPosition goes from 2 to 3. On the last
                            // question it goes to 5 and is clamped back to 4, so the page does not
                            // move.
                            mPosition++;
                            if (mPosition > stressRelieverListResponsBean.data.size() - 1) {
                                mPosition = stressRelieverListResponsBean.data.size() - 1;
                            }
                            // The page-change listener reacts to this move and rewrites mPosition
                            // and the swipe state for the new page.
                            answerViewpager.setCurrentItem(mPosition);
                        } else {
                            // Reached for every row that was not just selected, so exactly one row
                            // stays marked after a fresh pick. The scroll and answered flags set
                            // here are recomputed by the pass below.
                            optionBean.optionsPosition = -1;
                            iv_select_image_bg.setTag(false);
                            iv_select_image_bg.setVisibility(View.GONE);
                            answerViewpager.setScroll(false);
                            stressRelieverBean.isSelectAnswer = false;
                        }
                    } else if (optionBean.optionType.equals("1")) {
                        if (j == position && !isSelectAnswer) {
                            optionBean.optionsPosition = position;
                            stressRelieverBean.selectAnswerPosition = position;
                            iv_select_answer_normal.setTag(true);
                            tv_answer.setTextColor(Color.parseColor("#333333"));
                            iv_select_answer_normal.setBackgroundResource(R.mipmap.ic_oval_check_press);
                            answerViewpager.setScroll(true);
                            stressRelieverListResponsBean.data.get(mPosition).isSelectAnswer = true;
                            mPosition++;
                            if (mPosition > stressRelieverListResponsBean.data.size() - 1) {
                                mPosition = stressRelieverListResponsBean.data.size() - 1;
                            }
                            answerViewpager.setCurrentItem(mPosition);
                        } else {
                            // Same clearing as for image options, plus the text and indicator go
                            // back to the unselected look.
                            optionBean.optionsPosition = -1;
                            iv_select_answer_normal.setTag(false);
                            tv_answer.setTextColor(Color.parseColor("#666666"));
                            iv_select_answer_normal.setBackgroundResource(R.mipmap.ic_oval_check_normal);
                            answerViewpager.setScroll(false);
                            stressRelieverBean.isSelectAnswer = false;
                        }
                    }
                }

                // The clearing branches above can leave isSelectAnswer false and swiping locked
                // even when a row is selected, because they run for rows after the chosen one.
                // This pass recomputes both from the tags: the first selected row wins.
                for (int j = 0; j < ll_answer_text_layout.getChildCount(); j++) {
                    View rl_answer_layout = ll_answer_text_layout.getChildAt(j);
                    HealthAssessmentTestPagerResponsBean.HealthAssessmentTestPagerBean.OptionListBean optionListBean = stressRelieverBean.optionList.get(j);
                    TextView tv_answer = rl_answer_layout.findViewById(R.id.tv_answer);
                    ImageView iv_select_image_bg = rl_answer_layout.findViewById(R.id.iv_select_image_bg);
                    ImageView iv_select_answer_normal = rl_answer_layout.findViewById(R.id.iv_select_answer_normal);

                    boolean isSelectAnswer = (boolean) iv_select_answer_normal.getTag();
                    boolean isSelectImageAnswer = (boolean) iv_select_image_bg.getTag();
                    if (optionListBean.optionType.equals("2")) {
                        if (isSelectImageAnswer) {
                            stressRelieverBean.isSelectAnswer = true;
                            answerViewpager.setScroll(true);
                            // Stops at the first selected row; when none is selected, the loop
                            // finishes with the question unanswered and swiping disabled.
                            return;
                        } else {
                            stressRelieverBean.isSelectAnswer = false;
                            answerViewpager.setScroll(false);
                        }
                    } else if (optionListBean.optionType.equals("1")) {
                        if (isSelectAnswer) {
                            stressRelieverBean.isSelectAnswer = true;
                            answerViewpager.setScroll(true);
                            return;
                        } else {
                            stressRelieverBean.isSelectAnswer = false;
                            answerViewpager.setScroll(false);
                        }
                    }
                }
            }
        }
    }
}
