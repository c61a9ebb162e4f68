/*
 * Lists the user's shipping addresses and lets each row be edited, deleted or set as default, or,
 * when the adapter was given a source page, picked and returned. Editing opens
 * AddShopAddressActivity with the row's bean. Setting a default and deleting both POST the address
 * id as JSON through OkGo, decrypt and parse the reply with JsonUtils, and on code 200 post
 * AddShopAaddressSuccessMessage on EventBus. Each network action shows a LoadingDialogUtil built
 * from the context cast to ShopAddresActivity, so the context passed in must be that activity.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.AddShopAddressActivity;
import com.jalvitor.bowlhealth.activity.ShopAddresActivity;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.ShopAddressListResponseBean;
import com.jalvitor.bowlhealth.message.AddShopAaddressSuccessMessage;
import com.jalvitor.bowlhealth.message.SelectAddressMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址管理列表适配器
 */

public class ShopAddressListAdapter extends RecyclerView.Adapter<ShopAddressListAdapter.ShopAddressViewHolder> {
    private final List<ShopAddressListResponseBean.DataBean> mList;
    private final Context mContext;
    /**
     * Empty or null means plain management; any other value makes a tap on the row content select
     * that address and close the page.
     */
    private final String fromPage;

    public ShopAddressListAdapter(Context context, List<ShopAddressListResponseBean.DataBean> data, String fromPage){
        this.mContext = context;
        this.mList = data;
        this.fromPage = fromPage;
    }

