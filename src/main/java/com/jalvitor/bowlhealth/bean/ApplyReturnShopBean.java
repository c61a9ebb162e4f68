/*
 * Holds in data the products offered for return. It does not extend BaseResponseBean, so it has no
 * code or msg.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyReturnShopBean implements Serializable {
    public List<ApplyReturnShop> data;

    /**
     * Serializable as well, since serializing the outer bean also writes each list element.
     */
    public static class ApplyReturnShop implements Serializable {
        public int id;
        public int backNumber;
        public int productId;
        public String moneyPriceString;
        public int productGoodsId;
        public String normName;
        public String productLeadLittle;
        public int exchangeNumber;
        public int ordersId;
        public int number;
        public String productName;


    }
}
