/*
 * Holds a location as final strings: coordinates, city name and code, address name and
 * warehourseId.
 */
package com.jalvitor.bowlhealth.message;

//刷新火街（商城），我的（商店数据）
public class ResetMallLocationMessage {
    public final String longitude;//经度
    public final String latitude;//维度
    public final String cityName;
    public final String cityCode;
    public final String addressName;
    public final String warehourseId;

    /**
     * Parameter order differs from field order: latitude comes before longitude, and mCityName is
     * stored as cityName.
     */
    public ResetMallLocationMessage(String latitude, String longitude, String cityCode, String warehourseId, String mCityName, String addressName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
        this.warehourseId = warehourseId;
        this.cityName = mCityName;
        this.addressName = addressName;
    }
}
