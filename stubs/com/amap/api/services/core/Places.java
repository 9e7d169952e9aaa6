// Stand-in for the place search of the AMap search service: a place list in places.txt, searched on the device.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static List<PoiItem> places;

    private Places() {
    }

    /**
     * The places whose name or address contains the keyword (none for an empty keyword), and, if a
     * city is given, whose region "中国" + province + city + district contains it.
     */
    public static List<PoiItem> search(String keyword, String city) {
        List<PoiItem> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        for (PoiItem place : all()) {
            String region = "中国" + place.getProvinceName() + place.getCityName() + place.getAdName();
            if ((place.getTitle().contains(keyword.trim()) || place.getSnippet().contains(keyword.trim()))
                    && (city == null || city.isEmpty() || region.contains(city))) {
                found.add(place);
            }
        }
        return found;
    }

    public static void post(Runnable work) {
        MAIN.post(work);
    }

    /** Lines of name|address|province|city|district|latitude|longitude. */
    private static synchronized List<PoiItem> all() {
        if (places == null) {
            places = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    Places.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] f = line.split("\\|");
                    if (f.length == 7) {
                        PoiItem place = new PoiItem(String.valueOf(places.size() + 1), new LatLonPoint(
                                Double.parseDouble(f[5]), Double.parseDouble(f[6])), f[0], f[1]);
                        place.setProvinceName(f[2]);
                        place.setCityName(f[3]);
                        place.setAdName(f[4]);
                        places.add(place);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("places.txt", e);
            }
        }
        return places;
    }
}
