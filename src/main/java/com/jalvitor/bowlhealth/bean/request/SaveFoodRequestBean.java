/*
 * Request wrapping food entries, each a nutrient id with a unit id, unit name and unit number, all
 * as strings.
 */
package com.jalvitor.bowlhealth.bean.request;

import java.util.List;

public class SaveFoodRequestBean {

    public List<SaveFoodBean> data;

    public static final class SaveFoodBean {

        public String unitNumber;
        public String nutrientId;
        public String unitName;
        public String unitId;
    }
}
