/*
 * Holds a list of product search results with names, prices, image path, stock and id.
 * originalPrice and productGoodsId are private with getter and setter pairs, while the other
 * fields are public. productStock is an int that reads 0 when not set.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 搜索商品response
 */

public class SearchShopResultResponseBean extends BaseResponseBean {


    public List<SearchResultBean> data;

    public static class SearchResultBean {
        public String name1;
        public String name2;
        private String originalPrice;
        public String price;
        public String imagePath;
        public int productStock;
        public int id;
        private String productGoodsId ;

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
