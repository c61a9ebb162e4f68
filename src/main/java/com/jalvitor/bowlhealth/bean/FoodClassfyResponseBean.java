/*
 * Holds in data a nutrientFoodSortList of food categories, each with an int id, a name and two
 * picture strings, sortPic and sortPicA.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 食物分类网络响应实体类
 */

public class FoodClassfyResponseBean extends BaseResponseBean {
     public static final class FoodClassfyBean{
         public static final class NutrientFoodSortListBean{
             public int id ;
             public String sortName ;
             public String sortPic ;
             public String sortPicA ;
         }
         public List<NutrientFoodSortListBean> nutrientFoodSortList ;
     }
     public FoodClassfyBean data ;
}
