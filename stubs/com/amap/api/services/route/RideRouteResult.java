// Stand-in for com.amap.api.services.route.RideRouteResult (AMap search SDK).
package com.amap.api.services.route;

public class RideRouteResult {
}
