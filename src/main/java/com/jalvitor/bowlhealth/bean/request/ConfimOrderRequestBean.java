/*
 * Nested order-confirmation request: one address id plus a list of goods, each a good id and a
 * quantity.
 */
package com.jalvitor.bowlhealth.bean.request;

import java.util.List;

public class ConfimOrderRequestBean {

    public ConfimBean goods;

    public static class ConfimBean{
        public String memberAddressId;
        public List<ConfimOrderBean> goodList;

        public static class ConfimOrderBean{
            public int goodId;
            public int number;
        }
    }
}
