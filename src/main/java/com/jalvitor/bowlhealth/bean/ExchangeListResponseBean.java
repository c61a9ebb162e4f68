/*
 * Holds in data a single wrapper whose productExchangeList lists after-sale exchange and return
 * records, so callers reach the records through data.productExchangeList rather than a list in
 * data.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 售后列表响应实体类
 */

public class ExchangeListResponseBean extends BaseResponseBean {
    public static class ExchangeListBean{
        public List<ProductExchangeListBean> productExchangeList;
       public static class ProductExchangeListBean {
            public int id;
            public int orderId;//订单id
            public String orderSn;//订单编号
            public String stateName;//状态
            public int orderProductId;//退、换货商品订单id
            public int productId;//退、换货商品id
            public int state;
            public int stateMoney;//退款状态  -1未退款   1已退款
            public int stateReturn;//退货状态   -1未退货|1已退货
            public int buyNumber;//退、换货数量
            public String productName;//商品名称
            public String normName;//规格
            public String question;//退、收货原因
            public int number;//数量
            /**
             * price and backMoney are String while the counts are int, so money values need
             * parsing before arithmetic.
             */
            public String price;//金额
            public String backMoney;//退、换货金额/积分
            public String imagePath;//商品图片
        }
    }
    public ExchangeListBean data;
}
