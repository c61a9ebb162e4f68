/*
 * Shows a bottom sheet where the user picks one reason, either for cancelling an order or for a
 * return or exchange. Type "1" gives the cancel path. Any other type gives the return path, and
 * type "2" also relabels the reasons and the tip. The four checkboxes behave as a single-choice
 * group, both through their change listeners and through taps on their rows. Submitting with
 * nothing checked shows a prompt. Otherwise the checked reason's label text is posted on the
 * default EventBus as a CancleOrderMessage or ReturnShopMessage, and the sheet is hidden.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.message.CancleOrderMessage;
import com.jalvitor.bowlhealth.message.ReturnShopMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.greenrobot.eventbus.EventBus;

public class CancleOrerReasonFragmnet extends BaseBottomSheetFragment {

    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;
    @BindView(R.id.cb_do_not_like)
    CheckBox cbDoNotLike;
    @BindView(R.id.tv_reason1)
    TextView tvReason1;
    @BindView(R.id.tv_reason2)
    TextView tvReason2;
    @BindView(R.id.tv_reason3)
    TextView tvReason3;
    @BindView(R.id.tv_reason4)
    TextView tvReason4;
    @BindView(R.id.rl_do_not_like_layout)
    RelativeLayout rlDoNotLikeLayout;
    @BindView(R.id.cb_incorrect_operation)
    CheckBox cbIncorrectOperation;
    @BindView(R.id.rl_incorrect_operation_layout)
    RelativeLayout rlIncorrectOperationLayout;
    @BindView(R.id.cb_repeat_purchase)
    CheckBox cbRepeatPurchase;
    @BindView(R.id.rl_repeat_purchase_layout)
    RelativeLayout rlRepeatPurchaseLayout;
    @BindView(R.id.cb_other_reason)
    CheckBox cbOtherReason;
    @BindView(R.id.rl_other_reason_layout)
    RelativeLayout rlOtherReasonLayout;
    @BindView(R.id.tv_submmit)
    TextView tvSubmmit;
    /**
     * Mode read from the arguments. "1" selects cancel messages and the cancel prompt; any other
     * value, including null, takes the return path.
     */
    private String type;
    /**
     * Root view cached across onCreateView calls, so the layout is inflated only once for this
     * instance.
     */
    private View view;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    /**
     * Only type is put into the arguments bundle, under the "type" key that onCreate reads.
     */
    public static CancleOrerReasonFragmnet newInstance(String productId, String type) {
        CancleOrerReasonFragmnet fragmnet = new CancleOrerReasonFragmnet();
        Bundle bundle =new Bundle();
        bundle.putString("type",type);
        fragmnet.setArguments(bundle);
        return fragmnet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type =getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view ==null){
            view = inflater.inflate(R.layout.cancle_order_reason_dialog_fragment_layout, container, false);
        }
        //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        // Leaves a 60dp gap above the sheet, converted to pixels for the current screen density.
        setTopOffset(AppUtil.dip2px(getContext(),60));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each listener clears the other three boxes only when its own box becomes checked.
        // Unchecking leaves the rest alone, so at most one box is checked at a time.
        cbDoNotLike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                   cbIncorrectOperation.setChecked(false);
                   cbOtherReason.setChecked(false);
                   cbRepeatPurchase.setChecked(false);
                }
            }
        });
        cbIncorrectOperation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbDoNotLike.setChecked(false);
                    cbOtherReason.setChecked(false);
                    cbRepeatPurchase.setChecked(false);
                }
            }
        });
        cbRepeatPurchase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbDoNotLike.setChecked(false);
                    cbOtherReason.setChecked(false);
                    cbIncorrectOperation.setChecked(false);
                }
            }
        });
        cbOtherReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbDoNotLike.setChecked(false);
                    cbRepeatPurchase.setChecked(false);
                    cbIncorrectOperation.setChecked(false);
                }
            }
        });
        // Only type "2" replaces the default tip and reason texts. Submit posts the label text, so
        // the posted reason follows whatever text is set here.
        if (!TextUtils.isEmpty(type)&&type.equals("2")){
            tv_tips.setText("请选择退换货原因");
            tvReason1.setText("商品质量问题/破损");
            tvReason2.setText("容量与商品描述不符");
            tvReason3.setText("发错货");
            tvReason4.setText("其他原因");
        }
    }

    @OnClick({R.id.iv_close_dialog, R.id.rl_do_not_like_layout, R.id.rl_incorrect_operation_layout, R.id.rl_repeat_purchase_layout, R.id.rl_other_reason_layout, R.id.tv_submmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                if (getBehavior()!=null){
                    getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                break;
            case R.id.rl_do_not_like_layout:
                // A row tap clears the other three boxes first and then toggles its own box.
                // Tapping the row of the already checked reason leaves none checked.
                cbIncorrectOperation.setChecked(false);
                cbRepeatPurchase.setChecked(false);
                cbOtherReason.setChecked(false);
                if (cbDoNotLike.isChecked()){
                    cbDoNotLike.setChecked(false);
                }else {
                    cbDoNotLike.setChecked(true);
                }
                break;
            case R.id.rl_incorrect_operation_layout:
                cbDoNotLike.setChecked(false);
                cbRepeatPurchase.setChecked(false);
                cbOtherReason.setChecked(false);
                if (cbIncorrectOperation.isChecked()){
                    cbIncorrectOperation.setChecked(false);
                }else {
                    cbIncorrectOperation.setChecked(true);
                }
                break;
            case R.id.rl_repeat_purchase_layout:
                cbDoNotLike.setChecked(false);
                cbIncorrectOperation.setChecked(false);
                cbOtherReason.setChecked(false);
                if (cbRepeatPurchase.isChecked()){
                    cbRepeatPurchase.setChecked(false);
                }else {
                    cbRepeatPurchase.setChecked(true);
                }
                break;
            case R.id.rl_other_reason_layout:
                cbDoNotLike.setChecked(false);
                cbIncorrectOperation.setChecked(false);
                cbRepeatPurchase.setChecked(false);
                if (cbOtherReason.isChecked()){
                    cbOtherReason.setChecked(false);
                }else {
                    cbOtherReason.setChecked(true);
                }
                break;
            case R.id.tv_submmit:
                // With no box checked, the prompt text depends on type and the method returns,
                // leaving the sheet open.
                if (!cbOtherReason.isChecked()&&!cbRepeatPurchase.isChecked()&&!cbIncorrectOperation.isChecked()&&!cbDoNotLike.isChecked()){
                    if (!TextUtils.isEmpty(type)&&type.equals("1")){
                        Toast.makeText(getContext(),"请选择取消订单原因" , Toast.LENGTH_LONG ).show();
                    }else {
                        Toast.makeText(getContext(),"请选择退换货原因" , Toast.LENGTH_LONG ).show();
                    }
                    return;
                }
                // Each box maps to its label: do-not-like to tvReason1, incorrect operation to
                // tvReason2, repeat purchase to tvReason3 and other to tvReason4. With at most one
                // box checked, exactly one message is posted.
                if (!TextUtils.isEmpty(type)&&type.equals("1")){
                    if (cbDoNotLike.isChecked()){
                        EventBus.getDefault().post(new CancleOrderMessage(tvReason1.getText().toString().trim()));
                    }
                    if (cbRepeatPurchase.isChecked()){
                        EventBus.getDefault().post(new CancleOrderMessage(tvReason3.getText().toString().trim()));
                    }
                    if (cbOtherReason.isChecked()){
                        EventBus.getDefault().post(new CancleOrderMessage(tvReason4.getText().toString().trim()));
                    }
                    if (cbIncorrectOperation.isChecked()){
                        EventBus.getDefault().post(new CancleOrderMessage(tvReason2.getText().toString().trim()));
                    }
                }else {
                    // Any type other than "1" posts the same label mapping as a ReturnShopMessage.
                    if (cbDoNotLike.isChecked()){
                        EventBus.getDefault().post(new ReturnShopMessage(tvReason1.getText().toString().trim()));
                    }
                    if (cbRepeatPurchase.isChecked()){
                        EventBus.getDefault().post(new ReturnShopMessage(tvReason3.getText().toString().trim()));
                    }
                    if (cbOtherReason.isChecked()){
                        EventBus.getDefault().post(new ReturnShopMessage(tvReason4.getText().toString().trim()));
                    }
                    if (cbIncorrectOperation.isChecked()){
                        EventBus.getDefault().post(new ReturnShopMessage(tvReason2.getText().toString().trim()));
                    }
                }
                // The sheet is hidden only after a message has been posted, because an empty
                // selection returned earlier.
                if (getBehavior()!=null){
                    getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                break;
        }
    }
}
