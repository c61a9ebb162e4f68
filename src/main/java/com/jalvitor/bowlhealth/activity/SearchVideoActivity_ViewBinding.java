/*
 * Binds the views of SearchVideoActivity's layout to the activity's fields and wires two of them
 * to its click handler. unbind undoes all of it. The constructor looks each view up by id under a
 * source view and assigns it to the matching target field. For the search button and the
 * clear-history layout, it also keeps the view in a private field and installs a debouncing
 * listener that forwards to target.onViewClicked. unbind may run only once after construction: it
 * clears the target fields, detaches both listeners and drops the kept views.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchVideoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SearchVideoActivity target;

    /**
     * Kept so unbind can detach the listener from the clear-history layout.
     */
    private View view2131296654;

    /**
     * Kept so unbind can detach the listener from the search button.
     */
    private View view2131297104;

    @UiThread
    public SearchVideoActivity_ViewBinding(SearchVideoActivity target) {
        // Uses the window's decor view as the lookup root, so each id may sit anywhere in the
        // activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchVideoActivity_ViewBinding(final SearchVideoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, if the id is absent or the view
        // has the wrong type. A layout change that drops one of these views therefore fails at
        // binding time.
        target.ivStatusBg = Utils.findRequiredViewAsType(source, R.id.iv_status_bg, "field 'ivStatusBg'", ImageView.class);
        target.edtSearchShop = Utils.findRequiredViewAsType(source, R.id.edt_search_shop, "field 'edtSearchShop'", EditText.class);
        target.rlDeleteSearchShopLayout = Utils.findRequiredViewAsType(source, R.id.rl_delete_search_shop_layout, "field 'rlDeleteSearchShopLayout'", RelativeLayout.class);
        // The view is found untyped first so that the same instance can be cast into the field and
        // also given the listener.
        view = Utils.findRequiredView(source, R.id.tv_search_shop, "field 'tvSearchShop' and method 'onViewClicked'");
        target.tvSearchShop = Utils.castView(view, R.id.tv_search_shop, "field 'tvSearchShop'", TextView.class);
        view2131297104 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding. Both clickable
        // views share one onViewClicked, which must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_clear_search_history_layout, "field 'rlClearSearchHistoryLayout' and method 'onViewClicked'");
        target.rlClearSearchHistoryLayout = Utils.castView(view, R.id.rl_clear_search_history_layout, "field 'rlClearSearchHistoryLayout'", RelativeLayout.class);
        view2131296654 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.cySearchHistoryList = Utils.findRequiredViewAsType(source, R.id.cy_search_history_list, "field 'cySearchHistoryList'", RecyclerView.class);
        target.llSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_history_layout, "field 'llSearchHistoryLayout'", LinearLayout.class);
        target.rlNoSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_search_result_layout, "field 'rlNoSearchResultLayout'", RelativeLayout.class);
        target.cyAutoSearchResultList = Utils.findRequiredViewAsType(source, R.id.cy_auto_search_result_list, "field 'cyAutoSearchResultList'", RecyclerView.class);
        target.llHotSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_hot_search_layout, "field 'llHotSearchLayout'", LinearLayout.class);
        target.cyHotSearchList = Utils.findRequiredViewAsType(source, R.id.cy_hot_search_list, "field 'cyHotSearchList'", RecyclerView.class);
        target.llSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_result_layout, "field 'llSearchResultLayout'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchVideoActivity target = this.target;
        // Reading and clearing target first makes a second call fail at once instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStatusBg = null;
        target.edtSearchShop = null;
        target.rlDeleteSearchShopLayout = null;
        target.tvSearchShop = null;
        target.rlTitleLayout = null;
        target.rlClearSearchHistoryLayout = null;
        target.cySearchHistoryList = null;
        target.llSearchHistoryLayout = null;
        target.rlNoSearchResultLayout = null;
        target.cyAutoSearchResultList = null;
        target.llHotSearchLayout = null;
        target.cyHotSearchList = null;
        target.llSearchResultLayout = null;
        target.magicIndicator = null;
        target.viewPager = null;

        // Removing the listeners cuts the link from the views back to the activity, which the
        // anonymous listeners hold.
        view2131297104.setOnClickListener(null);
        view2131297104 = null;
        view2131296654.setOnClickListener(null);
        view2131296654 = null;
    }
}
