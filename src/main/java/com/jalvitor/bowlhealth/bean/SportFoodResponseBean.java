package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 *    功能　运动界面 今日数据
 */
public class SportFoodResponseBean extends BaseResponseBean {

    public SportFoodBean data;

    public static final class SportFoodBean {
        public List<DataListBean> dataList;//用户的运动列表
        /**
         * Kept as a list even though it holds today's steps. Each entry's memberStep reads 0 when
         * not filled.
         */
        public List<StepslistBean> stepslist;//今天的运动步数

        public static final class DataListBean {
            public String id;//运动的数据id ：50
            public String sportId;//运动的id : 调用删除运动接口zoom，类型：String
            public String sportName;//运动的名称 : 走楼梯，
            public String sportPic;//运动的图片
            public String personEnergyConsume;//每单位消耗
            public String energyConsume;//总的消耗
            public String sportTime;// 运动时间 每个运动的可选参数由接口返回
            public String type;// 运动类型 0 可编辑 1 不可编辑
            /**
             * A float that defaults to 0. It is separate from the string sportTime above.
             */
            public float selectSportTime;//用户选中的时间
        }

        public static final class StepslistBean {
            public int memberStep;//今日运动步数
            public String time;// 更新时间
        }
    }
}
