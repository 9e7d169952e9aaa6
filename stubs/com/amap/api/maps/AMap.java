// Stand-in for com.amap.api.maps.AMap (AMap 3D map SDK).
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    LatLng target = new LatLng(39.9087, 116.3975);
    float zoom = 10;
    /** A fit to bounds asked for before the view has its size, applied once it has. */
    private CameraUpdate pendingBounds;

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        pendingBounds = update.bounds != null && view.getWidth() == 0 ? update : null;
        if (pendingBounds != null) {
            return;
        }
        if (update.bounds == null) {
            target = update.target;
            zoom = update.zoom;
        } else {
            LatLng sw = update.bounds.southwest;
            LatLng ne = update.bounds.northeast;
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            zoom = 0; // the spans at zoom 0 give the zoom that fits them
            double width = Math.max(view.getWidth() - 2 * update.padding, 1) / Math.max(x(ne) - x(sw), 1e-9);
            double height = Math.max(view.getHeight() - 2 * update.padding, 1) / Math.max(y(sw) - y(ne), 1e-9);
            zoom = (float) Math.max(3, Math.min(19, Math.log(Math.min(width, height)) / Math.log(2)));
        }
        view.invalidate();
    }

    /** Moves at once: the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    void sizeChanged() {
        if (pendingBounds != null) {
            moveCamera(pendingBounds);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers, view);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, polylines, view);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    /** World pixel x of a point at the current zoom. */
    private double x(LatLng point) {
        return (point.longitude + 180) / 360 * worldSize();
    }

    private double y(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private double worldSize() {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    void draw(Canvas canvas) {
        double left = x(target) - view.getWidth() / 2.0;
        double top = y(target) - view.getHeight() / 2.0;
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : polylines) {
            PolylineOptions options = polyline.getOptions();
            Path path = new Path();
            for (LatLng point : options.getPoints()) {
                float px = (float) (x(point) - left);
                float py = (float) (y(point) - top);
                if (point == options.getPoints().get(0)) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setColor(options.getColor());
            paint.setStrokeWidth(options.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : markers) {
            MarkerOptions options = marker.getOptions();
            if (options.getPosition() == null) {
                continue;
            }
            float px = (float) (x(options.getPosition()) - left);
            float py = (float) (y(options.getPosition()) - top);
            Bitmap icon = options.getIcon() == null ? null : options.getIcon().getBitmap(view.getResources());
            if (icon != null) {
                canvas.drawBitmap(icon, px - icon.getWidth() / 2f, py - icon.getHeight(), paint);
            } else {
                // With no icon this stub draws a plain red dot, where the SDK draws its own
                // default marker icon.
                paint.setColor(0xFFE53935);
                canvas.drawCircle(px, py, 8 * view.getResources().getDisplayMetrics().density, paint);
            }
        }
    }
}
