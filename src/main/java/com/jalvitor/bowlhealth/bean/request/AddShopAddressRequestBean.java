/*
 * Request body for a shop address: contact name and phone, region ids, text address parts,
 * coordinates as strings and a state value.
 */
package com.jalvitor.bowlhealth.bean.request;

public class AddShopAddressRequestBean {

    public int id;
    public String memberName;
    public String mobile;
    public int provinceId;
    public int cityId;
    public int areaId;
    public String adcode;
    public String addArea;
    public String addressInfo;
    public String latitude;
    public String longitude;
    public String addAll;
    public int state;
}
