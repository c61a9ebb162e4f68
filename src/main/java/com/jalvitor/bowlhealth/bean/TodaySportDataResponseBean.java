/*
 * Holds today's sport records: the total calories and one row per sport with its current
 * unit-consumption id and count, per-unit energy, picture and the list of units it offers. Each
 * MuConsumeListBean describes one unit with its calories, its maximum and an editable flag.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
    功能　今天的运动数据返回生物bean类
 */
public class TodaySportDataResponseBean extends  BaseResponseBean {

    public TodaySportDataBean data;

    public static final class TodaySportDataBean {
        public String costEnergyConsume;//消耗的营养
        public List<SportRowsList> rows;

        /**
         * Counts and energies here are Strings, so arithmetic such as count times per-unit energy
         * needs parsing first.
         */
        public static final class SportRowsList {
            public String id;
            public String muConsumeId;//当前运动的默认单位消耗id "15
            public String muConsumeNum;//当前单位的个数  "1",
            public String sportId;//"2",
            public String sportMuName;//对应运动单位对应的单数
            public String sportName;

            public String personEnergyConsume;//每个单位消耗的能量
            public String sportPic;//运动的图片
            public List<MuConsumeListBean> muConsumeList;

            public static final class MuConsumeListBean {
               public String muConsumeId;//对应的消耗能量id
               public String sportMuName;//运动单位的名称
               public String measureType;//单位的类型 0 可编辑 1 不可编辑
               public String sportKcal;//消耗人对应的卡路里
               public String sportMuMax;// 单位对应的最大值
            }
        }
    }
}
