package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
    功能　展示用户已经添加的食物列表
 */
public class ShowHasAddFoodListBean {

    /**
     * Plain holder with no parent class. Every value, quantities and calories included, is a
     * string and must be parsed before use.
     */
    public String foodName;//食物名称
    public String foodUnitName;//单位名称
    public String foodUnitNum;//添加的单位个数
    public String foodId;//用来查询用户食物数据库的id
    public String foodImage;//食物的图片名称
    public String foodKcal;//当前单位对应的卡路里
    public String unitType;//当前单元对应的单位类型
    public List<String> tags;//食物标签列表
    public String conversion;//当前单位对应的换算数量
    public String unitId;//服务器食物的单位id
}
