/*
 * Holds a page of stress-relief articles: a total count and rows with title, content, image, like
 * flag and collection count, all as Strings. Every nesting level implements Serializable, so the
 * whole object graph can be serialized together.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
    功能 获取压力关爱数据列表
 */
public class StressRelieverListResponsBean extends BaseResponseBean implements Serializable {

    public StressRelieverListBean data;

    public static final class StressRelieverListBean implements Serializable {
        public String total;//总共的数量
        public List<StressRelieverBean> rows;

        public static final class StressRelieverBean implements Serializable {
            public String id;//压力舒缓id
            public String isLike;//当前用户是否已经收藏 1 收藏 0 没有
            public String tipsContent;//压力舒缓文章
            public String tipsImage;//压力舒缓文章图片
            public String tipsTitle;//压力舒缓标题
            public String collectionCount;//收藏人数
        }
    }
}
