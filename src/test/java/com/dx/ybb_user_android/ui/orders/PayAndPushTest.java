/*
 * Robolectric tests of paying an order's remaining balance and of screens that move on when pushes
 * arrive. Each test logs in the demo user, opens a screen for a seeded order id, then changes
 * payments or order status directly in the test server's store and waits for the app to react.
 * holdRequests stalls chosen replies to check that taps are ignored until the data they need has
 * arrived. The push tests drive the websocket service through a ServiceController and check its
 * notifications, the music volume, its wake lock and its client.
 */
package com.dx.ybb_user_android.ui.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.PowerManager;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.MainActivity;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.ui.DriverReceiveActivity;
import com.dx.ybb_user_android.ui.PayActivity;
import com.dx.ybb_user_android.ui.index.CancelOrder;
import com.dx.ybb_user_android.ui.index.DriverConfirmActivity;
import com.dx.ybb_user_android.ui.index.PayOrderActivity;
import com.dx.ybb_user_android.ui.index.UserConfirmActivity;
import com.dx.ybb_user_android.socket.JWebSocketClient;
import com.dx.ybb_user_android.socket.JWebSocketClientService;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

public class PayAndPushTest extends OrdersTestBase {

    @Test
    public void payTheBalanceThenWaitForTheDriver() {
        loginDemoUser();
        PayOrderActivity order = start(PayOrderActivity.class, new Intent().putExtra("orderId", "1006").putExtra("cate", "1"));
        // The driver's name appears only once the detail reply has been applied, so the pay tap
        // below has data to act on.
        waitUntil(() -> order.findViewById(R.id.tv_name) != null && text(order, R.id.tv_name).equals("王师傅"));
        assertEquals("待用户付款", text(order, R.id.tv_title));
        nextMoment();
        click(order, R.id.tv_pay);
        Intent payIntent = nextStarted(order);
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());

        PayActivity pay = start(PayActivity.class, payIntent);
        JSONObject o = order("1006");
        // The amount due is finalPrice minus frontPrice; with 150 and 50 the screen must show
        // "¥100" and "支付 100元", and toPlainString keeps the number out of exponent form.
        BigDecimal due = o.getBigDecimal("finalPrice").subtract(o.getBigDecimal("frontPrice"));
        waitUntil(() -> text(pay, R.id.tv_price).equals("¥" + due.toPlainString()));
        assertEquals("支付 " + due.toPlainString() + "元", text(pay, R.id.tv_ok));
        click(pay, R.id.tv_ok);
        waitUntil(() -> paymentOf("1006") != null);
        JSONObject payment = paymentOf("1006");
        assertEquals("due", payment.getString("kind"));
        // compareTo rather than equals, so 100 and 100.00 count as the same fee.
        assertEquals(0, due.compareTo(payment.getBigDecimal("fee")));
        // WeChat opens nothing here: the order stays unpaid and the screen keeps polling
        long polled = System.currentTimeMillis() + 2500;
        // Lets about 2.5 seconds pass so the pay screen gets several chances to poll while the
        // payment is still unpaid.
        waitUntil(() -> System.currentTimeMillis() > polled);
        assertFalse(pay.isFinishing());
        assertFalse(payment.getBooleanValue("paid"));
        assertEquals(5, order("1006").getIntValue("status"));

        // The payment object lives in the store, so it is changed under the store's lock like
        // every other store access here.
        synchronized (server.store) {
            payment.put("paid", true);
        }
        // Only after the payment is paid and the order reaches status 6 is the pay screen expected
        // to finish and open the driver-confirm screen.
        server.store.setOrderStatus("1006", 6);
        waitUntil(pay::isFinishing);
        Intent next = nextStarted(pay);
        assertEquals(DriverConfirmActivity.class.getName(), next.getComponent().getClassName());

