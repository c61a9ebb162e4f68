/*
 * Shows shopping cart lines in a RecyclerView and lets the user select lines, change quantities,
 * open a product and delete a line. Each bind reads one CartListBean from the shared list by
 * position, sets visibility from its status and isFull values, and attaches listeners that act on
 * that same list. Selection and quantity changes mutate the beans in place. Quantity changes also
 * redraw every row through notifyDataSetChanged and recompute the total, which goes out as a
 * TotalPriceMessage on the default EventBus. Deletion posts the cart id to the server and, on
 * success, only announces it through events; the adapter itself leaves the list unchanged.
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

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.ProductDetailActivity;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.ShopCarListResopnseBean;
import com.jalvitor.bowlhealth.message.DeleteShopCarMessage;
import com.jalvitor.bowlhealth.message.RemoveCountMessage;
import com.jalvitor.bowlhealth.message.SelectShopCountMessage;
import com.jalvitor.bowlhealth.message.TotalPriceMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCarListAdapter extends RecyclerView.Adapter<ShopCarListAdapter.ShopCarListViewHolder> {

    /**
     * The constructor stores the caller's list reference as is. Changes made here
     * (isSelectProduct, number) are therefore visible to the code that built the adapter, and
     * changes made there need a notify call before the rows match again.
     */
    public final List<ShopCarListResopnseBean.DataBean.CartListBean> shopCarListResopnseBeanList;

    private final Context context;

    public ShopCarListAdapter(Context context, List<ShopCarListResopnseBean.DataBean.CartListBean> shopCarListResopnseBeanList) {
        this.context = context;
        this.shopCarListResopnseBeanList = shopCarListResopnseBeanList;
    }

    @Override
    public ShopCarListAdapter.ShopCarListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout params from the row layout resolve.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_shop_car_layout, parent, false);
        return new ShopCarListAdapter.ShopCarListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShopCarListAdapter.ShopCarListViewHolder holder, final int position) {
        // status 6 marks an item that can still be bought; anything else is shown as expired
        if (shopCarListResopnseBeanList.get(position).status == 6){
            holder.llBuyShopCountLayout.setVisibility(View.VISIBLE);
            holder.tvShopExpierTips.setVisibility(View.GONE);
            holder.ivShopexpier.setVisibility(View.GONE);
            holder.ivSelectStatue.setVisibility(View.VISIBLE);
        }else{
            holder.llBuyShopCountLayout.setVisibility(View.GONE);
            holder.tvShopExpierTips.setVisibility(View.VISIBLE);
            holder.ivShopexpier.setVisibility(View.VISIBLE);
            holder.ivSelectStatue.setVisibility(View.GONE);
        }

        // isFull 1 shows the overlay image. Hiding it first matters, because a recycled holder may
        // still be VISIBLE from the row it showed before.
        int isFull = shopCarListResopnseBeanList.get(position).isFull;
        holder.ivIsFullBg.setVisibility(View.GONE);
        if (isFull == 1){
            holder.ivIsFullBg.setVisibility(View.VISIBLE);
        }

        // The listener captures position from this bind but reads the bean again on each click, so
        // it sees the latest status. Clicks on lines whose status is not 6 do nothing.
        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shopCarListResopnseBeanList.get(position).status == 6){
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId",shopCarListResopnseBeanList.get(position).productId);
                    context.startActivity(intent);
                }
            }
        });

        // A long press asks for confirmation before deleting, whatever the line's status.
        // Returning true consumes the long press, so the click listener above does not also fire.
        holder.rlItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The request body is built from the cart id alone and sent as JSON to the
                        // delete endpoint.
                        String json = UploadParamsUtils.deleteShopCar(shopCarListResopnseBeanList.get(position).getCartId());
                        PostRequest<String> explorePost = OkGo.<String>post("http://api.shop.example:8810/cart/deleteCartById.html")
                                .upJson(json);

                        explorePost.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The body is decrypted before it is parsed. Code 200 means
                                // success, 205 sends the user back to login, and any other parsed
                                // code shows the server's msg. A reply that parses to a null bean
                                // is ignored without any message.
                                String decryptJson = JsonUtils.getDecryptJson(response.body());
                                BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(decryptJson);
                                if (successJsonBean != null && successJsonBean.code == 200) {
                                    EventBus.getDefault().post(new DeleteShopCarMessage());
                                    // Carries the line's originNumber in the event. The adapter
                                    // does not remove the line or notify here; the
                                    // DeleteShopCarMessage posted just before is its only signal
                                    // that the line is gone.
                                    EventBus.getDefault().post(new RemoveCountMessage(shopCarListResopnseBeanList.get(position).originNumber));
                                } else if (successJsonBean != null && successJsonBean.code == 205) {
                                    AppUtil.reStartLogin(context);
                                } else if (successJsonBean != null) {
                                    Toast.makeText(context, successJsonBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.setMessage("确定删除该商品？");
                builder.show();
                return true;
            }
        });

        String name1 = shopCarListResopnseBeanList.get(position).getName1();
        holder.tvProductTitle.setText(name1);
        String normName = shopCarListResopnseBeanList.get(position).getNormName();
        holder.tvProductDesc.setText(normName);
        String price = shopCarListResopnseBeanList.get(position).getPraice();
        // The price text is shown as received, prefixed with the yen sign; no number formatting
        // happens here.
        holder.tvProductPrice.setText("¥ " + price);
        String imagePath = shopCarListResopnseBeanList.get(position).getImagePath();
        Glide.with(context).load(imagePath)
                .placeholder(R.mipmap.ic_small_square)
                .into(holder.ivProductLogo);
        int number = shopCarListResopnseBeanList.get(position).getNumber();
        // Concatenating with an empty string turns the int into text, because setText(int) would
        // be read as a string resource id.
        holder.tvBuyProductCount.setText("" + number);

        if (shopCarListResopnseBeanList.get(position).isSelectProduct) {
            holder.ivSelectStatue.setImageResource(R.mipmap.ic_select_checkbox_press);
        }else{
            holder.ivSelectStatue.setImageResource(R.mipmap.ic_select_checkbox_normal);
        }

        // The tag holds the bound position, and the select click below reads it back with an int
        // cast.
        holder.rlSelectItemLayout.setTag(position);
        holder.rlSelectItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the bean's flag and redraws only this row's checkbox, with no notify
                // call. SelectShopCountMessage is posted after each toggle, while totalPrice is
                // not called from this path. Lines whose status is not 6 ignore the tap.
                int index = (int) view.getTag();
                if (shopCarListResopnseBeanList.get(index).status == 6){
                    if (shopCarListResopnseBeanList.get(index).isSelectProduct) {
                        shopCarListResopnseBeanList.get(index).isSelectProduct = false;
                        holder.ivSelectStatue.setImageResource(R.mipmap.ic_select_checkbox_normal);
                    }else{
                        shopCarListResopnseBeanList.get(index).isSelectProduct = true;
                        holder.ivSelectStatue.setImageResource(R.mipmap.ic_select_checkbox_press);
                    }
                    EventBus.getDefault().post(new SelectShopCountMessage());
                }
            }
        });

        // The minus icon is greyed at a quantity of 1 or less, and the plus icon once the quantity
        // reaches productStock. Example: number 3 with productStock 3 gives a greyed plus and an
        // active minus.
        if (shopCarListResopnseBeanList.get(position).getNumber() <=1){
            holder.ivRemoveDpoductCount.setImageResource(R.mipmap.ic_not_remove_shop_count);
        }else{
            holder.ivRemoveDpoductCount.setImageResource(R.mipmap.ic_remove_pruduct);
        }

        if (shopCarListResopnseBeanList.get(position).getNumber() >= shopCarListResopnseBeanList.get(position).productStock){
            holder.ivAddDpoductCount.setImageResource(R.mipmap.ic_not_add_product);
        }else{
            holder.ivAddDpoductCount.setImageResource(R.mipmap.ic_add_product);
        }

        holder.rlRemoveCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A decrement is only requested above 1, and removeShopCarCount relies on this
                // check as its lower bound. Example: number 2 becomes 1, while number 1 only
                // re-applies the greyed icon.
                int buyProductCount = shopCarListResopnseBeanList.get(position).getNumber();
                System.out.println("点击 buyProductCount "+buyProductCount);
                if (buyProductCount <=1){
                    holder.ivRemoveDpoductCount.setImageResource(R.mipmap.ic_not_remove_shop_count);
                } else {
                    removeShopCarCount(shopCarListResopnseBeanList.get(position),holder.ivRemoveDpoductCount , holder.ivAddDpoductCount);
                }
            }
        });

        holder.rlAddCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no limit check here; addShopCarCount enforces the stock limit itself.
                addShopCarCount(shopCarListResopnseBeanList.get(position),holder.ivRemoveDpoductCount , holder.ivAddDpoductCount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shopCarListResopnseBeanList.size();
    }

    /**
     * Raises the quantity by one unless it already meets productStock, in which case it shows a
     * toast, greys the plus icon and stops. Example: number 2 with productStock 5 becomes 3 and
     * the minus icon turns active. The icons are set on the given row directly, then
     * notifyDataSetChanged rebinds every row from the beans and totalPrice posts the new sum.
     */
    public void addShopCarCount(ShopCarListResopnseBean.DataBean.CartListBean cartListBean,ImageView ivRemoveDpoductCount,ImageView ivAddDpoductCount){
        int buyProductCount = cartListBean.getNumber();
        if (buyProductCount >= cartListBean.productStock){
            Toast.makeText(context, "库存不足", Toast.LENGTH_SHORT).show();
            ivAddDpoductCount.setImageResource(R.mipmap.ic_not_add_product);
            return;
        }
        buyProductCount ++;
        // This is false only when the count started at 0 and is now 1.
        if (buyProductCount > 1){
            ivRemoveDpoductCount.setImageResource(R.mipmap.ic_remove_pruduct);
        }
        cartListBean.setNumber(buyProductCount);
        notifyDataSetChanged();
        totalPrice();
    }

    /**
     * Lowers the quantity by one without a bound of its own, so callers must first check that it
     * is above 1. The plus icon is re-enabled unconditionally, and minus is greyed when the new
     * count is 1 or less. Example: 3 becomes 2 and minus stays active; 2 becomes 1 and minus is
     * greyed.
     */
    public void removeShopCarCount(ShopCarListResopnseBean.DataBean.CartListBean cartListBean, ImageView ivRemoveDpoductCount ,ImageView ivAddDpoductCount) {
        int buyProductCount = cartListBean.getNumber();
        buyProductCount --;

        ivAddDpoductCount.setImageResource(R.mipmap.ic_add_product);

        if (buyProductCount <=1){
            ivRemoveDpoductCount.setImageResource(R.mipmap.ic_not_remove_shop_count);
        }

        cartListBean.setNumber(buyProductCount);
        notifyDataSetChanged();
        totalPrice();
    }

    /**
     * Sums price times number over lines that have status 6 and are selected, skipping empty price
     * text. Example: selected lines "12.5" × 2 and "3" × 1 give 28.0. The sum is formatted with
     * AppUtil.formatMoney and posted. An empty list, or one with nothing selected, posts the
     * formatted 0. Price text that is not a number makes Double.valueOf throw, and then nothing is
     * posted.
     */
    public void totalPrice(){
        double totalPrice = 0;
        for (int i = 0; i < shopCarListResopnseBeanList.size(); i++) {

            ShopCarListResopnseBean.DataBean.CartListBean cartListBean = shopCarListResopnseBeanList.get(i);

            if (cartListBean.status == 6){
                if (cartListBean.isSelectProduct){
                    if (!TextUtils.isEmpty(cartListBean.getPraice())){
                        double productPrice = Double.valueOf(cartListBean.getPraice());
                        productPrice = productPrice * cartListBean.getNumber();
                        totalPrice += productPrice;
                    }
                }
            }
        }

        String formatTotalPrice = AppUtil.formatMoney(totalPrice);
        EventBus.getDefault().post(new TotalPriceMessage(formatTotalPrice));

    }

    /**
     * Holds one row's views; the fields are package-visible so the binding class can assign them
     * directly.
     */
    class ShopCarListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_logo) ImageView ivProductLogo;
        @BindView(R.id.tv_product_title) TextView tvProductTitle;
        @BindView(R.id.tv_product_desc) TextView tvProductDesc;
        @BindView(R.id.tv_product_price) TextView tvProductPrice;
        @BindView(R.id.iv_remove_dpoduct_count) ImageView ivRemoveDpoductCount;
        @BindView(R.id.tv_buy_product_count) TextView tvBuyProductCount;
        @BindView(R.id.iv_add_dpoduct_count) ImageView ivAddDpoductCount;
        @BindView(R.id.rl_select_item_layout) RelativeLayout rlSelectItemLayout;
        @BindView(R.id.rl_item_layout) RelativeLayout rlItemLayout;
        @BindView(R.id.iv_shop_expier) ImageView ivShopexpier;
        @BindView(R.id.tv_shop_expier_tips) TextView tvShopExpierTips;
        @BindView(R.id.ll_buy_shop_count_layout) LinearLayout llBuyShopCountLayout;
        @BindView(R.id.rl_Invalid_layout) RelativeLayout rlInvalidLayout;
        @BindView(R.id.iv_select_statue) ImageView ivSelectStatue;
        @BindView(R.id.rl_remove_count_layout) RelativeLayout rlRemoveCountLayout;
        @BindView(R.id.rl_add_count_layout) RelativeLayout rlAddCountLayout;
        @BindView(R.id.iv_is_full_bg) ImageView ivIsFullBg;

        public ShopCarListViewHolder(View itemView) {
            super(itemView);
            // Fills all the annotated fields from itemView. The returned Unbinder is not stored
            // here.
            ButterKnife.bind(this, itemView);
        }
    }
}
