/*
 * Parsed product detail. It and every nested bean are Serializable, so the whole detail can be
 * written with Java serialization, for example into an Intent or Bundle. normList describes the
 * choosable specifications and the ids of their attributes. productGoodsList lists the sellable
 * goods; each names its attribute ids in normAttrId and carries its own price, stock and images.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情响应实体类
 */

public class ProductDetailBean extends BaseResponseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name1;//商品名
        private String name2;//商品描述
        private String price;//现金价
        private String shareUrl;
        private int cartNumber;//购物车中的数量
        public String masterImg;
        /**
         * A yes/no flag for the whole product, unlike the int productStock of each goods entry.
         */
        public boolean productStock;//是否有库存
        public List<ProductDescriptionListBean> productDescriptionList;
        private List<String> productLeadPicList;
        private List<NormListBean> normList;
        private List<ProductGoodsListBean> productGoodsList;

        public String getName1() {
            return name1;
        }

        public String getName2() {
            return name2;
        }

        /**
         * Returns the price field despite the spelling of the method name.
         */
        public String getPraice() {
            return price;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getCartNumber() {
            return cartNumber;
        }

        /**
         * The only setter in this bean, so the held cart count can change without a new response.
         */
        public void setCartNumber(int cartNumber) {
            this.cartNumber = cartNumber;
        }

        public List<String> getProductLeadPicList() {
            return productLeadPicList;
        }

        public List<NormListBean> getNormList() {
            return normList;
        }

        public List<ProductGoodsListBean> getProductGoodsList() {
            return productGoodsList;
        }

        public static class ProductDescriptionListBean implements Serializable {
            public String imagePath;
            public int imageWidth;
            public int imageHeight;
        }

        /**
         * 规格，如 颜色
         */
        public static class NormListBean implements Serializable {
            private String name;
            private List<AttrListBean> attrList;

            public String getName() {
                return name;
            }

            public List<AttrListBean> getAttrList() {
                return attrList;
            }

            public static class AttrListBean implements Serializable {
                /**
                 * This id is what appears inside a goods entry's normAttrId.
                 */
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * normAttrId is the comma-joined attrList ids of the goods, e.g. "3,7".
         */
        public static class ProductGoodsListBean implements Serializable {
            private int id;
            private int productId;
            private String normAttrId;
            private String images;
            private String price;
            /**
             * Stock of this one goods entry, separate from the product-wide boolean productStock.
             */
            private int productStock;

            public int getId() {
                return id;
            }

            public int getProductId() {
                return productId;
            }

            public String getNormAttrId() {
                return normAttrId;
            }

            public String getImages() {
                return images;
            }

            public String getPrice() {
                return price;
            }

            public int getProductStock() {
                return productStock;
            }
        }
    }
}
