// Stand-in for com.amap.api.maps.UiSettings (AMap 3D map SDK).
package com.amap.api.maps;

/** The stand-in map draws no controls: these settings change nothing. */
public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }
}
