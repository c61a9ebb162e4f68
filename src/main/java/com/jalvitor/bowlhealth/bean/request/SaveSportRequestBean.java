/*
 * Request wrapping sport entries, each a sport id and name with a consume id and consume number,
 * all as strings.
 */
package com.jalvitor.bowlhealth.bean.request;

import java.util.List;

public class SaveSportRequestBean {

    public List<SaveSportBean> data;

    public static final class SaveSportBean {

        public String muConsumeId;
        public String muConsumeNum;
        public String sportId;
        public String sportMuName;
    }
}
