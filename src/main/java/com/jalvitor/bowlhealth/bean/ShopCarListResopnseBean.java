/*
 * Models the shopping-cart list response: the inherited BaseResponseBean fields plus a DataBean
 * holding the cart total, a full-reduction amount and one CartListBean per cart line. The fields
 * shown in the sample payload are private behind getters and setters, while the extra per-line
 * fields are public and read or written directly, so callers mix both styles. Values such as
 * amount and price are Strings, as the sample shows, and must be parsed before any arithmetic.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 功能　商城购物车列表数据请求返回的bean类
 */
public class ShopCarListResopnseBean extends BaseResponseBean {

    /**
     * data : {"amount":"100","cartList":[{"cartId":1,"name1":"名称","imagePath":"图片","price":"13","normName":"规格","number":100}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Cart payload: amount arrives as a String such as "100", while fullReduction is a public
     * double that stays 0.0 until it is assigned.
     */
    public static class DataBean {
        /**
         * amount : 100
         * cartList : [{"cartId":1,"name1":"名称","imagePath":"图片","price":"13","normName":"规格","number":100}]
         */

        private String amount;
        /**
         * Stays null until it is set, so code that iterates the cart lines must guard against a
         * missing list.
         */
        private List<CartListBean> cartList;
        public double fullReduction;//商城满减金额

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public List<CartListBean> getCartList() {
            return cartList;
        }

        public void setCartList(List<CartListBean> cartList) {
            this.cartList = cartList;
        }

        /**
         * One cart line. cartId, name1, imagePath, price, normName and number are reached only
         * through accessors; the public fields below have no accessors and keep Java defaults (0,
         * false) until assigned.
         */
        public static class CartListBean {
            /**
             * cartId : 1
             * name1 : 名称
             * imagePath : 图片
             * price : 13
             * normName : 规格
             * number : 100
             */

            private int cartId;//商品的购物车id
            private String name1;//商品名称，我用这个字段来去展示购物车中的商品的名称
            private String imagePath;//商品规格中的图片，展示规格图片我用的是这个字段下面的imagePath字段
            private String price;//商品的价格，我用这个规格的value字段展示规格的价格(规格的value字段)
            private String normName;//规格的名称,我展示规格名称用的是这个字段（规格的name字段）
            private int number;//商品的个数，加加减减按钮中间的数据显示的是这个字段

            public int productStock;//商品的总得库存
            public int productId;//规格的id 服务器需要规格的id
            public int originNumber;//用户这个商品已经购买了的个数
            public boolean isSelectProduct;//当前商品是否已经被选择
            public int status;//商品上下架状态 1 上架 0 下架
            public int isFull;// 满减限时状态 0 不共享 1 共享
            public int productGoodId;//商品id//用户编辑的情况进行点击商品的时候 获取商品id传入用来查询商品详情不然会出现错误

            public int getCartId() {
                return cartId;
            }

            public void setCartId(int cartId) {
                this.cartId = cartId;
            }

            public String getName1() {
                return name1;
            }

            public void setName1(String name1) {
                this.name1 = name1;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            /**
             * The accessor pair for the price field is spelled Praice, so callers must use
             * getPraice and setPraice; the value is a String such as "13".
             */
            public String getPraice() {
                return price;
            }

            public void setPraice(String price) {
                this.price = price;
            }

            public String getNormName() {
                return normName;
            }

            public void setNormName(String normName) {
                this.normName = normName;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }
    }
}
