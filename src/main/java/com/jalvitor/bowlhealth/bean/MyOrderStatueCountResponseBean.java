/*
 * Holds four int counts keyed by order state numbers 1, 3, 4 and 5; there is no field for state 2.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * @Description 我的订单不同状态的订单数量response
 */

public class MyOrderStatueCountResponseBean extends BaseResponseBean {


    public MyOrderStatueCountBean data;

    public static final class MyOrderStatueCountBean {

        public int orderState5;
        public int orderState1;
        public int orderState4;
        public int orderState3;

    }
}
