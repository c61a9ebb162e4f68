package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
    功能　运动详情
 */
public class SportDetailResponseBean extends BaseResponseBean {

    public SportDetailBean data;

    public static final class SportDetailBean {
        public List<SportBean> rows;

        public static final class SportBean {
           public String dataId;//搜索内容
           public String icon;//当前运动的不同单位替换icon
           public String sportId;//当前运动的id
           public String sportName;//当前运动的名称
           public String perEngrgy;//当前单位对应的卡路里
           public String type;//当前运动类型 0 单位时间 时间可编辑 1 不可编辑
           /**
            * A float that defaults to 0. It is separate from the string sportTime, and nothing in
            * this class keeps the two in step.
            */
           public float selectSportTime;//选中的运动时间
           public String sportTime;//用户选中的时间
           public String energyConsume;//当前选中的运动能量
        }
    }
}
