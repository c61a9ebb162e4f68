/*
 * Holds a list of chosen products plus an id and an image path. In the product type, originalPrice
 * and productGoodsId are private and reached only through getters and setters, while the other
 * fields are public. The setters store the given value with no checks.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 提交申请信息后退货列表response
 */

public class ReaturedListResponseBean extends BaseResponseBean {

    public ReaturedListBean data;

    public static class ReaturedListBean {
        public List<ChoiceProductListBean> choiceProductList;
        public int id;
        public String imagePath;

        public static class ChoiceProductListBean {
            public String name1;
            public String name2;
            private String originalPrice;
            public String price;
            public int id;
            public String productMiddle;
            private String productGoodsId;
            public int productId;

            /**
             * Returns the stored original price as it was set, or null if nothing has set it.
             */
            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getProductGoodsId() {
                return productGoodsId;
            }

            public void setProductGoodsId(String productGoodsId) {
                this.productGoodsId = productGoodsId;
            }
        }
    }
}
