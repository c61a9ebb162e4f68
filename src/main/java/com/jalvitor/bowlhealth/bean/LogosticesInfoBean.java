/*
 * Holds a shipment's name, latest state and number, plus a list of tracking entries that each have
 * content, state and creation time as strings.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 物流信息
 */

public class LogosticesInfoBean extends BaseResponseBean {


    public LogiscsBean data;

    public static class LogiscsBean {

        public String logisticsName;

        public String newState;

        public String logisticsNumber;

        public List<LogisticsListBean> logisticsList;

        public static class LogisticsListBean {

            public String content;

            public String state;
            public String createTime;

        }
    }
}
