/*
 * Holds one order's address, shipping, money and state fields plus its list of products. Money
 * amounts are strings, while ids, counts and states are ints. Unlike the types in
 * MyOrderResponseBean, neither type here implements Serializable.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 订单详情response
 */

public class OrderDetailResponseBean extends BaseResponseBean {

    public OrderDetailBean data;

    public static class OrderDetailBean {


        public String mobile;
        /**
         * Boxed Long, so it can be null, whereas remainingTime below is a primitive long that
         * defaults to 0.
         */
        public Long createTime;//具体时间

        public String addressInfo;
        public String logisticsName;
        public String addressAll;
        public String logisticsNumber;
        public String name;
        /**
         * isLogistics is an int, not a boolean, so any check on it compares numbers.
         */
        public int isLogistics;
        public String moneyOrderString;
        public String moneyProductString;
        public String courier;
        public int logisticsId;
        public String orderSn;
        public int orderState;
        public String moneyLogisticsString;
        public int id;
        public String addArea;
        public long remainingTime;
        public boolean isShowBackAndExchange;

        public List<OrderProductBean> orderProductList;

        public static class OrderProductBean {

            public String productLeadLittle;
            public int backNumber;
            public String moneyPriceString;
            public String productName;
            public String normName;
            public int id;
            public int productId;
            public int productGoodsId;
            public int number;
            public int ordersId;
            public int exchangeNumber;

        }
    }
}
