/*
 * Holds today's sport detail figures: weekly and monthly sums with their descriptions, and text
 * that converts the burned energy into snack, food, distance and gas equivalents.
 */
package com.jalvitor.bowlhealth.bean;

/**
    功能　今日运动详情数据请求bean
 */
public class TodaySportDetailDataResponseBean extends BaseResponseBean {

    public TodaySportDetailDataBean data;

    public static final class TodaySportDetailDataBean {
        public String wewkDes;//周消耗描述
        public String monthDes;//月消耗描述
        public String weekSum;//周消耗量
        public String monthSum;//月消耗
        public String heatNumber;//相当于零食
        public String heatToFoodStr;//热量换算成食物的描述
        public String distanceStr;//距离描述
        public String gasNumberStr;//燃气换算描述
    }
}
