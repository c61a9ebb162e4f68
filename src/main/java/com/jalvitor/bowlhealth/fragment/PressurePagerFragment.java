/*
 * Shows one stress-reliever question as a column of tappable option rows, each either text or an
 * image, and records the chosen option on the question bean. getInstance stores the bean and a
 * position in the arguments, and onCreate reads them back. onCreateView inflates the layout once
 * and reuses it. onViewCreated builds one row per option and routes every tap to
 * switchCorrectAnswer. That method toggles the tapped row, clears the others, and writes
 * selectAnswerPosition and isSelectAnswer back onto the bean. Each row's selected state lives in
 * Boolean view tags rather than in fields.
 */
package com.jalvitor.bowlhealth.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.StressReliverResponsBean;

import java.util.ArrayList;
import java.util.List;

public class PressurePagerFragment extends BaseFragment {
    /**
     * Read from the arguments in onCreate; switchCorrectAnswer writes the selection onto this same
     * object, and onViewCreated reads it back to restore the pick.
     */
    private StressReliverResponsBean.StressReliverBean.StressReliverListBean stressRelieverBean;
    private View view;

    @BindView(R.id.ll_answer_text_layout)
    LinearLayout llAnswerTextLayout;
    @BindView(R.id.ll_answer_image_layout)
    LinearLayout llAnswerImageLayout;
    /**
     * One inflated row per option, in optionsList order; switchCorrectAnswer reads this list and
     * optionsList with the same index, so the two must stay aligned.
     */
    public List<View> answerItemViewList = new ArrayList<View>();
    private int mPosition;

