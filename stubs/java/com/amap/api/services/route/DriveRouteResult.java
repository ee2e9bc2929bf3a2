// Stand-in for the AMap search SDK's DriveRouteResult (a route from the cloud route service, not
// available here); no member is read by the app.
package com.amap.api.services.route;

public class DriveRouteResult {
    DriveRouteResult() {
    }
}
