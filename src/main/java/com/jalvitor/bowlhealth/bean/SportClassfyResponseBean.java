/*
 * Holds the list of sport categories, each with a name, selected and unselected images and an
 * integer id.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
    功能　运动大类
 */
public class SportClassfyResponseBean extends BaseResponseBean {

    public List<SportClassfyBean> data;

    public static final class SportClassfyBean {
       public String sortName;//运动名称
       public String sortPic;//运动图片 亮图片
       public String sortPicBack;//未选中图片
       public int id;
    }
}
