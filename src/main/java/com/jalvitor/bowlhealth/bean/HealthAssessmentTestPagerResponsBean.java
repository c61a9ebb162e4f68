/*
 * Holds the questions of a test in data. Each question keeps its options and two fields,
 * isSelectAnswer and selectAnswerPosition, for the chosen answer.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 *  测试题网络响应实体类
 */

public class HealthAssessmentTestPagerResponsBean extends BaseResponseBean {
    public static final class HealthAssessmentTestPagerBean{
        public String estimateId ;
        public String id ;
        public String orderNum ;
        public String questionName ;
        public String questionType ;
        public String status ;
        public boolean isSelectAnswer = false ;//是否选择了答案
        public int selectAnswerPosition ;
        public static final class OptionListBean{
            public String optionContent ;
            public int optionScore ;
            public String optionType ;
            /**
             * Starts at -1 so an option whose place was never set is told apart from index 0.
             */
            public int optionsPosition = -1 ;//记录选项的位置
        }
        public List<OptionListBean> optionList ;
    }
    public List<HealthAssessmentTestPagerBean> data ;
}