    @Override
    public ShopAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_address_layout,parent,false);
        return new ShopAddressViewHolder(view);
    }

    /**
     * Every listener captures the bind-time position and reads mList at that index when it fires,
     * so the list must still hold that entry at that point.
     */
    @Override
    public void onBindViewHolder(final ShopAddressViewHolder holder, final int position) {
        //收货人
        holder.tvShopReceiverName.setText(mList.get(position).getMemberName());
        //地址
        holder.tvShopAddressDesc.setText(mList.get(position).getAddAll() + mList.get(position).getAddArea() + mList.get(position).getAddressInfo());
        //手机号
        holder.tvShopReceiverPhone.setText(mList.get(position).getMobile());
        //编辑收货地址
        holder.tvEditorAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddShopAddressActivity.class);
                // The bean is cast to Serializable for the extra, so
                // ShopAddressListResponseBean.DataBean must implement it, or this click throws
                // ClassCastException.
                intent.putExtra("address", (Serializable) mList.get(position));
                mContext.startActivity(intent);
            }
        });

        holder.llContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果fromPage不为空,需要选择地址并返回
                if(!TextUtils.isEmpty(fromPage)){
                    // With fromPage set, the chosen bean is posted on EventBus and the hosting
                    // activity, cast to ShopAddresActivity, is then finished; with fromPage empty,
                    // tapping the content does nothing.
                    SelectAddressMessage addressMessage = new SelectAddressMessage(mList.get(position));
                    EventBus.getDefault().post(addressMessage);
                    ((ShopAddresActivity) mContext).finish();
                }
            }
        });

        //设置默认地址
        //state 1默认地址
        if(mList.get(position).getState() == 1){
            holder.cbSetDefalutAddress.setImageResource(R.mipmap.ic_oval_check_press);
        }else if(mList.get(position).getState() == 2){
            // State 2 marks a non-default address; any value other than 1 or 2 leaves the marker
            // image as it is.
            holder.cbSetDefalutAddress.setImageResource(R.mipmap.ic_oval_check_normal);
        }

        holder.rlSetDefalutAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-default address sends a request; tapping the marker of the current
                // default (state 1) does nothing.
                if(mList.get(position).getState() == 2){
                    final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil((ShopAddresActivity)mContext);
                    loadingDialogUtil.show();
                    // The address id is turned into a string and passed to
                    // UploadParamsUtils.updateAddress, which builds the JSON body; delete uses the
                    // same builder.
                    String params = UploadParamsUtils.updateAddress(mList.get(position).getId()+"");
                    PostRequest<String> request = OkGo.<String>post("http://api.mallhost.example:8810/member/setdefaultaddress.html").upJson(params);
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The dialog is closed before the reply is parsed, so it is gone even
                            // if parsing yields nothing usable.
                            loadingDialogUtil.dismiss();
                            // The body is decrypted first and getSuccessJsonBean then yields the
                            // bean; a null bean matches no branch and shows no message.
                            String decryptJson = JsonUtils.getDecryptJson(response.body());
                            BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(decryptJson);
                            if(baseResponseBean != null && baseResponseBean.code == 200){
                                // Besides notifying subscribers, only this row's marker is
                                // switched to checked; mList and the other rows are left unchanged
                                // here.
                                EventBus.getDefault().post(new AddShopAaddressSuccessMessage());
                                holder.cbSetDefalutAddress.setImageResource(R.mipmap.ic_oval_check_press);
                                Toast.makeText(mContext,"设置成功",Toast.LENGTH_LONG).show();
                            }else if(baseResponseBean != null && baseResponseBean.code == 205){
                                // Code 205 sends the user back to login through
                                // AppUtil.reStartLogin instead of showing a toast.
                                AppUtil.reStartLogin(mContext);
                            }else if(baseResponseBean != null){
                                Toast.makeText(mContext,baseResponseBean.msg,Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // On a failed request only the dialog is closed; this code shows the
                            // user no message.
                            loadingDialogUtil.dismiss();
                        }
                    });

                }
            }
        });

        //删除收货地址
        holder.tvDeleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the user confirms; the negative button has no listener and
                // just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("确定删除该收货地址？");
                builder.setNegativeButton("取消",null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil((ShopAddresActivity)mContext);
                        loadingDialogUtil.show();
                        String params = UploadParamsUtils.updateAddress(mList.get(position).getId()+"");
                        // Same body as set-default, sent to the delete endpoint.
                        PostRequest<String> request = OkGo.<String>post("http://api.mallhost.example:8810/member/deleteaddress.html").upJson(params);
                        request.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String decryptJson = JsonUtils.getDecryptJson(response.body());
                                BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(decryptJson);
                                if(baseResponseBean != null && baseResponseBean.code == 200){
                                    // The same message is used after setting a default; this
                                    // adapter removes nothing from mList, so the row remains shown
                                    // unless the list is changed and the adapter is notified
                                    // elsewhere.
                                    EventBus.getDefault().post(new AddShopAaddressSuccessMessage());
                                    Toast.makeText(mContext,"删除成功",Toast.LENGTH_LONG).show();
                                }else if(baseResponseBean != null){
                                    // Code 205 has no separate branch here and is shown as a toast
                                    // like any other non-200 code.
                                    Toast.makeText(mContext,baseResponseBean.msg,Toast.LENGTH_LONG).show();
                                }
                                // Unlike set-default, the dialog is dismissed after the reply is
                                // handled, on every success path, including a null bean.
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
                builder.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ShopAddressViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_shop_receiver_name)
        TextView tvShopReceiverName;
        @BindView(R.id.tv_shop_address_desc)
        TextView tvShopAddressDesc;
        @BindView(R.id.tv_editor_address)
        TextView tvEditorAddress;
        @BindView(R.id.tv_delete_address)
        TextView tvDeleteAddress;
        @BindView(R.id.cb_set_defalut_address)
        ImageView cbSetDefalutAddress;
        @BindView(R.id.rl_set_defalut_address_layout)
        RelativeLayout rlSetDefalutAddressLayout;
        @BindView(R.id.ll_content_layout)
        LinearLayout llContentLayout;
        @BindView(R.id.tv_shop_receiver_phone)
        TextView tvShopReceiverPhone;
        public ShopAddressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
