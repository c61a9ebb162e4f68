/*
 * Holds a list of products with price, image, int stock, two names, and productMiddle and
 * productLittle strings. As in SearchShopResultResponseBean, originalPrice and productGoodsId are
 * private and exposed only through plain getters and setters that store values unchanged.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 二级分类下的商品response
 */
public class SecondClassfyShopBean extends BaseResponseBean {
    public List<SecondClassBean> data;

    public static class SecondClassBean {
        public String price;
        public String masterImg;
        public int productStock;
        public String name1;
        public String name2;
        public int id;
        public String productMiddle;
        public String productLittle;
        private String originalPrice;
        private String productGoodsId;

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
