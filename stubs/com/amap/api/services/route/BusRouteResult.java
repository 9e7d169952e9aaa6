// Stand-in for com.amap.api.services.route.BusRouteResult (AMap search SDK).
package com.amap.api.services.route;

public class BusRouteResult {
}
