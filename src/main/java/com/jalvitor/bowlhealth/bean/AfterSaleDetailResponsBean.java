/*
 * Carries the detail of one after-sale request. The payload sits in data, next to the code and msg
 * fields inherited from BaseResponseBean. It holds both single-product fields and a productList of
 * per-product entries.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 售后详情响应实体类
 */

public class AfterSaleDetailResponsBean extends BaseResponseBean {
    public static class AfterSaleDetailBean{
        public int id ;
        public String question ;  //问题
        public String orderSn ;   //订单编号
        public String refundSn ;  //退款编号
        public String backMoneyStr ;  //退款积分或者积分折抵
        public String backMoneyPath ;  //退款积分或者积分折抵图片
        public String moneyLogisticsStr ;  //物流
        public String receiveName ;  //收货人
        public String receiveMobile ;   //联系方式
        public String receiveAddress ; //收货地址
        public String imagePath ;    //商品图片
        public String name1 ;  //商品名称
        public String normName ;  //属性名，规格参数
        public String buyNumber ;  //购买数量
        public String price ;   //价格
        /**
         * Boxed Long, so an unset time stays null rather than 0, and unboxing it directly throws
         * NullPointerException; updateTime below behaves the same way.
         */
        public Long createTime ;   //下单时间
        public Long updateTime ;  //退款时间
        public String stateName ;    //状态

        public int state;
        public int stateMoney;
        public int stateReturn;


        public int status ;

        public List<ProductListBean> productList ;
        /**
         * Per-product entry with the same image, name, spec, quantity and price fields as the
         * top-level bean.
         */
        public static class ProductListBean{
            public int id ;
            public String imagePath ;
            public String name1 ;
            public String normName ;
            public String buyNumber ;
            public String price ;
        }

    }

    public AfterSaleDetailBean data ;

}
