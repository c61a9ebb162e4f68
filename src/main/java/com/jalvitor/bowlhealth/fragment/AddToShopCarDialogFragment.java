/*
 * Shows a bottom sheet where the user picks one option from each specification group of a product
 * and a quantity. On confirm it either adds the matching goods entry to the cart or requests order
 * info and opens the order confirmation screen. The product bean and mode string come from the
 * fragment arguments. onViewCreated builds one row of checkboxes per group, plus an index from
 * each goods entry's combined attribute id string to its list position. Each checkbox click
 * recomputes the selection and updates price, image and stock; the count buttons and confirm
 * button then read that shared state.
 */
package com.jalvitor.bowlhealth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.ConfimOrderActivity;
import com.jalvitor.bowlhealth.activity.ProductDetailActivity;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.ConfimOrderResponsBean;
import com.jalvitor.bowlhealth.bean.ProductDetailBean;
import com.jalvitor.bowlhealth.bean.request.ConfimOrderRequestBean;
import com.jalvitor.bowlhealth.message.AddShopCarCount;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.FlowLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * State is shared between click handlers: each checkbox listener writes selectShopPosition,
 * onePrice, buyMaxCount and isSelectspecification, which the count buttons and the confirm button
 * read afterwards.
 */
public class AddToShopCarDialogFragment extends BaseBottomSheetFragment {
    /**
     * Kept across onCreateView calls so the same hierarchy, with its checkbox state, is reused
     * instead of inflated again.
     */
    private View view;

    /**
     * Mode string from the arguments: "1" sends the add-to-cart request on confirm, "2" requests
     * order info and opens the confirmation screen, and any other value only runs the validation.
     */
    private String type;

    private String addressId;

