/*
 * Parsed list of the member's shop delivery addresses. Each entry is Serializable so it can travel
 * as an Intent extra. Only id, name, mobile and the three address texts have setters, so these can
 * be changed in place. The region ids, adcode, coordinates and default state stay exactly as
 * received.
 */
package com.jalvitor.bowlhealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城收货地址列表响应实体类
 */

public class ShopAddressListResponseBean extends BaseResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Passed to AddShopAddressActivity as a Serializable extra.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String memberName;//收货人
        private String mobile;
        private String addAll;//省市区
        private String addArea;//地图选点的地址
        private String addressInfo;//详细地址
        /**
         * Region ids that go with the addAll text; they are read-only here.
         */
        private int provinceId;
        private int cityId;
        private int areaId;
        private String adcode;
        /**
         * Coordinates are strings as sent, so they must be parsed before any calculation.
         */
        private String latitude;
        private String longitude;
        private int state;//1 默认地址 2 非默认

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddAll() {
            return addAll;
        }

        public void setAddAll(String addAll) {
            this.addAll = addAll;
        }

        public String getAddArea() {
            return addArea;
        }

        public void setAddArea(String addArea) {
            this.addArea = addArea;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public int getCityId() {
            return cityId;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAdcode() {
            return adcode;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * The raw int, 1 for the default address and 2 for the others; no boolean form is offered.
         */
        public int getState() {
            return state;
        }
    }
}
