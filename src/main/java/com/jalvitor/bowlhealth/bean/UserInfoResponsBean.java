package com.jalvitor.bowlhealth.bean;

/**
 * 功能　查询当前用户的健康档案
 */
public class UserInfoResponsBean extends BaseResponseBean {

    public UserinfoBean data;

    /**
     * Every profile value, height and weight included, is a string and must be parsed before
     * calculation.
     */
    public static final class UserinfoBean {
        public String  sex;// 性别
        public String  occupation;// 职业
        public String  height;// 身高
        public String  weight;// 体重
        public String  birthday;// 生日
        public String  pressureRating;// 压力分
        public String  sportFrequency;// 运动频率
        public String  sleepQuality;// 睡眠类型
    }
}
