/*
 * Holds a list of refund records in data, each with its order, refund numbers, amount, status and
 * the products it covers.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 退款列表响应实体类
 */

public class BackMoneyListResponseBean extends BaseResponseBean {
    public static class BackMoneyBean{

        public int id;
        public int orderID;
        public String orderSn;
        public String refundSn;
        public String backMoney;
        public int status;
        public String stateName;
        public List<ProductListBean> productList;
       public static class ProductListBean{

            public int id;

            public String normIds;
            public String price;
            public int state;
            public String name1;
            public String imagePath;
            /**
             * An int here, unlike the String buyNumber in AfterSaleDetailResponsBean, so code
             * handling both product types must convert.
             */
            public int buyNumber;
            public String normName;

        }
    }

    public List<BackMoneyBean> data;
}