    /**
     * The bean goes in as a Serializable and the position under the key "mPosition", which are the
     * keys onCreate reads.
     */
    public static PressurePagerFragment getInstance(StressReliverResponsBean.StressReliverBean.StressReliverListBean stressRelieverBean, int position) {
        PressurePagerFragment fragment = new PressurePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("stressRelieverBean", stressRelieverBean);
        bundle.putInt("mPosition",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // getInstance.
        stressRelieverBean = (StressReliverResponsBean.StressReliverBean.StressReliverListBean) getArguments().getSerializable("stressRelieverBean");
        mPosition=getArguments().getInt("mPosition",0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated tree is cached in a field, so a later onCreateView returns the same view.
        // It is first detached from any old parent because a view that still has a parent cannot
        // be added to a new one.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pressures_pager_layout, container, false);
        }
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        // Binding runs on every call so the annotated fields point at the cached view again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated can run again on the reused view, so old rows and the list are cleared
        // first; otherwise rows would double and list indexes would no longer match optionsList.
        llAnswerTextLayout.removeAllViews();
        answerItemViewList.clear();
        // A null bean or a null or empty options list leaves the container empty and skips
        // selection restore.
        if (stressRelieverBean != null && stressRelieverBean.optionsList != null && stressRelieverBean.optionsList.size() > 0) {
            for (int i = 0; i < stressRelieverBean.optionsList.size(); i++) {
                View itemView = View.inflate(getContext(), R.layout.item_answer_text_layout, null);
                StressReliverResponsBean.StressReliverBean.StressReliverListBean.StressReliver stressReliver = stressRelieverBean.optionsList.get(i);
                answerItemViewList.add(itemView);

                RelativeLayout rlAnswerLayout = (RelativeLayout) itemView.findViewById(R.id.rl_answer_layout);
                TextView tvAnswer = (TextView) itemView.findViewById(R.id.tv_answer);
                ImageView ivAnswer = (ImageView) itemView.findViewById(R.id.iv_answer);
                ImageView ivAnswerPic = (ImageView) itemView.findViewById(R.id.iv_answer_pic);
                ImageView ivSelectImageBg = (ImageView) itemView.findViewById(R.id.iv_select_image_bg);
                // Every row gets both Boolean tags, whatever its type, because switchCorrectAnswer
                // unboxes both tags for every row and would fail on a null tag.
                ivSelectImageBg.setTag(false);

                RelativeLayout rlImageAnswerLayout = (RelativeLayout) itemView.findViewById(R.id.rl_image_answer_layout);
                // The row index rides on the clickable layout so the shared listener can tell
                // which option was tapped.
                rlImageAnswerLayout.setTag(i);

                // Type "2" shows the image layout and type "1" the text layout; any other value
                // leaves both as the layout file sets them and loads no content.
                if (stressReliver.optionsType.equals("2")) {//图片
                    rlAnswerLayout.setVisibility(View.GONE);
                    rlImageAnswerLayout.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(stressReliver.optionsContent).centerCrop().dontAnimate().into(ivAnswerPic);
                } else if (stressReliver.optionsType.equals("1")) {//文字
                    rlAnswerLayout.setVisibility(View.VISIBLE);
                    rlImageAnswerLayout.setVisibility(View.GONE);
                    tvAnswer.setText(stressReliver.optionsContent);
                }

                rlImageAnswerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag set when the row was built is unboxed back to the option index.
                        int postion = (int) v.getTag();
                        switchCorrectAnswer(postion);
                    }
                });

                // The false tag on ivAnswer starts every row unselected, in step with the image
                // tag set above.
                ivAnswer.setTag(false);
                rlAnswerLayout.setTag(i);
                rlAnswerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int postion = (int) v.getTag();
                        switchCorrectAnswer(postion);
                    }
                });
                // Rows of both kinds go into the same text container, in option order.
                llAnswerTextLayout.addView(itemView);
            }
            // Rows are rebuilt unselected, so show the pick already stored on the bean again.
            if (stressRelieverBean.isSelectAnswer) {
                switchCorrectAnswer(stressRelieverBean.selectAnswerPosition);
            }
        }
    }

    //切换正确答案
    public void switchCorrectAnswer(int position) {
        // Selection is a toggle. Example with three text rows and row 1 selected: tapping row 1
        // again sees select true, so row 1 is cleared and no row stays picked. Tapping row 2
        // instead selects row 2, clears row 1, and sets selectAnswerPosition to 2.
        if (stressRelieverBean != null && stressRelieverBean.optionsList != null && stressRelieverBean.optionsList.size() > 0) {
            // The loop runs over the built rows but indexes optionsList with the same i, which
            // holds only while onViewCreated built exactly one row per option.
            for (int i = 0; i < answerItemViewList.size(); i++) {
                StressReliverResponsBean.StressReliverBean.StressReliverListBean.StressReliver stressReliver = stressRelieverBean.optionsList.get(i);
                View itemView = answerItemViewList.get(i);
                ImageView view = (ImageView) itemView.findViewById(R.id.iv_answer_pic);
                ImageView ivSelectImageBg = (ImageView) itemView.findViewById(R.id.iv_select_image_bg);
                TextView tvAnswer = (TextView) itemView.findViewById(R.id.tv_answer);
                ImageView ivAnswer = (ImageView) itemView.findViewById(R.id.iv_answer);

                // Both tags are read before any change, so "already selected" means selected
                // before this tap.
                boolean select = (boolean) ivAnswer.getTag();
                boolean isSelectImage = (boolean) ivSelectImageBg.getTag();

                if (stressReliver.optionsType.equals("2")) {
                    // Only the tapped image row that was not already selected becomes selected;
                    // every other image row, including the tapped one when it was already on, is
                    // cleared.
                    if (i == position && !isSelectImage) {
                        stressRelieverBean.selectAnswerPosition=i;
                        ivSelectImageBg.setTag(true);
                        ivSelectImageBg.setVisibility(View.VISIBLE);
                    } else {
                        ivSelectImageBg.setTag(false);
                        ivSelectImageBg.setVisibility(View.GONE);
                    }
                } else if (stressReliver.optionsType.equals("1")) {
                    if (i == position && !select) {
                        stressRelieverBean.selectAnswerPosition=i;
                        ivAnswer.setTag(true);
                        // A selected text row turns green with the selected icon; the else branch
                        // restores grey and the normal icon.
                        tvAnswer.setTextColor(Color.parseColor("#5BB430"));
                        ivAnswer.setBackgroundResource(R.mipmap.ic_select_answer);
                    } else {
                        ivAnswer.setTag(false);
                        tvAnswer.setTextColor(Color.parseColor("#333333"));
                        ivAnswer.setBackgroundResource(R.mipmap.ic_normal_answer);
                    }
                }
            }

            // The second pass derives isSelectAnswer from the tags. It stops at the first selected
            // row with true, and each unselected row passed before that sets it false. Rows of any
            // other type leave the flag as it was. selectAnswerPosition is not reset on deselect,
            // so readers must check isSelectAnswer first.
            for (int i = 0; i < answerItemViewList.size(); i++) {
                View itemView = answerItemViewList.get(i);
                StressReliverResponsBean.StressReliverBean.StressReliverListBean.StressReliver stressReliver = stressRelieverBean.optionsList.get(i);
                ImageView ivSelectImageBg = (ImageView) itemView.findViewById(R.id.iv_select_image_bg);
                TextView tvAnswer = (TextView) itemView.findViewById(R.id.tv_answer);
                ImageView ivAnswer = (ImageView) itemView.findViewById(R.id.iv_answer);

                boolean select = (boolean) ivAnswer.getTag();
                boolean isSelectImage = (boolean) ivSelectImageBg.getTag();

                if (stressReliver.optionsType.equals("2")) {
                    if (isSelectImage)  {
                        stressRelieverBean.isSelectAnswer=true;
                        break;
                    } else {
                        stressRelieverBean.isSelectAnswer=false;
                    }
                } else if (stressReliver.optionsType.equals("1")) {
                    if (select)  {
                        stressRelieverBean.isSelectAnswer=true;
                        break;
                    } else  {
                        stressRelieverBean.isSelectAnswer=false;
                    }
                }
            }
        }
    }
}
