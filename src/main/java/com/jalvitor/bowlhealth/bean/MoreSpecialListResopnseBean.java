/*
 * Parsed list of special topics. Each DataBean also serves as the single special on the mall home
 * page, which shows its picture, its products' images and their first names.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

/**
 * 更多专题列表响应实体类
 */

public class MoreSpecialListResopnseBean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String picAddr;//专题图片
        public String subjectUrl;//专题 h5 地址
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {
            public String imagePath;
            public String name1;
        }
    }
}
