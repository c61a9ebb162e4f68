/*
 * Nests three levels deep: data wraps result, which holds a default warehouse, a flag for whether
 * the city has a warehouse, a warehouse list and a product list. Products refer to a warehouse by
 * the warehouseid string and carry a goods object with its own price, while warehouse entries use
 * warehourseid. All fields are public with no logic.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 商品列表response
 */

public class MallProductListResponseBean extends BaseResponseBean {

    public MallProductListBean data;

    public static final class MallProductListBean {

        public MallProductResultBean result;

        public static final class MallProductResultBean {

            public WarehourseListBean defaultWarehourse;
            public boolean cityHasWarehouse;

            public List<WarehourseListBean> warehourseList;

            /**
             * Only the warehouse type implements Serializable; the product and goods types do not.
             */
            public static final class WarehourseListBean implements Serializable{

                public String address;
                public String distance;
                public String warehourseName;
                public String warehourseid;

            }

            public List<ProductListBean> productList;

            public static final class ProductListBean {

                public String productStock;
                public String masterImg;
                public String name1;
                public String name2;
                public String price;
                public String id;
                public String warehouseid;
                public GoodsBean goods;

                public static final class GoodsBean {

                    public String goodsId;
                    public String price;

                }
            }
        }
    }
}
