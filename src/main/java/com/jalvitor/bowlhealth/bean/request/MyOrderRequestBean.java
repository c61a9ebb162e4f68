/*
 * Paged order-list query: an order state filter plus page index and page size.
 */
package com.jalvitor.bowlhealth.bean.request;

public class MyOrderRequestBean {
    public String orderState;
    public int pageIndex;
    public int pageSize;
}
