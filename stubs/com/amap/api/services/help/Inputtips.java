// Stand-in for com.amap.api.services.help.Inputtips (AMap search SDK).
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/** Tips for a keyword from the stand-in place list, delivered later on the main thread with code 1000. */
public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    /**
     * The context is neither kept nor used in this stub, whereas the SDK's Inputtips needs it to
     * run its search.
     */
    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Places.post(() -> {
            List<Tip> tips = new ArrayList<>();
            for (PoiItem place : Places.search(query.keyword, query.cityLimit ? query.city : null)) {
                String city = place.getProvinceName().equals(place.getCityName()) ? "" : place.getCityName();
                tips.add(new Tip(place.getTitle(), place.getSnippet(), place.getLatLonPoint(),
                        place.getProvinceName() + city + place.getAdName()));
            }
            if (listener != null) {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }
}
