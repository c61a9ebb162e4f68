/*
 * Holds stress-assessment questions: a total and rows of questions, each with its option list.
 * Besides the server fields, each question carries isSelectAnswer and selectAnswerPosition, and
 * each option carries optionsPosition, which starts at -1 for no selection, so selection state is
 * kept on the same objects. StressReliver is nested inside StressReliverListBean, and every level
 * is Serializable.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
    功能　获取压力关爱统计问题
 */
public class StressReliverResponsBean extends BaseResponseBean implements Serializable {

    public StressReliverBean data;

    public static final class StressReliverBean implements Serializable{
        public String total;//总共的个数
        public List<StressReliverListBean> rows;


        public static final class StressReliverListBean implements Serializable{
           public String id;//问题id
           public String topicName;//问题名称
           public String topicPicName;//问题图标
           public String topicType;//问题类型
           public List<StressReliver> optionsList;//压力缓解具体问题列表

        public boolean isSelectAnswer;//该问题是否已经回答
        public int selectAnswerPosition;//选择的是哪一条

        public static final class StressReliver implements Serializable{
            public String id;//选项id
            public String optionsType;//选项类型 1img 2文字
            public String optionsContent;//选项内容
            public String optionsScore;//选项分值
            public int optionsPosition=-1;//选择对应item的位置 -1 表示没有选中
        }
    }
}
}
