/*
 * Holds a fat-change summary string, a recent-month change string and a list of dated fat-change
 * entries, all public string fields with no logic.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 历史减脂页面response
 */

public class HistoryBurnFatResponseBean extends BaseResponseBean {

    public HistoryBurnFatBean data;

    public static final class HistoryBurnFatBean {

        public String changDes;
        public String recentMonthFatChange;
        public List<FatChangeListBean> fatChangeList;

        public static final class FatChangeListBean {

            public String fatChangeNumber;
            public String fatChangeDate;

        }
    }
}
