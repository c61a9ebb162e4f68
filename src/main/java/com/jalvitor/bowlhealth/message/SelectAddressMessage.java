/*
 * Holds one ShopAddressListResponseBean.DataBean, kept by reference as selectAddressMsg and not
 * copied.
 */
package com.jalvitor.bowlhealth.message;

import com.jalvitor.bowlhealth.bean.ShopAddressListResponseBean;

public class SelectAddressMessage {
    public final ShopAddressListResponseBean.DataBean selectAddressMsg;

    public SelectAddressMessage(ShopAddressListResponseBean.DataBean mDataBean) {
        this.selectAddressMsg = mDataBean;
    }
}
