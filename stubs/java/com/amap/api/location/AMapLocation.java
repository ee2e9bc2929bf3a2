// Stand-in for the AMap location SDK's AMapLocation (a device location fix, not available here):
// a plain android.location.Location carrying the error code and the city fields the callers read.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "";
    /**
     * City, city code and area code have no setters here, so they are always empty strings; the
     * SDK fills them from the fix.
     */
    private String city = "";
    private String cityCode = "";
    private String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 means a good fix; anything else is an error (see getErrorInfo()). */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }
}
