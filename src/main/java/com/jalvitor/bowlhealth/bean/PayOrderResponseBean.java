/*
 * Holds two groups of payment fields in one object, all strings. The unprefixed group has app id,
 * partner, prepay id, package, nonce, timestamp and sign; the second group is prefixed with
 * alipay.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * @Description 商品下单response
 */

public class PayOrderResponseBean extends BaseResponseBean {


    public PayOrderBean data;

    public static class PayOrderBean {

        public String appid;//公众账号ID
        public String partnerid;//商户号
        public String alipayRsaPrivateKey;
        public String prepayid;//预支付交易会话ID
        public String packageValue;// 扩展字段 暂填写固定值Sign=WXPay
        public String noncestr;//随机字符串，不长于32位
        public String timestamp;//时间戳
        public String sign;//签名
        public String alipayAppid;
        public String alipayPid;
        public String alipayOrder;

    }
}
