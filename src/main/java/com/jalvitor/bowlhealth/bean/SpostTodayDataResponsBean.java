/*
 * Holds today's sport totals, the calories already burned and still needed, both as Strings, plus
 * one row per recorded sport with its category, unit, time, energy and icon.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
    功能　今日运动数据
 */
public class SpostTodayDataResponsBean extends BaseResponseBean {

    public SportTodatDataBean data;

    public static final class SportTodatDataBean {
        public String costEnergyConsume;//已消耗卡路里
        public String needEnergyConsume;//需要消耗卡路里
        public List<SportTodatBean> rows;

        public static final class SportTodatBean {
           public String sportName;//运动名
           public String cateId;//大类id
           public String sportId;//运动id
           public String unit;//单位
           public String sportTime;//时间单位
           public String energyConsume;//消耗能量
           public String icon;// 运动图标
        }
    }
}
