// Stand-in for the AMap search SDK's RegeocodeResult (a reverse-geocoding answer of the cloud
// search service, not available here).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    /** The address found; null when there is none. */
    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
