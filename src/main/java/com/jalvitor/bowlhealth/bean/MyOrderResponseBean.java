/*
 * Holds a list of orders, each with its own list of ordered products. Both the order and product
 * types implement Serializable, so any field added to them must be serializable too. Money values
 * are held as strings, while counts, ids and states are ints.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 我的订单response
 */

public class MyOrderResponseBean extends BaseResponseBean {

    public List<MyOrderBean> data;

    public static class MyOrderBean implements Serializable {

        public List<OrderProductBean> orderProductList;

        public String orderSn;
        /**
         * createTime is a boxed Long and can be null, unlike the int fields, which default to 0.
         */
        public Long createTime;
        public int orderState;
        public int number;
        public int id;
        public int logisticsId;
        public String moneyOrderString;
        public String logisticsName;
        public String logisticsNumber;
        public boolean isShowBackAndExchange;
        public int orderType;

        public static class OrderProductBean implements Serializable {

            public String productLeadLittle;
            public int backNumber;
            public String moneyPriceString;
            public String normName;
            public String productName;
            public int id;
            public int productGoodsId;
            public int exchangeNumber;
            public int productId;
            public int ordersId;
            public int number;

        }
    }
}
