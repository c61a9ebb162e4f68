/*
 * Reuses the order screen's tab pager for after-sale orders by overriding its three hooks: the
 * page title, the tab titles and the page fragments. Tab titles and fragments line up by index, so
 * the return, exchange and refund lists appear in that order.
 */
package com.jalvitor.bowlhealth.activity;

import androidx.fragment.app.Fragment;

import com.jalvitor.bowlhealth.fragment.ExchangeShopFragment;
import com.jalvitor.bowlhealth.fragment.RefundFragment;
import com.jalvitor.bowlhealth.fragment.ReturnShopFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后：退货、换货、退款 (the order screen's tabs, with the after-sale lists)
 */
public class AfterSaleActivity extends MyOrderActivity {

    @Override
    protected String getPageTitle() {
        return "售后";
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"退货", "换货", "退款"};
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new ReturnShopFragment());
        list.add(new ExchangeShopFragment());
        list.add(new RefundFragment());
        return list;
    }
}
