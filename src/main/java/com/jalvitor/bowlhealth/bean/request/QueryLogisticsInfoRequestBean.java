/*
 * Logistics query request: order id, logistics id and logistics number.
 */
package com.jalvitor.bowlhealth.bean.request;

public class QueryLogisticsInfoRequestBean {

    public String orderId;
    public int logisticsId;
    public String logisticsNumber;
}
