// Stand-in for com.amap.api.services.route.WalkRouteResult (AMap search SDK).
package com.amap.api.services.route;

public class WalkRouteResult {
}
