/*
 * Wraps a video list whose element type is ThumbsupListBean, nested inside
 * MyCollectVideoResponsBean.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 更多专辑页面response
 */

public class MoreAlbumListResponseBean extends BaseResponseBean {


    public MoreAlbumListBean data;

    public static final class MoreAlbumListBean {

        public List<MyCollectVideoResponsBean.MyCollectVideoBean.ThumbsupListBean> vedioList;

    }
}
