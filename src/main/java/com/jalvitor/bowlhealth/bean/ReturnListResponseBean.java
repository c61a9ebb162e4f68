/*
 * Holds a list of returned-product entries with order, product, quantity, money and state fields.
 * State is split across two ints, stateMoney and stateReturn, plus a stateName string. backMoney
 * and price are strings, while buyNumber and number are separate int counts.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 提交申请信息后退货列表response
 */

public class ReturnListResponseBean extends BaseResponseBean {

    public ReturnListBean data;

    public static class ReturnListBean {
        public List<ProductBackListBean> productBackList;

        public static class ProductBackListBean {
            public String normName;
            public int buyNumber;
            public String backMoney;
            public int stateMoney;
            public String price;
            public int id;
            public int stateReturn;
            public String imagePath;
            public int productId;
            public int orderId;
            public String productName;
            public int orderProductId;
            public String stateName;
            public String orderSn;
            public int number;
            public String question;

        }
    }
}
