/*
 * Exercises the shopping paths under Robolectric through AppDriver: the product, shop and recipe
 * chips on a food video, and the mall tab with its pre-sale, topic, category, search, detail and
 * checkout screens. Each test starts on the home page for one mobile number. It checks what the
 * screens show against the in-memory backend Shop, reading the user's server cart back as goods
 * ids and counts. Views are reached by id, by exact visible text in a depth-first walk, or inside
 * a dialog fragment found by its class-name tag. Every tap climbs to a clickable parent and then
 * waits for the UI to settle.
 */
package com.jalvitor.bowlhealth;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.jalvitor.bowlhealth.activity.ClassfyVideoActivity;
import com.jalvitor.bowlhealth.activity.ConfimOrderActivity;
import com.jalvitor.bowlhealth.activity.CookH5Activity;
import com.jalvitor.bowlhealth.activity.FeaturedActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.PreSaleActivity;
import com.jalvitor.bowlhealth.activity.ProbeShopMapAactivity;
import com.jalvitor.bowlhealth.activity.ProductDetailActivity;
import com.jalvitor.bowlhealth.activity.SearchShopActivity;
import com.jalvitor.bowlhealth.activity.ShopCarActivity;
import com.jalvitor.bowlhealth.activity.SpecialTopH5Activity;
import com.jalvitor.bowlhealth.activity.SpecialTopicActivity;
import com.jalvitor.bowlhealth.fragment.AddToShopCarDialogFragment;
import com.jalvitor.bowlhealth.fragment.BuyNowFragment;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 34-40: the video's product, shop and recipe chips; the mall tab and its screens. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * cart() finds the account on the server by this number, so it must match the number the home
     * page logs in with.
     */
    private static final String MOBILE = "13800000014";
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void job34TheVideosProductChipBuysItsGoods() {
        ClassfyVideoActivity video = openVideo("五分钟燕麦早餐");
        assertEquals("即食燕麦片", shown(R.id.tv_product_title));
        app.click(R.id.ll_paroduct_layout);
        View sheet = sheet(BuyNowFragment.class);
        assertEquals("即食燕麦片", label(sheet, R.id.tv_product_title));
        assertEquals("29.90", label(sheet, R.id.tv_product_price));
        assertEquals("1", label(sheet, R.id.tv_buy_product_count)); // before any tap
        tap(in(sheet, R.id.rl_add_dpoduct_count));
        tap(in(sheet, R.id.rl_add_dpoduct_count));
        // One unit plus two taps makes three, so the order page shows 3 × 29.90 = 89.70.
        tap(in(sheet, R.id.tv_confim));
        assertTrue(app.follow() instanceof ConfimOrderActivity);
        app.settle(500);
        assertEquals("x 3", shown(R.id.tv_specification));
        assertEquals("¥ 89.70", shown(R.id.tv_order_price));

        assertEquals(video, app.back()); // another video shows another product
        ((ViewPager) app.find(R.id.vvp)).setCurrentItem(2);
        // The third video shows a different product, so the sheet is looked up again after the
        // chip is clicked.
        app.settle(500);
        app.click(R.id.ll_paroduct_layout);
        sheet = sheet(BuyNowFragment.class);
        assertEquals("每日混合坚果", label(sheet, R.id.tv_product_title));
        tap(in(sheet, R.id.tv_confim));
        app.follow();
        app.settle(500);
        assertEquals("x 1", shown(R.id.tv_specification));
        // With no taps on this sheet, the order is one unit at 19.90.
        assertEquals("¥ 19.90", shown(R.id.tv_order_price));
    }

    @Test
    public void job35TheShopChipShowsTheShopOnTheMapAndDialsIt() {
        openVideo("鸡胸肉沙拉");
        app.click(R.id.ll_probe_shop);
        assertTrue(app.follow() instanceof ProbeShopMapAactivity);
        assertEquals("轻食小店(中山路)", shown(R.id.tv_probe_shop_title));
        AMap map = ((MapView) app.find(R.id.map)).getMap();
        // The camera is centred on the shop's coordinates to within 1e-4 degrees.
        assertEquals(39.9042, map.getCameraPosition().target.latitude, 1e-4);
        assertEquals(116.4074, map.getCameraPosition().target.longitude, 1e-4);
        assertEquals(map.getMaxZoomLevel(), map.getCameraPosition().zoom, 0.01); // 20 asked, the 2D map's closest
        // Exactly one marker is expected, placed at the shop's own longitude.
        assertEquals(1, map.getMapScreenMarkers().size());
        assertEquals(116.4074, map.getMapScreenMarkers().get(0).getPosition().longitude, 1e-4);
        app.click(R.id.iv_call_phone);
        // ACTION_DIAL only opens the dialer with the number filled in, so placing the call is left
        // to the user.
        Intent dial = shadowOf(app.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0100-12345678", dial.getDataString());
    }

    @Test
    public void job36TheRecipeChipLoadsTheRecipeAndShares() {
        openVideo("五分钟燕麦早餐");
        app.click(R.id.rl_coock_layout);
        assertTrue(app.follow() instanceof CookH5Activity);
        // Checks the URL the WebView was told to load, read from its shadow, not the page content.
        assertEquals("http://h5.server.example/cook/1.html", shadowOf((WebView) app.find(R.id.web_cook)).getLastLoadedUrl());
        app.click(R.id.iv_share_product);
        Dialog share = ShadowDialog.getLatestDialog();
        tap(share.findViewById(R.id.ll_share_wx_layout));
        // Tapping a share target closes the dialog even when the share cannot go ahead.
        assertFalse(share.isShowing());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast()); // the share stand-in has no WeChat client
    }

    @Test
    public void job37TheMallTabShowsTheIndexAndTheCartCount() {
        mall();
        assertEquals(2, ((XBanner) app.find(R.id.mall_banner)).getViewPager().getAdapter().getCount());
        // texts() joins labels with no separator, so this expected string is the four category
        // names run together in order.
        assertEquals("精选谷物坚果乳品", texts(app.find(R.id.ll_mall_classfy_layout)));
        assertEquals("有机三色藜麦", shown(R.id.tv_presale_classfy_title1));
        assertEquals("无糖豆浆粉", shown(R.id.tv_presale_classfy_title2));
        assertEquals("即食燕麦片无糖豆浆粉", texts(app.find(R.id.ll_special_topic_layout)));
        assertEquals(3, ((RecyclerView) app.find(R.id.hot_sell_list)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) app.find(R.id.cy_recommend_shop)).getAdapter().getItemCount());
        // The badge is hidden while the server cart is empty.
        assertEquals(View.GONE, app.find(R.id.tv_shop_car_count).getVisibility());
        assertTrue(app.pictureShown(card(R.id.hot_sell_list, "每日混合坚果").findViewById(R.id.iv_inner_special_topic)));

        tap(card(R.id.cy_recommend_shop, "即食燕麦片").findViewById(R.id.rl_add_to_car_layout));
        tap(card(R.id.hot_sell_list, "每日混合坚果").findViewById(R.id.rl_add_to_car_layout));
        tap(card(R.id.hot_sell_list, "低脂希腊酸奶").findViewById(R.id.rl_add_to_car_layout)); // sold out
        // Three taps give two items: the sold-out goods are not added, so the badge shows 2 and
        // the cart holds goods 101, then 201.
        assertEquals("2", shown(R.id.tv_shop_car_count));
        assertEquals("101x1 201x1", cart());
        app.click(R.id.iv_my_shop_car);
        assertTrue(app.follow() instanceof ShopCarActivity);
    }

    @Test
    public void job38PreSaleSpecialTopicsAndCategoryListsAddToTheCart() {
        HomePageActivity home = mall();
        app.click(R.id.rl_senn_more_presale_layout);
        assertTrue(app.follow() instanceof PreSaleActivity);
        // Each pre-sale row contributes its title and subtitle, all joined without separators.
        assertEquals("有机三色藜麦预售 新季到货无糖豆浆粉高蛋白 冲调方便", texts(app.find(R.id.rc_pre_sale_list)));

        app.back();
        app.click(R.id.rl_senn_more_special_topic_layout);
        assertTrue(app.follow() instanceof SpecialTopicActivity);
        RecyclerView topics = app.find(R.id.cy_special_top_list);
        assertEquals("即食燕麦片无糖豆浆粉", texts(topics.getChildAt(0)));
        topics.scrollToPosition(1); // the topics' pictures fill the screen
        app.settle(100);
        // Only laid-out rows are children of the list, so the second topic is reached through its
        // view holder after the scroll.
        View second = topics.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("每日混合坚果", texts(second));
        tap(second.findViewById(R.id.iv_special_topic_banner));
        assertTrue(app.follow() instanceof SpecialTopH5Activity);
        assertEquals("http://h5.server.example/special2.html", shadowOf((WebView) app.find(R.id.web_protocol)).getLastLoadedUrl());

        app.back();
        // Two backs, first from the H5 page and then from the topic list, return to the same home
        // activity.
        assertEquals(home, app.back());
        tap(text(app.find(R.id.ll_mall_classfy_layout), "坚果"));
        assertTrue(app.follow() instanceof FeaturedActivity);
        tap(card(R.id.cy_reatured_list, "每日混合坚果").findViewById(R.id.rl_add_to_car_layout));
        // The count follows the server cart, which is why the next category list shows the same 1
        // before anything is added there.
        assertEquals("1", shown(R.id.tv_shop_car_count));

        app.back();
        tap(text(app.find(R.id.ll_mall_classfy_layout), "谷物"));
        app.follow();
        assertEquals(3, ((RecyclerView) app.find(R.id.cy_reatured_list)).getAdapter().getItemCount());
        assertEquals("1", shown(R.id.tv_shop_car_count));
        tap(card(R.id.cy_reatured_list, "无糖豆浆粉").findViewById(R.id.rl_add_to_car_layout));
        assertEquals("2", shown(R.id.tv_shop_car_count));
        // Goods ids appear in the order they were added.
        assertEquals("201x1 301x1", cart());

        app.back();
        tap(text(app.find(R.id.ll_mall_classfy_layout), "精选"));
        app.follow();
        tap(card(R.id.cy_reatured_list, "每日混合坚果").findViewById(R.id.rl_presale_layout2));
        // The card's detail area opens the product page with the goods id in the productId extra;
        // 0 is only the default for a missing extra.
        assertEquals(2, app.follow().getIntent().getIntExtra("productId", 0));
    }

    @Test
    public void job38AnAddOnTheTopOfTwoOpenCategoryListsGoesToTheCartOnce() {
        mall();
        tap(text(app.find(R.id.ll_mall_classfy_layout), "坚果"));
        Intent list = app.follow().getIntent();
        app.start(FeaturedActivity.class, list); // the same list opened again above it
        tap(card(R.id.cy_reatured_list, "每日混合坚果").findViewById(R.id.rl_add_to_car_layout));
        // Two copies of the list are open, yet there is one cart line with count 1.
        assertEquals("201x1", cart());
    }

    @Test
    public void job39SearchFindsProductsKeepsTheHistoryAndAddsToTheCart() {
        mall();
        app.click(R.id.rl_search_shop_layout);
        assertTrue(app.follow() instanceof SearchShopActivity);
        assertFalse(app.find(R.id.rl_clear_search_history_layout).isShown()); // no history yet: neither the block nor its clear button
        assertFalse(app.find(R.id.rl_no_search_result_layout).isShown());
        search("坚果");
        // Only one product matches this keyword.
        assertEquals(1, ((RecyclerView) app.find(R.id.cy_search_result_list)).getAdapter().getItemCount());
        tap(card(R.id.cy_search_result_list, "每日混合坚果").findViewById(R.id.rl_add_to_car_layout));
        search("燕麦");
        tap(card(R.id.cy_search_result_list, "即食燕麦片").findViewById(R.id.rl_add_to_car_layout));
        assertEquals("2", shown(R.id.tv_shop_car_count));
        assertEquals("201x1 101x1", cart());
        search("咖啡");
        assertEquals(View.VISIBLE, app.find(R.id.rl_no_search_result_layout).getVisibility());

        // A fresh search screen loads the stored history newest first, so the three terms read in
        // reverse order of searching.
        app.start(SearchShopActivity.class, new Intent(app.app, SearchShopActivity.class));
        assertEquals("咖啡燕麦坚果", texts(app.find(R.id.cy_search_history_list)));
        // Tapping a history term fills the search box and runs the search.
        tap(text(app.find(R.id.cy_search_history_list), "坚果"));
        app.settle(500);
        assertEquals("坚果", shown(R.id.edt_search_shop));
        assertTrue(texts(app.find(R.id.cy_search_result_list)).startsWith("每日混合坚果"));
        app.click(R.id.rl_clear_search_history_layout);
        assertEquals(View.GONE, app.find(R.id.ll_search_history_layout).getVisibility());
        // Clearing empties the list stored under this preference key as well as the screen.
        assertTrue(AppUtil.getStrListValue(app.app, "searchShopHistoryList").isEmpty());
        search("燕麦"); // the cleared terms don't come back
        assertEquals(List.of("燕麦"), AppUtil.getStrListValue(app.app, "searchShopHistoryList"));
    }

    @Test
    public void job40ProductDetailShowsPicturesAddsToTheCartAndBuysNow() {
        mall();
        ((XBanner) app.find(R.id.mall_banner)).getViewPager().getChildAt(0).performClick(); // the first banner: product 1
        ProductDetailActivity detail = (ProductDetailActivity) app.follow();
        assertEquals("即食燕麦片", shown(R.id.tv_product_title));
        assertEquals("29.90", shown(R.id.tv_product_price));
        // The counter shows the detail banner's two pictures, padded to two digits.
        assertEquals("/02", shown(R.id.tv_total_point));
        ((XBanner) app.find(R.id.iv_product_banner)).getViewPager().getChildAt(1).performClick();
        app.follow();
        // The gallery opens on the tapped picture, index 1 of 2.
        assertEquals(1, ((ViewPager) app.find(R.id.gallery_view_pager)).getCurrentItem());
        assertEquals(2, ((ViewPager) app.find(R.id.gallery_view_pager)).getAdapter().getCount());

        assertEquals(detail, app.back());
        app.click(R.id.tv_add_to_shop_car);
        app.settle(300);
        assertEquals("1", shown(R.id.tv_shop_car_count));
        assertEquals("101x1", cart());

        app.click(R.id.tv_go_to_buy);
        View sheet = sheet(AddToShopCarDialogFragment.class);
        assertEquals("1", label(sheet, R.id.tv_buy_product_count)); // before any tap
        tap(text(sheet, "1kg"));
        // Choosing the 1kg spec switches the sheet to that spec's price.
        assertEquals("¥ 52.00", label(sheet, R.id.tv_product_price));
        // One tap from 1 makes 2, and 2 × 52.00 = 104.00 on the order page.
        tap(in(sheet, R.id.iv_add_dpoduct_count));
        tap(in(sheet, R.id.tv_confim));
        assertTrue(app.follow() instanceof ConfimOrderActivity);
        app.settle(500);
        assertEquals("1kg", shown(R.id.tv_product_desc));
        assertEquals("x 2", shown(R.id.tv_specification));
        assertEquals("¥ 104.00", shown(R.id.tv_order_price));
    }

    @Test
    public void theGoodsChoiceNeedsEverySpecAndKeepsToTheStock() {
        HomePageActivity home = mall();
        tap(card(R.id.cy_recommend_shop, "每日混合坚果").findViewById(R.id.rl_presale_layout2));
        app.follow();
        app.click(R.id.tv_go_to_buy);
        View sheet = sheet(AddToShopCarDialogFragment.class);
        // With only one of the two spec groups picked, confirming is refused until the packaging
        // is picked as well.
        tap(text(sheet, "盐焗"));
        tap(in(sheet, R.id.tv_confim));
        assertEquals("请选择包装", ShadowToast.getTextOfLatestToast());
        tap(text(sheet, "小袋")); // 盐焗、小袋 is sold out
        // The sold-out combination drops the count to 0, and confirming with 0 asks for a
        // quantity.
        assertEquals("0", label(sheet, R.id.tv_buy_product_count));
        tap(in(sheet, R.id.tv_confim));
        assertEquals("请选择购买数量", ShadowToast.getTextOfLatestToast());
        tap(text(sheet, "大袋")); // 5 in stock
        // Seven taps would go past the 5 in stock; the count stops at the stock.
        for (int i = 0; i < 7; i++) tap(in(sheet, R.id.iv_add_dpoduct_count));
        assertEquals("5", label(sheet, R.id.tv_buy_product_count));
        tap(in(sheet, R.id.tv_confim));
        app.follow();
        app.settle(500);
        assertEquals("盐焗、大袋", shown(R.id.tv_product_desc));
        // The total is five large bags at 45.00 each.
        assertEquals("¥ 225.00", shown(R.id.tv_total_order_price)); // free delivery from 99.00
        assertEquals(View.VISIBLE, app.find(R.id.rl_full_freight_layout).getVisibility());

        app.back();
        assertEquals(home, app.back());
        tap(card(R.id.cy_recommend_shop, "低脂希腊酸奶").findViewById(R.id.rl_presale_layout2));
        app.follow();
        assertEquals(View.VISIBLE, app.find(R.id.tv_sold_out).getVisibility());
        app.click(R.id.tv_add_to_shop_car);
        app.click(R.id.tv_go_to_buy);
        // For a sold-out product, neither button adds to the cart or opens the buy sheet.
        assertEquals("", cart());
        assertNull(((FragmentActivity) app.current).getSupportFragmentManager().findFragmentByTag("AddToShopCarDialogFragment"));
    }

    @Test
    public void moreThanTheStockIsRefusedWithTheServersMessage() {
        // The stock is set on the server catalog before the video is opened, so the limit comes
        // back with the server's message.
        app.server.shop.catalog.goods(101).productStock = 2;
        openVideo("五分钟燕麦早餐");
        app.click(R.id.ll_paroduct_layout);
        View sheet = sheet(BuyNowFragment.class);
        tap(in(sheet, R.id.rl_add_dpoduct_count));
        tap(in(sheet, R.id.rl_add_dpoduct_count));
        tap(in(sheet, R.id.tv_confim));
        // Three are wanted and two are in stock: the toast carries the product title, and the
        // order page never opens.
        assertEquals("即食燕麦片 库存不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app.current).getNextStartedActivity());

        app.start(SearchShopActivity.class, new Intent(app.app, SearchShopActivity.class));
        search("燕麦");
        View add = card(R.id.cy_search_result_list, "即食燕麦片").findViewById(R.id.rl_add_to_car_layout);
        tap(add);
        tap(add);
        tap(add);
        // The third add is refused; the first two stay in the cart as one line of 2.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("2", shown(R.id.tv_shop_car_count));
        assertEquals("101x2", cart());
    }

    /** Home, then the mall tab. */
    private HomePageActivity mall() {
        // Logs in and returns the home activity, so callers can check that back navigation returns
        // to it.
        HomePageActivity home = app.home(MOBILE);
        app.click(R.id.rl_mall_layout);
        app.settle(500);
        return home;
    }

    /**
     * Types the keyword into the search box, taps the search button, then waits for the results to
     * show.
     */
    private void search(String keyword) {
        ((EditText) app.find(R.id.edt_search_shop)).setText(keyword);
        app.click(R.id.tv_search_shop);
        app.settle(300);
    }

    /** The server's cart of the user: goods id x number, in the order added. */
    private String cart() {
        StringBuilder out = new StringBuilder();
        // The cart is keyed by account id. Each entry is written as id x number, joined with
        // spaces, so an empty cart gives an empty string.
        for (Shop.CartItem c : app.server.shop.members.get(app.server.accounts().byMobile.get(MOBILE).id).cart) {
            out.append(out.length() == 0 ? "" : " ").append(c.goodsId).append('x').append(c.number);
        }
        return out.toString();
    }

    private String shown(int id) {
        TextView view = app.find(id);
        // Fails on a hidden view, so old text behind a gone view cannot pass the check.
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }

    /** The list's item that shows this title. */
    private View card(int listId, String title) {
        ViewGroup list = app.find(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are searched, so a RecyclerView item must be laid out on
            // screen to be found.
            if (text(list.getChildAt(i), title) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no \"" + title + "\" in " + texts(list));
    }

    /** All the shown text under a view, joined. */
    private static String texts(View v) {
        // Views that aren't visible add nothing. A TextView, EditText included, returns its own
        // text without looking deeper, and the texts run together with no separator.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** Home, the video tab's discovery, the food category, and the video with this title. */
    private ClassfyVideoActivity openVideo(String title) {
        app.home(MOBILE);
        app.click(R.id.rl_discovery_layout);
        ((ViewPager) app.find(R.id.viewPager)).setCurrentItem(1, false);
        // The page switch above skips the animation, so the second page is already in place while
        // the app settles.
        app.settle(500);
        tap(text(title));
        return (ClassfyVideoActivity) app.follow();
    }

    private View sheet(Class<? extends Fragment> type) {
        app.settle(500);
        // The sheet is looked up by its class's simple name as the tag. Settling first lets the
        // dialog fragment's transaction run, so its view exists.
        Fragment f = ((FragmentActivity) app.current).getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        return f.getView();
    }

    private static String label(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T in(View root, int id) {
        // The cast is unchecked, so a wrong target type fails where the result is used.
        return (T) root.findViewById(id);
    }

    /** The shown TextView that reads exactly this. */
    private TextView text(String s) {
        // Searches only the current activity's window, and fails with the activity named when the
        // text isn't shown there.
        TextView found = text(app.current.getWindow().getDecorView(), s);
        if (found == null) throw new AssertionError("no \"" + s + "\" on " + app.current);
        return found;
    }

    private static TextView text(View v, String s) {
        // Branches that aren't visible are skipped, so text under a gone view never matches. The
        // match is exact, and the first one in pre-order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the view or its nearest clickable parent. */
    private void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        // Labels often are not clickable themselves, so the loop above walks up the parents to the
        // view holding the listener. The settle lets any server answer and UI update land before
        // the next assertion.
        v.performClick();
        app.settle(300);
    }
}
