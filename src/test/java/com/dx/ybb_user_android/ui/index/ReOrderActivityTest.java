/*
 * Checks that re-ordering a finished order copies its route, car and contacts, and then places a
 * new order. The old order is fetched synchronously through the app's own Retrofit service, in the
 * form the order list receives it, and passed to the re-order screen. The test then picks a time
 * window, opens and cancels a second pick, and enters a price. Tapping next must create an order
 * in the server store and open the deposit screen with that order and the car description.
 */
package com.dx.ybb_user_android.ui.index;

import static com.dx.ybb_user_android.ui.index.ConfirmActivityTest.pickTime;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.api.ApiService;
import com.dx.ybb_user_android.bean.OrderRecord;
import com.dx.ybb_user_android.bean.OrderResponse;
import com.dx.ybb_user_android.rx.RetrofitClient;
import com.dx.ybb_user_android.ui.DepositActivity;
import com.dx.ybb_user_android.utils.CommonUtil;
import com.dx.ybb_user_android.utils.TimeUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReOrderActivityTest extends AppTestBase {

    @Test
    public void reOrderKeepsTheOldRouteAndPlacesANewOrder() {
        loginDemoUser();
        // the finished order as the order list gets it
        OrderRecord.Order old = RetrofitClient.getInstance().createService(ApiService.class)
                .getOrderList(CommonUtil.headerMap(), "10", "1", "8").toBlocking().first().getData().getList().get(0);
        assertEquals("1009", old.getId());
        ReOrderActivity reOrder = start(ReOrderActivity.class, new Intent().putExtra("orderInfo", old));
        assertEquals("厢式货车", text(reOrder, R.id.tv_car));
        assertEquals("天津和平", text(reOrder, R.id.tv_start));
        assertEquals("张三", text(reOrder, R.id.et_linkman_load));
        // The distance is filled in asynchronously; the test waits until the view ends with the km
        // unit.
        waitUntil(() -> text(reOrder, R.id.tv_distance).endsWith("km"));

        // pickTime, shared from the confirm screen test, is called with 3 and 6, and the stored
        // order later shows that window as 03:00:00 to 06:00:00 on TimeUtil.beforeAfterDate(1).
        pickTime(reOrder, 3, 6);
        // opening the dialog again and cancelling keeps the confirmed time
        click(reOrder, R.id.tv_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel).performClick();
        type(reOrder, R.id.et_price, "260");
        click(reOrder, R.id.tv_next);
        // Placing the order is a network call, so the deposit screen starts only after the reply.
        waitUntil(() -> shadowOf(reOrder).peekNextStartedActivity() != null);
        Intent deposit = nextStarted(reOrder);
        assertEquals(DepositActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals("3吨厢式货车", deposit.getStringExtra("carInfo"));
        JSONObject order;
        synchronized (server.store) {
            // The order is looked up by the id carried in the deposit intent, which proves the
            // screen passes along the order the server just created.
            order = server.store.orders.get(((OrderResponse) deposit.getSerializableExtra("orderInfo")).getId());
        }
        assertEquals("天津市和平区南京路189号", order.getString("departurePlace"));
        assertEquals("天津和平", order.getString("departurePlaceName"));
        assertEquals("北京市东城区王府井大街1号", order.getString("destination"));
        assertEquals("王府井", order.getString("destinationName"));
        assertEquals("117.201", order.getString("lngStartX"));
        assertEquals("天津市和平区", order.getString("startRegion"));
        assertEquals("3", order.getString("cartTypeId"));
        assertEquals("李四", order.getString("contactNameEnd"));
        // A newly placed order has status 0; the deposit test moves an order to status 1 once it
        // is paid.
        assertEquals(0, order.getIntValue("status"));
        assertEquals(TimeUtil.beforeAfterDate(1) + " 03:00:00", order.getString("appointTime"));
        assertEquals(TimeUtil.beforeAfterDate(1) + " 06:00:00", order.getString("appointEndTime"));
    }
}
