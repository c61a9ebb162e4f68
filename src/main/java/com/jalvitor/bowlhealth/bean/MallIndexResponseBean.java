/*
 * Holds the parsed mall home page response. MallFragment fills the page only when code is 200 and
 * data is non-null, and it treats each list and the special as possibly null.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 商城首页响应实体类
 */

public class MallIndexResponseBean extends BaseResponseBean {

    /**
     * May be null; callers check it before use.
     */
    public DataBean data;

    public static class DataBean {
        public List<BannerListBean> bannerList;//轮播图
        public List<CateListBean> cateList;//分类入口，点击进入 FeaturedActivity(name, cartId)
        public List<PresaleListBean> presaleList;//预售，首页展示前两个
        public MoreSpecialListResopnseBean.DataBean special;//专题，与更多专题列表的条目相同
        public List<RecommendedListBean> hotSellList;//热卖
        public List<RecommendedListBean> recommendedList;//推荐

        public static class BannerListBean {
            /**
             * Banner entries keep list order, so a click on banner page i opens the product of
             * entry i.
             */
            public String pic;
            /**
             * Sent as the int "productId" extra to ProductDetailActivity when its banner page is
             * clicked.
             */
            public int productId;
        }

        public static class CateListBean {
            /**
             * Sent as the "cartId" extra when the category is opened.
             */
            public int id;
            public String name;
            public String pic;
        }

        public static class PresaleListBean {
            public int id;
            public String masterImg;
            public String name1;
            public String name2;
            /**
             * Shown as received; prices are kept as server strings and never parsed here.
             */
            public String price;
        }

        /**
         * id is the product id, sent as the int "productId" extra to ProductDetailActivity.
         */
        public static class RecommendedListBean {
            private int id;
            private String imagePath;
            private String name1;
            private String name2;
            private String price;
            private String originalPrice;
            private String productGoodsId;
            private int productStock;

            public int getId() {
                return id;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getName1() {
                return name1;
            }

            public String getName2() {
                return name2;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getProductGoodsId() {
                return productGoodsId;
            }

            public int getProductStock() {
                return productStock;
            }
        }
    }
}
