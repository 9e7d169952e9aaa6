/*
 * Drives the deposit screen against the test server. The test opens the screen with an order and a
 * car description in the intent, checks the rendered departure and price, then taps pay and waits
 * for a payment record to appear in the server store. While nothing confirms the payment, the
 * screen must stay open through about 2.5 seconds of polling. Once the test marks the payment paid
 * and sets the order to status 1 under the store's lock, the screen must finish and start the
 * dispatch screen, which shows the order's destination.
 */
package com.dx.ybb_user_android.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.bean.OrderResponse;
import com.dx.ybb_user_android.ui.DepositActivity;
import com.dx.ybb_user_android.ui.DispatchActivity;

import java.time.Duration;

import org.junit.Test;

public class DepositActivityTest extends AppTestBase {

    @Test
    public void depositWaitsUnpaidAndMovesOnOncePaid() throws Exception {
        loginDemoUser();
        OrderResponse order = new OrderResponse();
        order.setId("1001");
        order.setDeparturePlaceName("王府井");
        order.setDestinationName("国贸");
        order.setAppointTime("2024-06-01 10:00:00");
        order.setFrontPrice("50");
        DepositActivity deposit = start(DepositActivity.class,
                new Intent().putExtra("orderInfo", order).putExtra("carInfo", "0.5吨小面包车"));
        assertEquals("王府井", text(deposit, R.id.tv_start));
        // The price view puts the yuan sign before the order's front price, so "50" shows as
        // "¥50".
        assertEquals("¥50", text(deposit, R.id.tv_price));

        click(deposit, R.id.tv_ok);
        // A one-slot array lets the waitUntil lambda hand the found payment back to the test body,
        // because a lambda can only capture effectively final locals.
        JSONObject[] payment = new JSONObject[1];
        waitUntil(() -> {
            synchronized (server.store) {
                payment[0] = server.store.payments.values().stream().findFirst().orElse(null);
            }
            return payment[0] != null;
        });
        assertEquals("deposit", payment[0].getString("kind"));
        assertEquals("1001", payment[0].getString("orderId"));
        // no WeChat here: the order stays unpaid and the screen keeps polling
        for (long end = System.currentTimeMillis() + 2500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Each pass advances the paused main looper by 50 ms of virtual time and sleeps 20 ms
            // of real time, so the screen's poll timers fire many times within the 2.5 s window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(deposit.isFinishing());

        synchronized (server.store) {
            payment[0].put("paid", true);
            server.store.setOrderStatus("1001", 1);
        }
        waitUntil(deposit::isFinishing);
        Intent dispatch = nextStarted(deposit);
        assertEquals(DispatchActivity.class.getName(), dispatch.getComponent().getClassName());
        DispatchActivity waiting = start(DispatchActivity.class, dispatch);
        assertEquals("国贸", text(waiting, R.id.tv_end));
    }
}
