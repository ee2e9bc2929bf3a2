// Stand-in for the AMap search SDK's Tip (an input tip from the cloud search service, not
// available here): a plain record; the stand-in Inputtips makes one from the typed keyword.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final String district;
    private final String address;
    private final LatLonPoint point;
    private final String poiID;

    Tip(String name, String district, String address, LatLonPoint point, String poiID) {
        this.name = name;
        this.district = district;
        this.address = address;
        this.point = point;
        this.poiID = poiID;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    /** The coordinates; null for a tip that is not a located place. */
    public LatLonPoint getPoint() {
        return point;
    }

    public String getPoiID() {
        return poiID;
    }

    /** The place's category code; "" for a tip made from typed text. */
    public String getTypeCode() {
        return "";
    }
}
