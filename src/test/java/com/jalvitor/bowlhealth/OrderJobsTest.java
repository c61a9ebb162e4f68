/*
 * Robolectric tests that drive the shop app's screens through AppDriver against a server whose
 * shop state, at app.server.shop, the tests read and change directly. Each test first signs in
 * with home(). It seeds data through post(), using the same UploadParamsUtils request builders the
 * app's screens use, then clicks through screens. Each newly started screen is followed with
 * next(), and until() keeps the driver settling until a condition holds. Assertions cover both the
 * visible text and the server's orders, stock, carts and after-sales. find and click act on
 * app.current, so a test sets it again whenever it returns to a screen it left.
 */
package com.jalvitor.bowlhealth;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.jalvitor.bowlhealth.activity.AddShopAddressActivity;
import com.jalvitor.bowlhealth.activity.AfterSaleActivity;
import com.jalvitor.bowlhealth.activity.ConfimOrderActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.MyOrderActivity;
import com.jalvitor.bowlhealth.activity.OrderDetailActivity;
import com.jalvitor.bowlhealth.activity.PayResultActivity;
import com.jalvitor.bowlhealth.activity.ProductDetailActivity;
import com.jalvitor.bowlhealth.activity.RefundOrderActivity;
import com.jalvitor.bowlhealth.activity.ReturnShopActivity;
import com.jalvitor.bowlhealth.activity.SearchAddressActivity;
import com.jalvitor.bowlhealth.activity.ShopAddresActivity;
import com.jalvitor.bowlhealth.adapter.SearchPoiAddressAdapter;
import com.jalvitor.bowlhealth.fragment.ExchangeShopFragment;
import com.jalvitor.bowlhealth.fragment.MallFragment;
import com.jalvitor.bowlhealth.fragment.RefundFragment;
import com.jalvitor.bowlhealth.fragment.ReturnShopFragment;
import com.jalvitor.bowlhealth.fragment.TotalOrderFragment;
import com.jalvitor.bowlhealth.fragment.WaitReceiverShopFragment;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Shop;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 41-47: cart, addresses, orders, checkout and payment, order actions, returns and exchanges, after-sales. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * The account every test signs in with; home() resolves it to the user whose id keys member().
     */
    private static final String MOBILE = "13800000015";
    /**
     * JUnit builds a new test instance per test method, so each test gets its own driver, and
     * stop() ends it after every test.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Set only by home(), so member() and order() need home() to have run first.
     */
    private User user;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void job41_theCartListsSelectsTotalsDeletesAndChecksOut() {
        // With nothing added yet, the cart must show its empty layout before any goods are added.
        home();
        app.click(R.id.rl_mall_layout);
        app.click(R.id.iv_my_shop_car);
        next();
        until(() -> app.find(R.id.rl_empty_content_layout).getVisibility() == View.VISIBLE);
        app.click(R.id.tv_go_to_buy); // an empty cart offers to go buying
        assertTrue(next() instanceof HomePageActivity);

        // Goods 101 cost 29.90 each, so 2 of them are 59.80, and 1 of goods 301 at 25.50 gives
        // 85.30 once goods 204 is left out.
        addToCart(1, 101, 2);
        addToCart(3, 301, 1);
        addToCart(2, 204, 1);
        app.server.shop.catalog.goods(204).productStock = 0; // sold out since: listed, not counted
        app.click(R.id.rl_mall_layout);
        app.click(R.id.iv_my_shop_car);
        next();
        // The sold-out line is still listed, so three rows appear even though the total counts
        // two.
        until(() -> rows(R.id.cy_sop_car_list) == 3);
        assertEquals("合计：¥85.30", text(R.id.tv_total_order_price));
        // A long press on the third row asks to delete that line, and confirm() accepts; the
        // member's cart on the server then keeps 2 lines.
        row(R.id.cy_sop_car_list, 2).findViewById(R.id.rl_item_layout).performLongClick();
        confirm();
        until(() -> rows(R.id.cy_sop_car_list) == 2);
        assertEquals(2, member().cart.size());

        // Unselecting the second row takes its 25.50 out: 85.30 - 25.50 = 59.80.
        tap(row(R.id.cy_sop_car_list, 1).findViewById(R.id.rl_select_item_layout));
        assertEquals("合计：¥59.80", text(R.id.tv_total_order_price));
        // Raising the first row from 2 to 3 gives 3 x 29.90 = 89.70.
        tap(row(R.id.cy_sop_car_list, 0).findViewById(R.id.rl_add_count_layout));
        assertEquals("合计：¥89.70", text(R.id.tv_total_order_price));
        app.click(R.id.tv_go_to_settlement);
        assertTrue(next() instanceof ConfimOrderActivity);
        ViewGroup goods = app.find(R.id.ll_product_item_layout);
        until(() -> goods.getChildCount() > 0);
        // Only the selected line reaches checkout, and it carries the raised count of 3.
        assertEquals(1, goods.getChildCount());
        assertEquals("x 3", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_specification)).getText().toString());
        assertEquals("¥ 97.70", text(R.id.tv_total_order_price)); // 89.70 and the freight under 99.00
    }

    @Test
    public void job42_addressesAreAddedMadeDefaultAndDeleted() {
        home();
        app.click(R.id.rl_mine_layout);
        app.click(R.id.rl_manager_address_layout);
        // Kept so that app.current can be pointed back at the list after each add screen finishes.
        ShopAddresActivity list = (ShopAddresActivity) next();
        until(() -> app.find(R.id.rl_empty_address_layout).getVisibility() == View.VISIBLE);
        AddShopAddressActivity add = newAddress(R.id.tv_add_shop_address1, "张三", false);
        // The subtitle acts as the save button; with the detail field empty, nothing may reach the
        // server.
        tap(add.getSubTitle()); // no detail yet: refused on the screen
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        // member() may still be null here, because the member record can be absent until something
        // is saved.
        assertTrue(member() == null || member().addresses.isEmpty());
        ((EditText) app.find(R.id.edt_address)).setText("3单元501");
        tap(add.getSubTitle());
        until(add::isFinishing);
        // The add screen has finished, so the driver is pointed back at the list before polling
        // its rows.
        app.current = list;
        until(() -> rows(R.id.cy_address_list) == 1);
        // The address line is the picked city, then the building title and snippet from
        // pickBuilding, then the typed detail.
        assertEquals("浙江省杭州市上城区示例大厦示例路1号3单元501", text(row(R.id.cy_address_list, 0), R.id.tv_shop_address_desc));

        add = newAddress(R.id.tv_add_shop_address, "李四", true);
        ((EditText) app.find(R.id.edt_address)).setText("8号");
        tap(add.getSubTitle());
        until(add::isFinishing);
        app.current = list;
        until(() -> rows(R.id.cy_address_list) == 2);
        assertEquals("李四", text(row(R.id.cy_address_list, 1), R.id.tv_shop_receiver_name));
        // The address saved with the default box checked holds state 1, and the earlier one has
        // moved to 2.
        assertEquals(List.of(2, 1), states());

        // Setting the first row as default swaps the two states, as the next assertion checks.
        tap(row(R.id.cy_address_list, 0).findViewById(R.id.rl_set_defalut_address_layout));
        until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(1, 2), states());
        until(() -> rows(R.id.cy_address_list) == 2);
        ImageView mark = row(R.id.cy_address_list, 0).findViewById(R.id.cb_set_defalut_address);
        // The first row's mark must be drawn from the pressed check image once it is the default.
        assertEquals(R.mipmap.ic_oval_check_press, shadowOf(mark.getDrawable()).getCreatedFromResId());

        assertEquals("删除", text(row(R.id.cy_address_list, 1), R.id.tv_delete_address));
        tap(row(R.id.cy_address_list, 1).findViewById(R.id.tv_delete_address));
        // Deleting the second, non-default address leaves only the first one, both on the server
        // and in the list.
        confirm();
        until(() -> rows(R.id.cy_address_list) == 1);
        assertEquals("张三", member().addresses.get(0).memberName);
        assertEquals("张三", text(row(R.id.cy_address_list, 0), R.id.tv_shop_receiver_name));
    }

    @Test
    public void job43_ordersAreListedByStateAndCountedOnMine() {
        home();
        // order() reads the member's first address id, so an address must be saved before any
        // order.
        saveAddress();
        int waitPay = order("101", "1");
        int waitSend = order("301", "2");
        int waitReceive = order("401", "1");
        int finished = order("102,201", "1,2");
        // Shop methods move each order along directly: paid only, paid and shipped, or paid,
        // shipped and then received through the client.
        app.server.shop.markPaid(waitSend);
        app.server.shop.markPaid(waitReceive);
        app.server.shop.ship(waitReceive);
        app.server.shop.markPaid(finished);
        app.server.shop.ship(finished);
        post("/member/goodreceive.html", UploadParamsUtils.getOrderDetail(finished));
        assertEquals(Shop.FINISHED, app.server.shop.orders.get(finished).state);

        app.click(R.id.rl_mine_layout);
        // The counts appear only once the mine tab has loaded them, so the test waits for the
        // badge to become visible.
        until(() -> app.find(R.id.tv_warit_pay_count).getVisibility() == View.VISIBLE);
        assertEquals("1", text(R.id.tv_warit_pay_count));
        assertEquals("1", text(R.id.tv_wait_send_count));
        assertEquals("1", text(R.id.tv_wait_receive_count));
        assertNotNull(withText(app.find(R.id.ll_wait_send_layout), "待发货")); // each state's entry says which it is
        app.click(R.id.ll_wait_receive_layout);
        MyOrderActivity orders = (MyOrderActivity) next();
        // Entering from the wait-receive entry opens the order pager on page 3.
        assertEquals(3, ((ViewPager) app.find(R.id.view_pager)).getCurrentItem());
        // Each tab's fragment has its own cy_order_list, found by fragment class.
        RecyclerView list = tabList(orders, WaitReceiverShopFragment.class);
        until(() -> rows(list) == 1);
        assertEquals("已发货", text(row(list, 0), R.id.tv_pay_status));

        clickText("全部");
        RecyclerView all = tabList(orders, TotalOrderFragment.class);
        until(() -> rows(all) == 4);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < 4; i++) states.add(text(row(all, i), R.id.tv_pay_status));
        // Newest first: the finished order was placed last and heads the list, and the wait-pay
        // order comes last.
        assertEquals(List.of("已完成", "已发货", "待发货", "待付款"), states);
        // The finished order holds 1 of goods 102 and 2 of goods 201, so it reads 3 items.
        assertEquals("共3件商品 合计：", text(row(all, 0), R.id.tv_pay_order_count));
        row(all, 3).findViewById(R.id.ll_my_order_content_layout).performClick();
        // Tapping the wait-pay row starts the detail screen with that order's id in the "orderId"
        // extra.
        assertEquals(waitPay, next().getIntent().getIntExtra("orderId", -1));
    }

    @Test
    public void job44_anOrderIsConfirmedAndStaysUnpaidUntilAPaymentArrives() {
        app.checkActivities();
        HomePageActivity home = home();
        saveAddress();
        addToCart(1, 101, 2);
        addToCart(3, 301, 3);
        app.click(R.id.rl_mall_layout);
        app.click(R.id.iv_my_shop_car);
        // Kept so that the cart can be checked again after checkout empties it.
        Activity cart = next();
        until(() -> rows(R.id.cy_sop_car_list) == 2);
        app.click(R.id.tv_go_to_settlement);
        assertTrue(next() instanceof ConfimOrderActivity);
        ViewGroup goods = app.find(R.id.ll_product_item_layout);
        until(() -> goods.getChildCount() == 2);
        assertEquals("张三", text(R.id.tv_shop_receiver_name));
        assertEquals("浙江省杭州市上城区示例大厦3单元501", text(R.id.tv_shop_address));
        // The goods cost 2 x 29.90 + 3 x 25.50 = 59.80 + 76.50 = 136.30.
        assertEquals("¥ 136.30", text(R.id.tv_order_price));
        assertEquals("¥ 0.00", text(R.id.tv_freight)); // free from 99.00
        assertEquals("¥ 136.30", text(R.id.tv_total_order_price));
        app.click(R.id.tv_go_to_pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Without a chosen payment method, no order is created on the server.
        assertTrue(app.server.shop.orders.isEmpty());

        app.click(R.id.rl_ali_pay_layout);
        app.click(R.id.tv_go_to_pay); // Alipay's stand-in answers unpaid
        PayResultActivity result = (PayResultActivity) next();
        assertEquals("支付失败", text(R.id.tv_pay_status));
        Shop.Order order = app.server.shop.orders.values().iterator().next();
        assertEquals(Shop.WAIT_PAY, order.state);
        assertEquals("APPALIPAY", order.payType);
        // 5 is the 2 of goods 101 plus the 3 of goods 301.
        assertEquals(5, order.number());
        // Placing the order takes the 2 units of goods 101 out of stock even though nothing was
        // paid; job 45 shows the stock back at 50 after a cancel.
        assertEquals(48, app.server.shop.catalog.goods(101).productStock);
        assertTrue(member().cart.isEmpty()); // checked out from the cart
        // The earlier cart screen must have emptied itself as well.
        app.current = cart;
        until(() -> app.find(R.id.rl_empty_content_layout).getVisibility() == View.VISIBLE);

        app.current = result;
        app.click(R.id.tv_go_to_home); // "pay again": the order, still waiting
        next();
        // The detail screen loads asynchronously, and non-empty status text marks that it has
        // loaded.
        until(() -> text(R.id.tv_wait_send_shop).length() > 0);
        assertEquals("待支付", text(R.id.tv_wait_send_shop));
        // The server marks the order paid directly, and the order detail opened next must then
        // read 待发货.
        app.server.shop.markPaid(order.id); // a payment arrives (no client can pay here)
        app.current = result;
        app.click(R.id.tv_order_detail);
        next();
        until(() -> text(R.id.tv_wait_send_shop).length() > 0);
        assertEquals("待发货", text(R.id.tv_wait_send_shop));

        // leaving the result shows the home that runs, on the mall tab, and closes the screens above it
        app.current = home;
        app.click(R.id.rl_index_layout);
        // A back key sent straight to the result screen, while the home's index tab is selected,
        // must return to that same home with the mall tab shown.
        result.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.current = result;
        assertEquals(home, next());
        assertTrue(mallShown(home));
        // app.open counts the screens still open by class: one home and no result screen.
        assertEquals(1, app.open(HomePageActivity.class));
        assertEquals(0, app.open(PayResultActivity.class));
        app.click(R.id.iv_my_shop_car); // the empty cart's "go buy" does the same
        next();
        until(() -> app.find(R.id.rl_empty_content_layout).getVisibility() == View.VISIBLE);
        app.click(R.id.tv_go_to_buy);
        assertEquals(home, next());
        assertTrue(mallShown(home));
        assertEquals(1, app.open(HomePageActivity.class));

        // recreate() rebuilds the activity as a configuration change would, so the assertions that
        // follow hold for a fresh home instance.
        app.current = home = (HomePageActivity) app.controller(home).recreate().get(); // turned: the home is built again
        // The "mallIndex" extra is the request that must switch the rebuilt home to its mall tab.
        app.start(HomePageActivity.class, new Intent().putExtra("mallIndex", "mallIndex")); // as a payment's result goes back
        assertTrue(mallShown(home));
    }

    /**
     * The mall tab is a child fragment of mainFragment, looked up by its class-name tag; the
     * lookup returns null, and isVisible() then throws, if it was never added.
     */
    private static boolean mallShown(HomePageActivity home) {
        return home.mainFragment.getChildFragmentManager().findFragmentByTag(MallFragment.class.getName()).isVisible();
    }

    @Test
    public void job45_anOrderIsCancelledRefundedTrackedAndReceived() {
        home();
        saveAddress();
        // The wait-pay order takes 2 units of goods 101, which leaves 48 in stock until it is
        // cancelled.
        int waitPay = order("101", "2");
        int paid = order("301", "1");
        int shipped = order("401", "1");
        app.server.shop.markPaid(paid);
        app.server.shop.markPaid(shipped);
        app.server.shop.ship(shipped);

        OrderDetailActivity detail = detail(waitPay);
        assertEquals("待支付", text(R.id.tv_wait_send_shop));
        app.click(R.id.tv_go_to_pay); // pay later: WeChat Pay needs the WeChat app, which this device lacks
        // The pay dialog is the latest one shown, so its views are found on the dialog rather than
        // through app.find.
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.rl_wx_pay_layout));
        tap(pay.findViewById(R.id.tv_confim_pay));
        until(() -> "您尚未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Shop.WAIT_PAY, app.server.shop.orders.get(waitPay).state);
        // On an unpaid order this button cancels, and it opens the reason sheet by its fragment
        // tag.
        app.click(R.id.tv_confim_order);
        View reasons = detail.getSupportFragmentManager().findFragmentByTag("CancleOrerReasonFragmnet").getView();
        tap(reasons.findViewById(R.id.tv_submmit));
        // Submitting without a reason is refused before any request is sent.
        assertEquals("请选择取消订单原因", ShadowToast.getTextOfLatestToast());
        tap(reasons.findViewById(R.id.rl_repeat_purchase_layout));
        tap(reasons.findViewById(R.id.tv_submmit));
        until(() -> app.server.shop.orders.get(waitPay).state == Shop.CLOSED);
        assertEquals("重复购买", app.server.shop.orders.get(waitPay).cancelReason);
        // Cancelling puts the 2 reserved units back: 48 + 2 = 50.
        assertEquals(50, app.server.shop.catalog.goods(101).productStock);
        until(() -> "已取消".equals(text(R.id.tv_wait_send_shop)));

        detail(paid);
        assertEquals("待发货", text(R.id.tv_wait_send_shop));
        // On a paid order the same button requests a refund: the order closes and the member gains
        // a refund in progress.
        app.click(R.id.tv_confim_order); // refund
        until(() -> "退款申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已取消", text(R.id.tv_wait_send_shop));
        assertEquals(Shop.CLOSED, app.server.shop.orders.get(paid).state);
        assertEquals("退款中", member().refunds.get(0).stateName);

        detail = detail(shipped);
        assertEquals("已发货", text(R.id.tv_wait_send_shop));
        app.click(R.id.tv_confim_order); // track delivery
        next();
        // The tracking screen shows one row for the shipment.
        until(() -> rows(R.id.cy_logtisces_list) == 1);
        assertEquals("顺丰速运", text(R.id.tv_company_name));
        // The tracking number is "SF" followed by the order id zero-padded to ten digits; order 3,
        // for example, gives SF0000000003.
        assertEquals("SF" + String.format("%010d", shipped), text(R.id.tv_logtiscs_number));
        assertEquals("已发货", text(R.id.tv_send_status));
        app.current = detail;
        // On a shipped order the pay button confirms receipt and finishes the order.
        app.click(R.id.tv_go_to_pay); // confirm receipt
        until(() -> "交易成功".equals(text(R.id.tv_wait_send_shop)));
        assertEquals(Shop.FINISHED, app.server.shop.orders.get(shipped).state);
        // Once finished, the same button offers to apply for a return or exchange.
        assertEquals("申请退换货", text(R.id.tv_go_to_pay));
    }

    @Test
    public void job46_aReturnIsAppliedForWithAReasonAndAPicture() throws IOException {
        home();
        saveAddress();
        // The finished order has two lines, goods 101 and goods 301, which gives the two rows of
        // the return list.
        int finished = finishedOrder();
        detail(finished);
        app.click(R.id.tv_go_to_pay); // 申请退换货
        next();
        assertEquals(2, rows(R.id.cy_return_list));
        tap(row(R.id.cy_return_list, 0).findViewById(R.id.tv_go_to_pay));
        ReturnShopActivity apply = (ReturnShopActivity) next();
        tap(((ViewGroup) app.find(R.id.ll_product_item_layout)).getChildAt(0)); // the product row: the line's product
        assertTrue(next() instanceof ProductDetailActivity);
        assertTrue(until(() -> "即食燕麦片".equals(text(R.id.tv_product_title))));
        app.back();
        // Submitting with no service type chosen is refused first.
        app.click(R.id.tv_submit);
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());
        app.click(R.id.rl_service_layout);
        clickText("确定"); // the first choice, 退货
        assertEquals("退货", text(R.id.tv_service_type));
        app.click(R.id.rl_refund_reason_layout);
        View reasons = apply.getSupportFragmentManager().findFragmentByTag("CancleOrerReasonFragmnet").getView();
        tap(reasons.findViewById(R.id.rl_do_not_like_layout));
        tap(reasons.findViewById(R.id.tv_submmit));
        // After the reason sheet closes, the chosen reason is shown in tv_refund_money, and that
        // same text is what the server stores as the question.
        assertEquals("商品质量问题/破损", text(R.id.tv_refund_money));
        ((EditText) app.find(R.id.edt_refund_count)).setText("1");
        GridView pictures = app.find(R.id.gv_certificate);
        // Cell 0 of the certificate grid is the one that starts the picker.
        tap(pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.iv_certificate)); // the add cell
        pickPicture(apply);
        // One picked photo brings the grid to two cells.
        assertEquals(2, pictures.getAdapter().getCount());
        app.click(R.id.tv_submit);
        until(() -> member().backs.size() == 1);
        Shop.AfterSale back = member().backs.get(0);
        assertEquals("商品质量问题/破损", back.question);
        assertEquals(1, back.number);
        // One unit of goods 101 refunds its price, 29.90.
        assertEquals("29.90", back.money.toPlainString());
        assertEquals(1, app.server.oss.objects.size());
        // The picture is uploaded first, and the after-sale record keeps the uploaded object's key
        // as its picture path.
        assertEquals(app.server.oss.objects.keySet().iterator().next(), back.picPaths);
        // The order line records the 1 unit now under return, which lowers what can still be
        // returned.
        assertEquals(1, app.server.shop.orders.get(finished).lines.get(0).backNumber);
        assertTrue(next() instanceof HomePageActivity);
    }

    @Test
    public void job47_afterSalesAreListedByKindAndAReturnIsSentBack() {
        HomePageActivity home = home();
        saveAddress();
        // One finished order and one paid-then-refunded order give one return, one exchange and
        // one refund, which fill the three tabs.
        int finished = finishedOrder();
        int paid = order("401", "1");
        app.server.shop.markPaid(paid);
        // The refund, return and exchange are all posted through the app's client, so only the
        // listing screens are exercised below.
        post("/app/member/order/refund/orderrefund.html", UploadParamsUtils.getPayResule("" + paid));
        List<Shop.Line> lines = app.server.shop.orders.get(finished).lines;
        post("/app/member/product/back/productbacksummit.html", UploadParamsUtils.reatureShopApply("" + finished,
                "" + lines.get(0).productId, "1", "发错货", "", "29.90"));
        post("/app/member/product/exchange/productexchangesummit.html", UploadParamsUtils.extangeShopApply("" + finished,
                "" + lines.get(1).productId, "1", "发错货", ""));

        app.click(R.id.rl_mine_layout);
        app.click(R.id.rl_after_sale_layout);
        AfterSaleActivity afterSale = (AfterSaleActivity) next();
        RecyclerView returns = tabList(afterSale, ReturnShopFragment.class);
        // The returns tab is the one shown first, so its list is read before any tab is clicked.
        until(() -> rows(returns) == 1);
        assertEquals("待寄回商品", text(row(returns, 0), R.id.tv_order_create_time));
        clickText("换货");
        RecyclerView exchanges = tabList(afterSale, ExchangeShopFragment.class);
        until(() -> rows(exchanges) == 1);
        assertEquals("无糖豆浆粉", text(row(exchanges, 0), R.id.tv_product_title));
        clickText("退款");
        RecyclerView refunds = tabList(afterSale, RefundFragment.class);
        until(() -> rows(refunds) == 1);
        assertEquals("退款中", text(row(refunds, 0), R.id.tv_order_create_time));

        // The return's row opens its detail, which shows the refund sum and the address the goods
        // go back to.
        tap(row(returns, 0).findViewById(R.id.tv_go_to_pay));
        next();
        until(() -> text(R.id.tv_refund_status).length() > 0);
        assertEquals("待寄回商品", text(R.id.tv_refund_status));
        assertEquals("¥ 29.90", text(R.id.tv_refund_money));
        assertEquals("示例市示例区仓储路1号", text(R.id.tv_shop_receiver_address));
        app.click(R.id.tv_send_shop);
        // ZTO123456 does not start with "SF", so sendBack picks the second courier row; the stored
        // logisticsId of 2 follows from that choice.
        sendBack("ZTO123456");
        Shop.AfterSale back = member().backs.get(0);
        assertEquals(3, back.state);
        assertEquals(2, back.logisticsId);
        assertEquals("ZTO123456", back.logisticsNumber);

        app.current = home;
        app.click(R.id.rl_mine_preslae_layout);
        next();
        // The pre-sale list is reached from the home screen that was kept from the start.
        assertEquals(5, rows(R.id.cy_my_pre_sale_layout));
    }

    @Test
    public void anExchangeIsAppliedForSentBackReshippedAndReceived() {
        home();
        saveAddress();
        int finished = finishedOrder();
        detail(finished);
        app.click(R.id.tv_go_to_pay);
        next();
        // The second row is the order's goods 301 line, of which 1 unit was bought.
        tap(row(R.id.cy_return_list, 1).findViewById(R.id.tv_go_to_pay));
        ReturnShopActivity apply = (ReturnShopActivity) next();
        app.click(R.id.rl_service_layout);
        ((NumberPicker) withClass(apply.getWindow().getDecorView(), NumberPicker.class)).setValue(1);
        clickText("确定");
        assertEquals("换货", text(R.id.tv_service_type));
        app.click(R.id.rl_refund_reason_layout);
        View reasons = apply.getSupportFragmentManager().findFragmentByTag("CancleOrerReasonFragmnet").getView();
        tap(reasons.findViewById(R.id.rl_repeat_purchase_layout));
        tap(reasons.findViewById(R.id.tv_submmit));
        ((EditText) app.find(R.id.edt_refund_count)).setText("2"); // more than was bought: refused
        app.click(R.id.tv_submit);
        // The refusal arrives asynchronously, so the test waits for the toast rather than
        // asserting it at once.
        until(() -> "申请数量超出可退换数量".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) app.find(R.id.edt_refund_count)).setText("1");
        app.click(R.id.tv_submit);
        until(() -> "换货申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(next() instanceof HomePageActivity);
        Shop.AfterSale exchange = member().exchanges.get(0);
        assertEquals("发错货", exchange.question);

        Intent detail = new Intent(app.app, RefundOrderActivity.class).putExtra("orderId", exchange.id).putExtra("fromPage", "exchange");
        app.start(RefundOrderActivity.class, detail); // as MyExchangeShopAdapter opens it
        until(() -> "待寄回商品".equals(text(R.id.tv_refund_status)));
        app.click(R.id.tv_send_shop);
        sendBack("SF0001");
        assertEquals(3, exchange.state);
        // The server marks the exchange reshipped, and restarting the detail screen reloads the
        // new status.
        app.server.shop.shipExchange(exchange.id);
        app.start(RefundOrderActivity.class, detail);
        until(() -> "商家已发货".equals(text(R.id.tv_refund_status)));
        assertEquals("确认收货", text(R.id.tv_send_shop));
        app.click(R.id.tv_send_shop);
        // Confirming receipt of the reshipped goods moves the exchange to state 8 on the server.
        until(() -> exchange.state == 8);
        assertTrue(next() instanceof HomePageActivity);
        app.start(RefundOrderActivity.class, detail);
        until(() -> "已完成".equals(text(R.id.tv_refund_status)));
        assertEquals(View.VISIBLE, app.find(R.id.iv_refund_success).getVisibility());
    }

    @Test
    public void checkoutIsRefusedBeyondStockAndAnUnpaidOrderClosesAfterItsWindow() {
        home();
        saveAddress();
        addToCart(3, 301, 2);
        // Only 1 of the 2 carted units remains, so checkout must be refused.
        app.server.shop.catalog.goods(301).productStock = 1; // sold elsewhere since
        app.click(R.id.rl_mall_layout);
        app.click(R.id.iv_my_shop_car);
        next();
        until(() -> rows(R.id.cy_sop_car_list) == 1);
        app.click(R.id.tv_go_to_settlement);
        assertTrue(until(() -> "无糖豆浆粉 库存不足".equals(ShadowToast.getTextOfLatestToast())));
        // The refusal starts no new screen.
        assertNull(app.follow());

        int unpaid = order("101", "3");
        // Ordering 3 takes stock from 50 to 47 at once.
        assertEquals(47, app.server.shop.catalog.goods(101).productStock);
        // The creation time is moved back by a day, so the order is past its unpaid window when it
        // is next loaded.
        app.server.shop.orders.get(unpaid).createTime -= 24 * 60 * 60 * 1000L;
        detail(unpaid);
        assertEquals("已取消", text(R.id.tv_wait_send_shop));
        // Loading the expired order closes it and puts the 3 reserved units back.
        assertEquals(50, app.server.shop.catalog.goods(101).productStock);
    }

    /** Opens AddShopAddressActivity from the list and fills all but the detail, as the user does. */
    private AddShopAddressActivity newAddress(int button, String name, boolean asDefault) {
        // Either add button works: one shows while the list is empty, the other once it has
        // entries.
        app.click(button);
        AddShopAddressActivity add = (AddShopAddressActivity) next();
        ((EditText) app.find(R.id.edt_receiver_name)).setText(name);
        ((EditText) app.find(R.id.edt_receiver_phone_num)).setText("13900000000");
        ((CheckBox) app.find(R.id.cb_set_defalut_address)).setChecked(asDefault);
        app.settle(1000); // the city list is read in the background
        app.click(R.id.rl_select_city_layout);
        // The city picker is accepted as it opens, so its preset choice is what gets saved.
        clickText("确定");
        assertEquals("浙江省杭州市上城区", text(R.id.tv_city_name));
        pickBuilding("示例大厦", "示例路1号");
        return add;
    }

    /**
     * The address states in server order, so a test can check which address is the default.
     */
    private List<Integer> states() {
        List<Integer> states = new ArrayList<>();
        for (Shop.Address a : member().addresses) states.add(a.state);
        return states;
    }

    /**
     * SearchAddressActivity lists what AMap's POI web service finds (the served search jar calls restapi.amap.com
     * with the app's AMap key; neither can be had here), so the row it would list is handed to its own adapter.
     */
    private void pickBuilding(String title, String snippet) {
        // Kept so that the search screen's result can be delivered back to the add screen.
        app.click(R.id.rl_select_build_layout);
        Activity add = app.current;
        SearchAddressActivity search = (SearchAddressActivity) next();
        // The empty-result layout must stay hidden before any search is made.
        assertFalse(app.find(R.id.ll_empty_layout).isShown()); // no "no result" before any search
        PoiItem poi = new PoiItem("B001", new LatLonPoint(30.24, 120.17), title, snippet);
        // The row carries the adcode the add screen passed in, so the address keeps the picked
        // city's code.
        poi.setAdCode(search.getIntent().getStringExtra("adcode"));
        RecyclerView found = app.find(R.id.cy_search_poi_list);
        // The list is made visible because no search ever ran to show it.
        found.setVisibility(View.VISIBLE);
        // A list holding only this one item is handed to the adapter, together with the search
        // screen's "fromPage" extra, as a search result would be.
        found.setAdapter(new SearchPoiAddressAdapter(search, new ArrayList<>(List.of(poi)), search.getIntent().getStringExtra("fromPage")));
        row(R.id.cy_search_poi_list, 0).findViewById(R.id.rl_item_layout).performClick();
        // Tapping a row sets a result and finishes the search screen.
        assertTrue(search.isFinishing());
        // The search screen's result is delivered by hand to the add screen, since the driver is
        // about to point back at it.
        shadowOf(add).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        app.current = add;
        app.settle(100);
    }

    /** A tap, then the idle that butterknife's click guard needs before the next. */
    private void tap(View view) {
        // Without the settle, a second tap at once after this one can be dropped by the click
        // guard.
        view.performClick();
        app.settle(100);
    }

    /** Taps the shown view with this text. */
    private void clickText(String text) {
        View view = withText(app.current.getWindow().getDecorView(), text);
        // Fails with the missing text in the message, rather than throwing a NullPointerException
        // in tap.
        assertNotNull("no " + text, view);
        tap(view);
    }

    /**
     * A depth-first search for the first view of the type, whether shown or not; null if there is
     * none.
     */
    private static View withClass(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withClass(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A depth-first search for the first shown TextView whose whole text matches; hidden views are
     * skipped, and a hidden group hides all its children.
     */
    private static View withText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From RefundOrderActivity's send button: WriteNumberActivity, a courier from LogisticsComapnyActivity, the number. */
    private void sendBack(String number) {
        Activity write = next();
        app.click(R.id.tv_submit);
        // Submitting before a courier is chosen must be refused.
        assertEquals("请选择物流", ShadowToast.getTextOfLatestToast());
        app.click(R.id.rl_select_logitics_layout);
        Activity couriers = next();
        until(() -> rows(R.id.cy_logistice_company_list) == 2);
        // Numbers starting with "SF" pick the first courier row and all others pick the second;
        // the name checked below follows the same rule.
        tap(row(R.id.cy_logistice_company_list, number.startsWith("SF") ? 0 : 1).findViewById(R.id.rl_company_layout));
        // The courier list's result is delivered to the write screen by hand before the driver
        // switches back to it.
        shadowOf(write).receiveResult(couriers.getIntent(), shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        app.current = write;
        app.settle(100);
        assertEquals(number.startsWith("SF") ? "顺丰速运" : "中通快递", text(R.id.tv_logitics_name));
        ((EditText) app.find(R.id.edt_write_number)).setText(number);
        app.click(R.id.tv_submit);
        // A successful send returns to the home screen.
        assertTrue(next() instanceof HomePageActivity);
    }

    /** A delivered order of 2 x goods 101 and 1 x goods 301, receipt confirmed; its id. */
    private int finishedOrder() {
        // The ids and counts are comma-separated lists of the same length, matched by position.
        int id = order("101,301", "2,1");
        app.server.shop.markPaid(id);
        app.server.shop.ship(id);
        // Receipt is confirmed through the app's client, which leaves the order finished.
        post("/member/goodreceive.html", UploadParamsUtils.getOrderDetail(id));
        return id;
    }

    /** The image picker's stand-in hands picking to the system, which answers with one photo. */
    private void pickPicture(Activity host) throws IOException {
        Activity grid = next();
        // The grid screen has started a system pick, and that request is answered by hand.
        Intent pick = shadowOf(grid).getNextStartedActivity();
        File photo = new File(app.app.getFilesDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small JPEG is written to the app's files directory, so the app has a real file to
            // read and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The photo reaches the grid as a successful pick, and the grid's own result is then
        // passed back to the screen that opened it.
        shadowOf(grid).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(host).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        app.current = host;
        app.settle(100);
    }

    /** OrderDetailActivity as MyOrderAdapter opens it, once the order has loaded. */
    private OrderDetailActivity detail(int orderId) {
        // Starts the screen directly with the "orderId" extra rather than going through the order
        // list.
        OrderDetailActivity detail = app.start(OrderDetailActivity.class,
                new Intent(app.app, OrderDetailActivity.class).putExtra("orderId", orderId));
        // Non-empty status text is taken as the sign that the order has loaded.
        until(() -> text(R.id.tv_wait_send_shop).length() > 0);
        return detail;
    }

    private RecyclerView tabList(FragmentActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Every tab in these screens keeps its list under the same id, so the fragment class
            // is what tells them apart.
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.cy_order_list);
        }
        // Fails the test when the screen holds no fragment of that type.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** A default delivery address saved through the app's client, as AddShopAddressActivity saves it. */
    private void saveAddress() {
        // The leading 0 goes in the slot that AddShopAddressActivity fills for a new address, and
        // the 1 marks it as the default, so order() can use it at once.
        post("/member/saveaddress.html", UploadParamsUtils.addShopAddressJson(0, "张三", 330000, 330100, 330102,
                "浙江省杭州市上城区", "3单元501", "13900000000", 1, "示例大厦", "120.17", "30.24", "330102"));
    }

    /** An order placed through the app's client, as ConfimOrderActivity places it (not from the cart); its id. */
    private int order(String goodsIds, String numbers) {
        // Pays by the same method the confirm screen sends, with the member's first saved address.
        String body = post("/order/confim.html", UploadParamsUtils.createOrder(goodsIds, numbers, "" + member().addresses.get(0).id,
                "APPALIPAY", "", "", "", "0"));
        // The new order's id is read from the decrypted create-order response.
        return Integer.parseInt(JsonUtils.getCreateOrder(body).data.orderid);
    }

    /** Follows the screen that the current one starts, waiting as long as the network may take. */
    private Activity next() {
        return app.followWithin(20000);
    }

    /** Runs the app while real time passes until done holds (at most 20 s); whether it holds. */
    private boolean until(BooleanSupplier done) {
        // The condition is checked before every settle, so a condition that already holds returns
        // at once; otherwise the app settles 100 ms per pass until it holds or 20 s of wall time
        // have gone.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); app.settle(100)) {
            if (System.currentTimeMillis() > end) return false;
        }
        return true;
    }

    private HomePageActivity home() {
        // app.home signs in with MOBILE and returns the home screen, and the account is looked up
        // afterwards by the same number.
        HomePageActivity home = app.home(MOBILE);
        user = app.server.accounts().byMobile.get(MOBILE);
        return home;
    }

    private Shop.Member member() {
        // Null until the server has a member for this user.
        return app.server.shop.members.get(user.id);
    }

    /** Adds to the cart as the product screens do, through the app's client. */
    private void addToCart(int productId, int goodsId, int number) {
        post("/cart/addtocart.html", UploadParamsUtils.addToShopCar(productId, goodsId, number));
    }

    private String post(String path, String json) {
        // A one-element array lets the anonymous callback store the body where this method can
        // read it.
        String[] body = {null};
        OkGo.<String>post("http://api.shop.example:8810" + path).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response body is decrypted the way the app decrypts it, so callers get plain
                // JSON.
                body[0] = JsonUtils.getDecryptJson(response.body());
            }
        });
        // If the request fails, onSuccess never runs; until then gives up after 20 s and this
        // returns null.
        until(() -> body[0] != null);
        return body[0];
    }

    /** Taps the positive button of the dialog shown last. */
    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Handles both the AndroidX dialog and the framework one; any other dialog type throws
        // ClassCastException.
        View ok = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        app.settle(100);
    }

    private int rows(int list) {
        return rows((RecyclerView) app.find(list));
    }

    private static int rows(RecyclerView view) {
        // An adapter not yet set counts as zero rows, so until() can poll a list before it has
        // loaded.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    private View row(int list, int position) {
        return row((RecyclerView) app.find(list), position);
    }

    private View row(RecyclerView view, int position) {
        // Scrolling and settling first makes the view holder exist; for a position that was never
        // laid out, the lookup returns null and the call throws.
        view.scrollToPosition(position);
        app.settle(100);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