        // the driver-confirm screen knows which photos to show
        DriverConfirmActivity confirm = start(DriverConfirmActivity.class, next);
        waitUntil(() -> confirm.findViewById(R.id.tv_name) != null && text(confirm, R.id.tv_name).equals("王师傅"));
        nextMoment();
        idle();
        confirm.findViewById(R.id.layout_pic).performClick();
        // The driver-confirm screen's picture list is the single unload photo, its path joined
        // onto AppConfig.imageUrl.
        assertEquals(Collections.singletonList(AppConfig.imageUrl + "/files/unload1.png"),
                nextStarted(confirm).getStringArrayListExtra("list"));
    }

    @Test
    public void payAndPictureTapsWaitForTheirReplies() throws Exception {
        loginDemoUser();
        // Both replies are held before the screen starts, so neither the detail nor the pictures
        // have arrived when the taps below happen.
        CountDownLatch detail = holdRequests("order/detail");
        CountDownLatch pictures = holdRequests("selectphotoall");
        PayOrderActivity order = start(PayOrderActivity.class, new Intent().putExtra("orderId", "1006").putExtra("cate", "1"));
        click(order, R.id.tv_pay);
        // A pay tap before the detail reply must start nothing.
        assertNull(nextStarted(order));
        detail.countDown();
        waitUntil(() -> order.findViewById(R.id.tv_name) != null && text(order, R.id.tv_name).equals("王师傅"));
        order.findViewById(R.id.layout_pic).performClick();
        // With the detail shown but the pictures still held, a picture tap must still open
        // nothing.
        assertNull(nextStarted(order));
        pictures.countDown();
        // The tap is repeated inside the wait because the picture reply lands asynchronously; peek
        // leaves the started intent in place for the assertion below.
        waitUntil(() -> {
            order.findViewById(R.id.layout_pic).performClick();
            return shadowOf(order).peekNextStartedActivity() != null;
        });
        assertEquals(Collections.singletonList(AppConfig.imageUrl + "/files/unload1.png"),
                nextStarted(order).getStringArrayListExtra("list"));
        nextMoment();
        click(order, R.id.tv_pay);
        // After the photos have been viewed, the pay tap now starts a screen carrying the same
        // order id.
        assertEquals("1006", nextStarted(order).getStringExtra("orderId"));

        // a cancelled order's screen, before its pictures reply
        CountDownLatch more = holdRequests("selectphotoall");
        CancelOrder cancelled = start(CancelOrder.class, new Intent().putExtra("orderId", "1010").putExtra("cate", "1"));
        waitUntil(() -> cancelled.findViewById(R.id.tv_start) != null && text(cancelled, R.id.tv_start).equals("中关村"));
        cancelled.findViewById(R.id.layout_pic).performClick();
        assertNull(nextStarted(cancelled));
        // Released at the end so the stalled request does not stay blocked after the test.
        more.countDown();
    }

    /**
     * Linear scan under the store's lock returning the first payment for the order, or null while
     * none has been made.
     */
    private JSONObject paymentOf(String orderId) {
        synchronized (server.store) {
            for (JSONObject p : server.store.payments.values()) {
                if (orderId.equals(p.getString("orderId"))) {
                    return p;
                }
            }
        }
        return null;
    }

    @Test
    public void pushMovesTheOpenStatusScreenOn() {
        loginDemoUser();
        MainActivity main = start(MainActivity.class);
        // Opening the main screen is expected to start the push service; its intent is taken from
        // the application's shadow and used to start the service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(JWebSocketClientService.class.getName(), service.getComponent().getClassName());
        ServiceController<JWebSocketClientService> controller = startPush(service);

        UnGrapOrderDetailActivity waiting = start(UnGrapOrderDetailActivity.class, new Intent().putExtra("orderId", "1002"));
        // Changing the status in the store triggers the push that makes the waiting screen finish,
        // open the driver-receive screen and post a notification.
        server.store.setOrderStatus("1002", 2);
        waitUntil(waiting::isFinishing);
        Intent next = nextStarted(waiting);
        assertEquals(DriverReceiveActivity.class.getName(), next.getComponent().getClassName());
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals("司机已接单", shadowOf(shown.get(0)).getContentText().toString());

        nextMoment();
        DriverReceiveActivity receive = start(DriverReceiveActivity.class, next);
        server.store.setOrderStatus("1002", 3);
        waitUntil(receive::isFinishing);
        next = nextStarted(receive);
        assertEquals(UserConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The driver-receive screen moves to user confirmation with cate "0" when the order
        // reaches status 3.
        assertEquals("0", next.getStringExtra("cate"));

        nextMoment();
        CancelOrder cancelled = start(CancelOrder.class, new Intent().putExtra("orderId", "1010").putExtra("cate", "1"));
        // A cancelled-order screen reaching status 8 is expected to open FinishOrder.
        server.store.setOrderStatus("1010", 8);
        waitUntil(cancelled::isFinishing);
        assertTrue(started(cancelled, FinishOrder.class));
        // Destroys the service so its connection does not outlive the test.
        controller.destroy();
    }

    @Test
    public void pushServiceKeepsOneConnectionRestoresTheVolumeAndLetsAllGoWhenStopped() {
        loginDemoUser();
        ServiceController<JWebSocketClientService> push = startPush(new Intent());
        JWebSocketClient first = push.get().client;
        // A second start command must close the first client and open a new one, leaving a single
        // connection.
        push.startCommand(0, 2);
        waitUntil(() -> first.isClosed() && push.get().client.isOpen());

        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Sets the music volume to 3 first, so the wait below proves it was put back after the
        // order sound.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        server.store.setOrderStatus("1002", 2);
        waitUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        // the order sound plays at full volume, then the volume is set back
        waitUntil(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 3);

        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // The service holds a wake lock while running and must release it on destroy.
        assertTrue(lock.isHeld());
        push.destroy();
        assertFalse(lock.isHeld());
        // Advances the main looper 11 seconds so work posted with a delay after destroy has run
        // before the client is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(null, push.get().client);
    }
}
