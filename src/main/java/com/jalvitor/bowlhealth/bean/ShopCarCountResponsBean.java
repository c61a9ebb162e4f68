/*
 * The data field is a bare int, so it reads 0 when nothing sets it.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * @Description 购物车数量列表页面response
 */

public class ShopCarCountResponsBean extends BaseResponseBean {

    public int data;

}
