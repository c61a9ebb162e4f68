package com.jalvitor.bowlhealth;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitor.bowlhealth.activity.ConfimOrderActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.ShopCarActivity;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Shop;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 41-47: cart, addresses, orders, checkout and payment, order actions, returns and exchanges, after-sales. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    private static final String MOBILE = "13800000015";
    private final AppDriver app = new AppDriver();
    private User user;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void job41_theCartListsSelectsTotalsDeletesAndChecksOut() {
        home();
        app.click(R.id.rl_mall_layout);
        app.click(R.id.iv_my_shop_car);
        app.next();
        app.until(() -> app.find(R.id.rl_empty_content_layout).getVisibility() == View.VISIBLE);
        app.click(R.id.tv_go_to_buy); // an empty cart offers to go buying
        assertTrue(app.next() instanceof HomePageActivity);

        addToCart(1, 101, 2);
        addToCart(3, 301, 1);
        addToCart(2, 204, 1);
        app.server.shop.catalog.goods(204).productStock = 0; // sold out since: listed, not counted
        app.click(R.id.rl_mall_layout);
        app.click(R.id.iv_my_shop_car);
        app.next();
        app.until(() -> rows(R.id.cy_sop_car_list) == 3);
        assertEquals("合计：¥85.30", text(R.id.tv_total_order_price));
        row(R.id.cy_sop_car_list, 2).findViewById(R.id.rl_item_layout).performLongClick();
        confirm();
        app.until(() -> rows(R.id.cy_sop_car_list) == 2);
        assertEquals(2, member().cart.size());

        row(R.id.cy_sop_car_list, 1).findViewById(R.id.rl_select_item_layout).performClick();
        app.settle(100);
        assertEquals("合计：¥59.80", text(R.id.tv_total_order_price));
        row(R.id.cy_sop_car_list, 0).findViewById(R.id.rl_add_count_layout).performClick();
        app.settle(100);
        assertEquals("合计：¥89.70", text(R.id.tv_total_order_price));
        app.click(R.id.tv_go_to_settlement);
        assertTrue(app.next() instanceof ConfimOrderActivity);
        ViewGroup goods = app.find(R.id.ll_product_item_layout);
        app.until(() -> goods.getChildCount() > 0);
        assertEquals(1, goods.getChildCount());
        assertEquals("x 3", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_specification)).getText().toString());
        assertEquals("¥ 97.70", text(R.id.tv_total_order_price)); // 89.70 and the freight under 99.00
    }

    private void home() {
        app.home(MOBILE);
        user = app.server.accounts().byMobile.get(MOBILE);
    }

    private Shop.Member member() {
        return app.server.shop.members.get(user.id);
    }

    /** Adds to the cart as the product screens do, through the app's client. */
    private void addToCart(int productId, int goodsId, int number) {
        post("/cart/addtocart.html", UploadParamsUtils.addToShopCar(productId, goodsId, number));
    }

    private String post(String path, String json) {
        String[] body = {null};
        OkGo.<String>post("http://api.shop.example:8810" + path).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body[0] = JsonUtils.getDecryptJson(response.body());
            }
        });
        app.until(() -> body[0] != null);
        return body[0];
    }

    /** Taps the positive button of the dialog shown last. */
    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        app.settle(100);
    }

    private int rows(int list) {
        RecyclerView view = app.find(list);
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    private View row(int list, int position) {
        RecyclerView view = app.find(list);
        view.scrollToPosition(position);
        app.settle(100);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }
}
