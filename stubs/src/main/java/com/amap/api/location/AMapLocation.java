// Stand-in for AMap's AMapLocation (com.amap.api.location): a framework Location with the address from the framework
// Geocoder (adcode has no framework source and stays empty); error code 0 = success.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final Address address;

    AMapLocation(Location location, Address address) {
        super(location);
        this.errorCode = 0;
        this.errorInfo = "success";
        this.address = address;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.address = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return address == null || address.getLocality() == null ? "" : address.getLocality();
    }

    public String getDistrict() {
        return address == null || address.getSubLocality() == null ? "" : address.getSubLocality();
    }

    public String getStreet() {
        return address == null || address.getThoroughfare() == null ? "" : address.getThoroughfare();
    }

    public String getPoiName() {
        return address == null || address.getFeatureName() == null ? "" : address.getFeatureName();
    }

    /**
     * Always empty in this stub, while AMap fills in the area code of the located district.
     */
    public String getAdCode() {
        return "";
    }
}
