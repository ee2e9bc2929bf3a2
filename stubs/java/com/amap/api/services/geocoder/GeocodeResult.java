// Stand-in for the AMap search SDK's GeocodeResult (a geocoding answer of the cloud search
// service, not available here); only named by the listener.
package com.amap.api.services.geocoder;

public class GeocodeResult {
    GeocodeResult() {
    }
}
