package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 计划列表页面response
 */

public class PlanListResponseBean extends BaseResponseBean {


    public List<PlanBean> data;

    public static final class PlanBean {

        /**
         * Codes are strings, so compare with "1".equals(status).
         */
        public String status;//1完成 2未完成 3放弃
        public String target;//目标重量
        public String id;//计划ID
        public String createTime;//创建时间

    }
}
