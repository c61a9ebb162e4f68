/*
 * Returns in data the id of the created order, kept as a String.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 创建订单的响应实体类
 */

public class CreateOrderResponseBean extends BaseResponseBean {
    public static class CreateOrderBean{
        public String orderid;
    }
    public CreateOrderBean data;
}
