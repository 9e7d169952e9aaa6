// Stand-in for com.amap.api.maps.MapsInitializer (AMap 3D map SDK).
package com.amap.api.maps;

import android.content.Context;

/** The stand-in map sends nothing anywhere, so it needs no privacy consent: these calls change nothing. */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
