/*
 * Carries an order id and a trade state string, whose possible values are listed in the comment
 * above that field. There is no logic.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * @Description 查询订单是否支付成功response
 */

public class PayOrderReslultResponseBean extends BaseResponseBean {


    public PayOrderReslultBean data;

    public static class PayOrderReslultBean {

        //TRADE_SUCCESS（交易成功），TRADE_CLOSED（未付款交易超时关闭，或支付完成后全额退款），TRADE_FINISHED（交易结束，
        //不可退款），WAIT_BUYER_PAY（交易创建，等待买家付款）

        public String tradeState;

        public String orderId;

    }
}
