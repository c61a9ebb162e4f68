// Stand-in for AMap's AMapLocationClientOption (com.amap.api.location): one fix (once) or continuing updates.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
