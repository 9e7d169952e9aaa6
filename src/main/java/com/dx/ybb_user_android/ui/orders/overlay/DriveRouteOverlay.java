/*
 * Draws one driving route on an AMap map as a single polyline with start and end markers, and can
 * later remove it or fit the camera to it. The constructor converts the search-result coordinates
 * and builds one point list: the start, then every step's polyline, then the end. addToMap draws
 * from that list and removeFromMap deletes what addToMap drew. zoomToSpan frames the same points,
 * so the camera covers exactly what is drawn.
 */
package com.dx.ybb_user_android.ui.orders.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：路线折线加起点、终点标记
 */
public class DriveRouteOverlay {
    private final Context context;
    private final AMap aMap;
    private final LatLng startPoint;
    private final LatLng endPoint;
    /** 起点、各路段的折线点、终点 */
    private final List<LatLng> points = new ArrayList<>();
    /**
     * Start and end markers added by addToMap, held here so that removeFromMap can take them off
     * the map.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Null until addToMap runs, and null again after removeFromMap.
     */
    private Polyline polyline;

    public DriveRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint target,
                             List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(target);
        points.add(startPoint);
        // Steps are appended in path order so the line follows the route. The start and end points
        // bracket them even when the first step begins elsewhere.
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(AMapUtil.convertToLatLng(point));
            }
        }
        points.add(endPoint);
    }

    /**
     * 路段节点图标：本图层只画起点、终点，没有节点图标
     */
    public void setNodeIconVisibility(boolean visible) {
    }

    /**
     * 按路况分色：路线没有路况信息，始终单色
     */
    public void setColorfulLine(boolean colorful) {
    }

    public void addToMap() {
        // Line width of 6 dp converted to pixels, so a density-3 screen gets 18 px.
        float width = 6 * context.getResources().getDisplayMetrics().density;
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).width(width).color(Color.parseColor("#3A509B")));
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromResource(R.mipmap.start))));
        markers.add(aMap.addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.fromResource(R.mipmap.end))));
    }

    /**
     * When nothing is drawn it does nothing, because polyline is null and the marker list is
     * empty.
     */
    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing after removal means a later addToMap starts a fresh marker list.
        markers.clear();
    }

    /**
     * 移动镜头使整条路线可见
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // Uses 50 px of padding around the bounds. The bounds always contain at least the start
        // and end points.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
