/*
 * Holds today's diet screen data: the total intake, then for each of four meals (cina breakfast,
 * pranz lunch, masa dinner, mic snack) an energy value, a suggestion and a food list. Every meal
 * except masa also has a Much difference field; masa has none. Each list holds TodayFoodBean
 * entries giving a food's name, energy, nutrient id, icon, unit name, unit count and unit id, all
 * as Strings.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
    功能　饮食界面数据请求Bean类
 */
public class TodayFoodDataResponsBean  extends BaseResponseBean{

    public TodayFoodRespoonseBean data;

    public static final class TodayFoodRespoonseBean {
       public String costEnergyConsume;//今日摄入总热量
       public String cinaEnergyConsume;//早要求提供热量
       public String cinaMuch;//早餐实际能量差值
       public String cinaSuggest;//早餐建议
       public String pranzEnergyConsume;//中餐的的能量消耗
       public String pranzMuch;//中餐的的能量实际差值
       public String pranzSuggest;//中餐的建议
       public String masaEnergyConsume;//晚餐的能量消耗
       public String masaSuggest;//晚餐的的建议
       public String micEnergyConsume;//加餐的能量消耗
       public String micMuch;//加餐的实际能量差值
       public String micSuggest;//加餐的建议
       public List<TodayFoodBean> cinaList;
       public List<TodayFoodBean> pranzList;
       public List<TodayFoodBean> masaList;
       public List<TodayFoodBean> micList;

        public static final class TodayFoodBean {
           public String name; //食物名称
           public String energyConsume; //能量消耗
           public String nutrientId;//营养id
           public String icon;//营养图标
           public String unitName;//营养具体单位
           public String unitNumber;//单位个数
           public String nutrientUnitId;//单位id
        }
    }
}
