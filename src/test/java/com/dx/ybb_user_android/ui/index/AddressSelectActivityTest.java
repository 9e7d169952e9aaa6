/*
 * Checks the two ways AddressSelectActivity returns an address. The first is tapping a history row
 * the server holds for the user. The second, for type 2, is going through MapSearchActivity's
 * keyword tips and passing that screen's result back. In both cases the result intent carries the
 * five extras compared by assertExtras.
 */
package com.dx.ybb_user_android.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;

import org.junit.Test;

public class AddressSelectActivityTest extends AppTestBase {

    /**
     * All five extras are compared as strings, so "39.983" and "39.9830" would not match.
     */
    private static void assertExtras(Intent result, String name, String info, String lat, String lng, String region) {
        assertEquals(name, result.getStringExtra("addressName"));
        assertEquals(info, result.getStringExtra("addressInfo"));
        assertEquals(lat, result.getStringExtra("lat"));
        assertEquals(lng, result.getStringExtra("lng"));
        assertEquals(region, result.getStringExtra("region"));
    }

    @Test
    public void historyRowsAndKeywordTipsReturnTheAddress() {
        loginDemoUser();
        JSONObject history = new JSONObject();
        history.put("userId", 1);
        history.put("type", "1");
        history.put("addressName", "北京市海淀区中关村大街27号");
        history.put("addressNameSimple", "中关村");
        // lngStartX holds the longitude and lngStartY the latitude. The result must therefore
        // carry lat 39.983 and lng 116.316.
        history.put("lngStartX", "116.316");
        history.put("lngStartY", "39.983");
        history.put("startRegion", "北京市海淀区");
        history.put("destRegion", "北京市朝阳区");
        // Locked as AppTestBase locks the store, because the server answers requests off the test
        // thread.
        synchronized (server.store) {
            server.store.addressHistory.add(history);
        }
        AddressSelectActivity select = start(AddressSelectActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView rows = select.findViewById(R.id.reclerView);
        // Waits for both the adapter's data and a laid-out row view, since the click below goes to
        // getChildAt(0).
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1 && rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // For type 1 the row's startRegion is returned, not its destRegion.
        assertExtras(shadowOf(select).getResultIntent(), "中关村", "北京市海淀区中关村大街27号", "39.983", "116.316", "北京市海淀区");

        select = start(AddressSelectActivity.class, new Intent().putExtra("type", "2"));
        click(select, R.id.tv_map_search);
        Intent request = nextStarted(select);
        MapSearchActivity search = start(MapSearchActivity.class, request);
        // Typing the keyword is enough to load tips; no search button is pressed.
        type(search, R.id.et_content, "西湖");
        RecyclerView tips = search.findViewById(R.id.recyclerView);
        waitUntil(() -> tips.getChildCount() == 1);
        tips.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertExtras(result, "西湖", "西湖区龙井路1号", "30.25", "120.14", "浙江省杭州市西湖区");
        // receiveResult hands the search screen's result to select as a returning activity would.
        // Select must then finish with the same five extras.
        shadowOf(select).receiveResult(request, Activity.RESULT_OK, result);
        assertTrue(select.isFinishing());
        assertExtras(shadowOf(select).getResultIntent(), "西湖", "西湖区龙井路1号", "30.25", "120.14", "浙江省杭州市西湖区");
    }
}
