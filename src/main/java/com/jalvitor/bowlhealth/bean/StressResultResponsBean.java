/*
 * Holds a stress test result, with conclusion, level, score and the interval until the next test
 * all as Strings, plus a KnowledgeBean that links one knowledge-base article by id, title, content
 * and image.
 */
package com.jalvitor.bowlhealth.bean;

/**
    功能　压力测试结果bean类
 */
public class StressResultResponsBean extends BaseResponseBean {

    public StressResultBean data;

    public static final class StressResultBean {
       public String conclusion;//压力测试结论
       public String conclusionType;//测试等级
       public String  score;//测试分数
       public String  needTest;//下次测试时间间隔
       public KnowledgeBean knowledge;//关联知识库

        public static final class KnowledgeBean {
           public String id;//知识库id
           public String tipsContent;//知识库内容
           public String tipsImage;//知识库图片
           public String tipsTitle;//知识库标题
        }
    }
}
