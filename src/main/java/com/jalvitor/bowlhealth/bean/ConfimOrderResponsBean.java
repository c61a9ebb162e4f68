/*
 * Describes an order awaiting confirmation. data holds price totals as strings, the courier
 * choice, a cartList of cart lines and the delivery address. Each cart line pairs a product with
 * the chosen productGoods variant, which carries the price, images and spec.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 确认订单响应实体类
 */

public class ConfimOrderResponsBean extends BaseResponseBean {
    public static class ConfimOrderDataBean{
        /**
         * All money totals are String, so sums need parsing first.
         */
        public String allMoney;
        public String amount;
        public String desPrice;
        public String freight;
        public String fullPrice;
        public String hasFull;
        public String courier; //配送方式/**  快递/物流  2：自提  3：平台送*/

        public static class ConfimOrderBean{
            public String currAmount;

            public static class ProductBean{
                public String name1;
                public String name2;
                public int id;
            }
            public ProductBean product;

            public static class ProductGoodsBean{

                public int id;
                public int productId;
                public int number;
                public String price;
                public String images;
                public String normName;
                public String normAttrId;


            }
            public ProductGoodsBean productGoods;
        }
        public List<ConfimOrderBean> cartList;
        public MemberAddressBean memberAddress;
    }
    /**
     * Declared beside ConfimOrderDataBean rather than inside it, so its name is
     * ConfimOrderResponsBean.MemberAddressBean.
     */
    public static class MemberAddressBean{
        public String memberName;
        public String mobile;
        public String addArea;
        public String addAll;
        public String addressInfo;
        public int id;

    }
    public ConfimOrderDataBean data;
}
