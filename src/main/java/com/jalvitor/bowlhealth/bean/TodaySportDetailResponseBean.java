/*
 * Holds the today-sport detail screen: plan progress (start time, current, total and remaining
 * days, plan type), energy-gap text and colour, plus three nested groups. ShareInfoBean carries
 * the share title, intro, image and link; EatCommandBean gives protein, carbohydrate and fat
 * guidance; SportCommandBean groups the warm-up, stretch, aerobic, with-equipment and
 * without-equipment sections. Every value is a String except the int difficult.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
    功能　今日运动信息详情界面数据
 */
public class TodaySportDetailResponseBean extends BaseResponseBean {

    public TodaySportDetailBean data;

    public static final class TodaySportDetailBean {
        public String punch;// 打卡文案
        public String energyGap;// 热量差值
        public String planStartTime;// 计划开始时间
        public String nowDay;// 当前日期
        public String totalDay;// 总共天数
        public String surplusDay;// 剩余天数
        public String planType;// 推荐类型 1体育 2 自定义
        public String energyGapColor;// 热量差值 颜色
        public String nowEnergyGap;// 当前摄入卡路里

        public ShareInfoBean shareInfo;
        public EatCommandBean eatCommand;
        public SportCommandBean sportCommand;

        public static final class ShareInfoBean {
           public String title;// 分享标题
           public String intro;// 分享描述
           public String imgUrl;// 分享图片
           public String shareUrl;// 分享url
        }

        public static final class EatCommandBean {
           public String proWeight;// 蛋白质指令
           public String choWeight;// 碳水化合物
           public String fatWeight;// 脂肪建议
        }

        public static final class SportCommandBean {
           public WarmupBean warmup;// 预热
           /**
            * stretch reuses WarmupBean, so the warm-up and stretch sections share the icon,
            * description and time-length fields.
            */
           public WarmupBean stretch;// 拉升活动
           public AerobicExerciseBean aerobicExercise;// 有氧运动
           public InstrumentMovementBean instrumentMovement;// 有器件运动
           /**
            * nonDeviceMovement reuses InstrumentMovementBean, so the with-equipment and
            * without-equipment sections have the same shape.
            */
           public InstrumentMovementBean nonDeviceMovement; // 无器件运动


           public static final class WarmupBean {
              public String icon;// 运动的icon 返回值a01 然后替换名称再来使用
              public String discript;// 运动描述
              public String timeLength;// 运动锻炼时长 转成秒
           }

            public static final class AerobicExerciseBean {
               public String tips;// 建议
               public String discript;// 提示
               /**
                * Spelled timeLenght here but timeLength in WarmupBean, so code that reads
                * durations must use each class's own spelling.
                */
               public String timeLenght;// 运动锻炼时长 转成秒
               public List<Sport> list;

                public static final class Sport {
                   public String icon;//有氧运动icon
                   public String sportName;//运动名称
                }
            }

            public static final class InstrumentMovementBean {
               public String tips;// 锻炼建议
               public String group;// 锻炼组数
                public String groupNum;// 锻炼次数
                public int difficult; //难易度 5颗星
                public String trainingSite;// 训练场地
                /**
                 * Reuses AerobicExerciseBean.Sport, so equipment exercises are listed with the
                 * same icon and name pair as aerobic ones.
                 */
                public List<AerobicExerciseBean.Sport> list;
            }
        }
    }
}
