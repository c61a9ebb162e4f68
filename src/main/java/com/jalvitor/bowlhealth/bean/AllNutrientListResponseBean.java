/*
 * Holds a list of nutrient entries in data, each with text values for share, intake, requirement
 * and unit, plus a boolean isAnimationFinish flag that defaults to false.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 全部营养素响应实体类
 */

public class AllNutrientListResponseBean extends BaseResponseBean {
    public static final class AllNutrientListBean{
        public String name ;
        public String percentage ;
        public String intake ;
        public String requirement ;
        public String unitName ;
        public boolean isAnimationFinish ;
    }
    public List<AllNutrientListBean> data ;
}