    /**
     * Price string of the goods entry picked by the latest matching selection, set in the checkbox
     * listener.
     */
    private String onePrice;
    /**
     * Its norm list defines the checkbox groups in order, and its goods list is indexed by
     * selectShopPosition.
     */
    private ProductDetailBean productDetailBean;
    @BindView(R.id.iv_close_dialog)
    RelativeLayout ivCloseDialog;
    @BindView(R.id.product_logo)
    ImageView productLogo;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.iv_remove_dpoduct_count)
    ImageView ivRemoveDpoductCount;
    @BindView(R.id.iv_add_dpoduct_count)
    ImageView ivAddDpoductCount;
    @BindView(R.id.tv_buy_product_count)
    TextView tvBuyProductCount;
    @BindView(R.id.rl_specification_out_layout)
    LinearLayout llSpecificationOutLayout;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    @BindView(R.id.tv_product_specification)
    TextView tvProductSpecification;

    /**
     * Starts at 1 and only reaches 0 when resetBuyMaxCount clamps it to a stock of 0.
     */
    private int buyCount=1;
    /**
     * Only enforced while isSelectspecification is true, so before a matching combination is
     * chosen the plus button has no upper bound.
     */
    private int buyMaxCount=1;//商家总库存数

    /**
     * True when the currently checked options form a key found in normAttrIdHash.
     */
    private boolean isSelectspecification =false;

    //规格组合id到商品下标的映射
    private HashMap<String, Integer> normAttrIdHash = new HashMap<>();

    /**
     * Each option FlowLayout added in onViewCreated, in norm-list order; entries are only
     * appended.
     */
    private List<FlowLayout> specificationList=new ArrayList<>();

    /**
     * Keys are option positions within a group, so a later group overwrites an earlier group's
     * entry at the same position.
     */
    private HashMap<Integer,Integer> speHash= new HashMap<>();

    /**
     * getArguments() returning null would throw here, so the fragment must be created through
     * newInstance or given an equivalent bundle.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type =getArguments().getString("type");
        productDetailBean = (ProductDetailBean) getArguments().getSerializable("productDetailBean");
    }

    /**
     * The mode and the Serializable product bean go into the arguments bundle, which onCreate
     * reads back, including after recreation.
     */
    public static AddToShopCarDialogFragment newInstance(String type,ProductDetailBean productDetailBean) {

        AddToShopCarDialogFragment addToShopCarDialogFragment = new AddToShopCarDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putSerializable("productDetailBean",productDetailBean);
        addToShopCarDialogFragment.setArguments(bundle);
        return addToShopCarDialogFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            //Bottomsheet不用Rootview
            view = inflater.inflate(R.layout.add_to_shop_dialog_fragment_layout, container, false);
        }
        //缓存到内存
        ViewGroup parent = (ViewGroup) view.getParent();
        // A cached view may still be attached to the previous container and must be detached,
        // since a view that has a parent cannot be added to another one.
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding on every call ties the @BindView fields and the @OnClick handler to the returned
        // view.
        ButterKnife.bind(this, view);
        setTopOffset(AppUtil.dip2px(getActivity(), 60));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化数据

        if (productDetailBean != null&&productDetailBean.getData().getProductLeadPicList()!=null&&productDetailBean.getData().getProductLeadPicList().size()>0) {
            // The first lead picture is the initial logo; a chosen goods entry with its own image
            // replaces it later.
            Glide.with(getContext()).load(productDetailBean.getData().getProductLeadPicList().get(0)).placeholder(R.mipmap.ic_small_square).into(productLogo);
        }

        if (productDetailBean != null&&productDetailBean.getData()!=null) {
            tvProductTitle.setText(productDetailBean.getData().getName1());
            tvProductPrice.setText(productDetailBean.getData().getPraice());
        }

        // Each goods entry's normAttrId string becomes a key to its list position, e.g. "12,34"
        // maps to 0 and "12,35" to 1; a duplicate string keeps the last position.
        if (productDetailBean != null&&productDetailBean.getData()!=null&&productDetailBean.getData().getProductGoodsList()!=null) {
            for (int i = 0; i < productDetailBean.getData().getProductGoodsList().size(); i++) {
                normAttrIdHash.put(productDetailBean.getData().getProductGoodsList().get(i).getNormAttrId(), i);
            }
        }

        //初始化列表信息(多规格选择)
        llSpecificationOutLayout.removeAllViews();

        if(productDetailBean != null&&productDetailBean.getData()!=null&&productDetailBean.getData().getNormList()!=null) {

            // Clearing first keeps a rebuilt view from holding checkbox lists of the previous one.
            mTotalChectBox.clear();

             //规格
            for (int i = 0; i < productDetailBean.getData().getNormList().size(); i++) {
                // Holds this group's checkboxes so a click can uncheck its siblings; it is added
                // to mTotalChectBox in norm-list order.
                List<CheckBox> mList = new ArrayList<CheckBox>();
               //多规格的title
                 View localView = View.inflate(getContext(), R.layout.item_product_specification_inner_layout, null);
                TextView productSpecificationName = localView.findViewById(R.id.tv_specification_tips);
                productSpecificationName.setText(productDetailBean.getData().getNormList().get(i).getName());

                // 初始化复选框,规格内容
                FlowLayout speLayout = (FlowLayout) localView.findViewById(R.id.rl_specification_layout);
                // Each group layout gets a negative tag, its group index minus the group count;
                // with 3 groups the tags are -3, -2 and -1.
                speLayout.setTag(i - productDetailBean.getData().getNormList().size());
                                speLayout.removeAllViews();

                for (int l = 0; l < productDetailBean.getData().getNormList().get(i).getAttrList().size(); l++) {
                    View checkView = View.inflate(getContext(), R.layout.checkbox_specification, null);
                    CheckBox box = (CheckBox) checkView.findViewById(R.id.check_text);
                    box.setText(productDetailBean.getData().getNormList().get(i).getAttrList().get(l).getName());
                    // The option bean as tag lets getSelectChexboxList read the id and name back,
                    // and lets the listener tell the clicked box apart.
                    box.setTag(productDetailBean.getData().getNormList().get(i).getAttrList().get(l));
                    speHash.put(l, productDetailBean.getData().getNormList().get(i).getAttrList().get(l).getId());
                    mList.add(box);


                    // A CheckBox toggles itself before its click listener runs, so the clicked box
                    // already shows its new state and the listener only unchecks the others.
                    box.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //同一规格内只保留当前点击的选项
                            for (int l = 0; l < mList.size(); l++) {
                                CheckBox box = mList.get(l);
                                // Reference comparison of the tag beans skips the clicked box and
                                // unchecks the rest, so at most one option per group stays
                                // checked.
                                if (v.getTag() == box.getTag()) {
                                    continue;
                                }
                                box.setChecked(false);
                            }

                            // Refreshes the id and name lists from all groups in group order, so
                            // the key built below follows norm-list order.
                            getSelectChexboxList();

                            // Names are joined with a leading "、" that substring(1) drops, e.g.
                            // "Red" and "Large" give "、Red、Large" and then "Red、Large".
                            String selectNmae = "";
                            if(selectNameList.size()>0) {

                                for (int i = 0; i < selectNameList.size(); i++) {
                                    selectNmae += "、" + selectNameList.get(i);
                                }

                                System.out.println("选择selectNmae：：： "+selectNmae);
                                tvProductSpecification.setText("已选择  "+selectNmae.substring(1,selectNmae.length()));

                            }

                            // Built the same way with commas: ids 12 and 34 give ",12,34", trimmed
                            // to "12,34", which must equal a goods entry's normAttrId exactly, in
                            // the same order.
                            String selectNormAttrId = "";
                            if(selectIdList.size()>0) {

                                for (int i = 0; i < selectIdList.size(); i++) {

                                    selectNormAttrId += "," + selectIdList.get(i).intValue();
                                }
                                System.out.println("选择normAttrId：：： "+selectNormAttrId);
                                selectNormAttrId = selectNormAttrId.substring(1, selectNormAttrId.length());
                            }
                            // A partial selection or an unmatched combination fails this lookup
                            // and clears the flag, but the previous price, stock and
                            // selectShopPosition stay as they were.
                            if (normAttrIdHash.containsKey(selectNormAttrId)) {

                                selectShopPosition = normAttrIdHash.get(selectNormAttrId);
                                System.out.println("选择selectShopPosition：：： "+selectShopPosition);

                                if (productDetailBean != null&&productDetailBean.getData()!=null&&productDetailBean.getData().getProductGoodsList()!=null&&productDetailBean.getData().getProductGoodsList().size()>0) {
                                    ProductDetailBean.DataBean.ProductGoodsListBean productGoodsListBean = productDetailBean.getData().getProductGoodsList().get(selectShopPosition);
                                    tvProductPrice.setText("¥ " + productGoodsListBean.getPrice());
                                    // The entry's stock becomes the upper bound for the plus
                                    // button, and resetBuyMaxCount pulls the current count down to
                                    // it if needed.
                                    buyMaxCount= productGoodsListBean.getProductStock();
                                    isSelectspecification = true;
                                    onePrice = productGoodsListBean.getPrice();

                                    if(!TextUtils.isEmpty(productGoodsListBean.getImages()))
                                    Glide.with(getContext()).load(productGoodsListBean.getImages()).placeholder(R.mipmap.ic_small_square).into(productLogo);

                                    resetBuyMaxCount();
                                }
                            } else {
                                isSelectspecification = false;
                            }


                        }
                    });

                    speLayout.addView(checkView);

                }
                specificationList.add(speLayout);
                llSpecificationOutLayout.addView(localView);
                mTotalChectBox.add(mList);
            }
        }

    }



    List<List<CheckBox>> mTotalChectBox = new ArrayList<>();
    private int selectShopPosition;//选择的商品的下标
    private List<Integer> selectIdList = new ArrayList<>();//选择的规格的id
    private List<String> selectNameList = new ArrayList<>();//选择的规格的name
    /**
     * Collects the id and name of each checked box across all groups; since a group keeps at most
     * one checked box, each group adds at most one entry.
     */
    public void getSelectChexboxList() {
        selectIdList.clear();
        selectNameList.clear();
        for (int i = 0; i < mTotalChectBox.size(); i++) {
            List<CheckBox> mlist = mTotalChectBox.get(i);
            for (int l = 0; l < mlist.size(); l++) {
                CheckBox box = mlist.get(l);
                boolean checked = box.isChecked();
                if (!checked)
                    continue;
                {
                    // The cast relies on the tag set in onViewCreated being an AttrListBean.
                    ProductDetailBean.DataBean.NormListBean.AttrListBean mProductSpeList = (ProductDetailBean.DataBean.NormListBean.AttrListBean) box.getTag();
                    selectIdList.add(mProductSpeList.getId());
                    selectNameList.add(mProductSpeList.getName());
                }
            }
        }
    }

    @OnClick({R.id.iv_close_dialog, R.id.iv_remove_dpoduct_count, R.id.iv_add_dpoduct_count,
            R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                //隐藏BottomDialog
                if (getBehavior() != null)
                    getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            // At 1 or below only the disabled icon is shown, so a minus click never takes the
            // count below 1.
            case R.id.iv_remove_dpoduct_count:
                if (buyCount <= 1) {
                    ivRemoveDpoductCount.setImageResource(R.mipmap.ic_not_remove_shop_count);
                }else{

                    removeShopCarCount();
                }
                break;
            case R.id.iv_add_dpoduct_count:
                // Without a matching combination there is no stock to compare with, so the count
                // grows without limit; with one, it stops at buyMaxCount.
                if(isSelectspecification) {
                    if (buyCount >= buyMaxCount) {
                        ivAddDpoductCount.setImageResource(R.mipmap.ic_not_add_product);
                    } else {
                        addShopCarCount();
                    }
                }else{
                    addShopCarCount();
                }
                break;
            // Checks run in order: each group has a checked option, the combination matches a
            // goods entry, and the count is above zero. The first check that fails shows a toast
            // and returns.
            case R.id.tv_confim:
                ////======确定 是否选择了规格   是否选择了数量===========
                for (int i = 0; i < mTotalChectBox.size(); i++) {
                    List<CheckBox> mlist = mTotalChectBox.get(i);
                    int checkBoxCount = 0;
                    for (int l = 0; l < mlist.size(); l++) {
                        CheckBox box = mlist.get(l);
                        boolean checked = box.isChecked();
                        if (!checked)
                            continue;
                        checkBoxCount++;
                    }

                    //多规格没有选择
                    if(checkBoxCount<=0){

                        // Index i lines up with the norm list because mTotalChectBox was filled in
                        // the same order.
                        Toast.makeText(getContext(), "请选择" + productDetailBean.getData().
                                getNormList().get(i).getName(), Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                //所选规格组合没有对应商品
                if(!mTotalChectBox.isEmpty() && !isSelectspecification){

                    Toast.makeText(getContext(), "该规格组合暂无商品", Toast.LENGTH_LONG).show();
                    return;
                }

                //选择数量为零
                if(buyCount<=0){

                    Toast.makeText(getContext(), "请选择购买数量", Toast.LENGTH_LONG).show();
                    return;
                }


                // In this mode the sheet is hidden as soon as the request is queued, without
                // waiting for the response.
                if(type.equals("1")) {
                    //加入购物车
                    if (productDetailBean != null && productDetailBean.getData() != null && productDetailBean.getData().getProductGoodsList() != null && productDetailBean.getData().getProductGoodsList().size() > 0) {
                        ProductDetailBean.DataBean.ProductGoodsListBean productGoodsListBean = productDetailBean.getData().getProductGoodsList().get(selectShopPosition);

                        String data = UploadParamsUtils.addToShopCar(productGoodsListBean.getProductId(), productGoodsListBean
                                .getId(), buyCount);

                        PostRequest<String> stringPostRequest = OkGo.post("http://api.shop-backend.example:8810/cart/addtocart.html");
                        stringPostRequest.upJson(data).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The body is decrypted before parsing. Code 200 posts the added
                                // count through EventBus and shows a toast, 205 restarts login,
                                // and any other code shows the server message; a null bean shows
                                // nothing.
                                BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                                if (successJsonBean != null && successJsonBean.code == 200) {
                                    //success
                                    EventBus.getDefault().post(new AddShopCarCount("" + buyCount));
                                    Toast.makeText(getContext(), "添加购物车成功", Toast.LENGTH_SHORT).show();
                                }else if(successJsonBean != null && successJsonBean.code == 205){

                                    AppUtil.reStartLogin(getContext());
                                } else if (successJsonBean != null) {
                                    Toast.makeText(getContext(), successJsonBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }

                    //隐藏BottomDialog
                    if (getBehavior() != null)
                        getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                }

            // The order request holds one goods entry with the chosen id and count, and the same
            // JSON is later handed to the confirmation screen.
            if(type.equals("2")) {
                if (productDetailBean != null && productDetailBean.getData() != null && productDetailBean.getData().getProductGoodsList() != null && productDetailBean.getData().getProductGoodsList().size() > 0) {
                    ProductDetailBean.DataBean.ProductGoodsListBean productGoodsListBean = productDetailBean.getData().getProductGoodsList().get(selectShopPosition);
                    ConfimOrderRequestBean confimRequest = new ConfimOrderRequestBean();

                    //goods
                    ConfimOrderRequestBean.ConfimBean confimBean = new ConfimOrderRequestBean.ConfimBean();

                    //订单数据
                    ConfimOrderRequestBean.ConfimBean.ConfimOrderBean confimOrderBean = new ConfimOrderRequestBean.ConfimBean.ConfimOrderBean();
                    confimOrderBean.goodId = productGoodsListBean.getId();
                    confimOrderBean.number = buyCount;

                    List<ConfimOrderRequestBean.ConfimBean.ConfimOrderBean> goodsArr = new ArrayList<>();
                    goodsArr.add(confimOrderBean);
                    confimBean.goodList = goodsArr;
                    confimRequest.goods = confimBean;
                    String data = new Gson().toJson(confimRequest);

                    String
                            postJsonData1 = UploadParamsUtils.getCreateOrderShopInfo(data,addressId);
                    // The cast requires the host to be a ProductDetailActivity; any other host
                    // throws ClassCastException here.
                    LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil((ProductDetailActivity) getContext());
                    loadingDialogUtil.show();
                    PostRequest<String> stringPostRequest = OkGo.post("http://api.shop-backend.example:8810/order/info.html");
                    stringPostRequest.upJson(postJsonData1).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            // The loading dialog and the sheet close on every successful response,
                            // before the result code is checked.
                            loadingDialogUtil.dismiss();

                            //隐藏Dialog
                            if (getBehavior() != null)
                                getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);


                            ConfimOrderResponsBean confimOrderResponsBean = JsonUtils.getConfimOrderResponsBean(JsonUtils.getDecryptJson(response.body()));
                            if (null != confimOrderResponsBean && confimOrderResponsBean.code == 200) {
                                //Activity 可能已经被回收
                                ProductDetailActivity activity = (ProductDetailActivity) getContext();
                                // The activity may be gone or closing by the time the response
                                // arrives; in that case nothing is started.
                                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                } else {
                                    Intent intent = new Intent(getContext(), ConfimOrderActivity.class);
                                    intent.putExtra("confimOrderRequestBeanJson", data);
                                    intent.putExtra("fromPage","ProduceDetail");//从哪来的
                                    startActivity(intent);
                                }
                            } else if (confimOrderResponsBean != null) {
                                Toast.makeText(getContext(), confimOrderResponsBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a request failure the dialog and the sheet close without any
                            // message.
                            super.onError(response);
                            loadingDialogUtil.dismiss();
                            //隐藏BottomDialog
                            if (getBehavior() != null)
                                getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    });
                }
            }


                // Both mode checks share this break, so a confirm click never runs another case.
                break;
        }
    }

    /**
     * Clamps the count to a newly selected stock: count 5 with stock 3 becomes 3 and shows the
     * disabled plus icon, while count 2 with stock 3 stays and shows the enabled one.
     */
    private void resetBuyMaxCount(){
        //选择了多规格
       if( buyCount>= buyMaxCount){

            buyCount = buyMaxCount;
            tvBuyProductCount.setText("" + buyMaxCount);

            ivAddDpoductCount.setImageResource(R.mipmap.ic_not_add_product);
        }else{

           ivAddDpoductCount.setImageResource(R.mipmap.ic_add_product);
       }
    }

    /**
     * Always adds one; callers decide whether stock allows it. With a matching selection, reaching
     * the stock (2 to 3 with stock 3) switches the plus icon to disabled.
     */
    public void addShopCarCount() {
        buyCount++;

        if (buyCount > 0) {
            ivRemoveDpoductCount.setImageResource(R.mipmap.ic_remove_pruduct);
        }

        if(isSelectspecification){

            if(buyCount>=buyMaxCount){

                ivAddDpoductCount.setImageResource(R.mipmap.ic_not_add_product);
            }
        }


        tvBuyProductCount.setText("" + buyCount);
    }

    /**
     * onViewClicked calls this only when the count is above 1, so the result is at least 1, and
     * reaching 1 shows the disabled minus icon. The plus icon is re-enabled because the count just
     * went down.
     */
    public void removeShopCarCount() {
        buyCount--;
        if (buyCount <= 1) {
            ivRemoveDpoductCount.setImageResource(R.mipmap.ic_not_remove_shop_count);
        }

        tvBuyProductCount.setText("" + buyCount);
        //更新加状态
        ivAddDpoductCount.setImageResource(R.mipmap.ic_add_product);
    }

}
