/*
 * The data field is a plain list of strings with no wrapper object.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * @Description 热门搜索页面response
 */

public class HotSearchListResponseBean extends BaseResponseBean {


    public List<String> data;

}
