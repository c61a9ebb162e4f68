/*
 * Reuses the address list entry type, so saved and listed addresses have matching fields.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 保存商城收货地址响应实体类，data 为保存后的地址
 */

public class SaveAddressResponsBean extends BaseResponseBean {

    public ShopAddressListResponseBean.DataBean data;
}
