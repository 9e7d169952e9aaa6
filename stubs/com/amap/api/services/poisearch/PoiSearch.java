// Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK).
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;

/** Searches the stand-in place list by keyword (and city, if given); the result comes later on the main thread with code 1000. */
public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Places.post(() -> {
            PoiResult result = new PoiResult(new ArrayList<>(Places.search(query.keyword, query.city)));
            if (listener != null) {
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    public static class Query {
        final String keyword;
        final String city;

        /** @param type a place category; the stand-in list has none, so it is not used */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);
    }
}
