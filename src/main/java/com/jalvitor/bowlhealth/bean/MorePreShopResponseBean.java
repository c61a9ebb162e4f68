/*
 * Holds a list of items, each with an int id, a main image and two name strings.
 */
package com.jalvitor.bowlhealth.bean;

import java.util.List;

public class MorePreShopResponseBean extends BaseResponseBean {

    public List<MorePreShopBean> data;

    public static class MorePreShopBean {
        public int id;
        public String masterImg;
        public String name1;
        public String name2;

    }
}
