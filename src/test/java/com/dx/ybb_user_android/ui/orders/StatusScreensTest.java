/*
 * Robolectric tests of the order status screens: the driver-received detail, tipping and
 * cancelling a waiting order, the user confirming pickup and unload, rating a finished trip, and
 * the track map. Each test logs in the demo user, opens a screen for a seeded order id, acts
 * through clicks and dialogs, then checks both what the screen shows and what the test server's
 * store recorded. holdRequests stalls the detail or photo reply to show that taps made before it
 * arrives do nothing.
 */
package com.dx.ybb_user_android.ui.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.EditText;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.ui.DriverReceiveActivity;
import com.dx.ybb_user_android.ui.DriverReceivedActivity;
import com.dx.ybb_user_android.ui.index.PayOrderActivity;
import com.dx.ybb_user_android.ui.index.UserConfirmActivity;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class StatusScreensTest extends OrdersTestBase {

    @Test
    public void statusScreenShowsTheOrderDialsCopiesAndShowsPhotos() throws Exception {
        loginDemoUser();
        CountDownLatch pictures = holdRequests("order/selectphotoall");
        DriverReceivedActivity early = start(DriverReceivedActivity.class,
                new Intent().putExtra("orderId", "1005").putExtra("cate", "0"));
        // The view lookup comes first because the name text can only be read once the view exists.
        waitUntil(() -> early.findViewById(R.id.tv_orderno) != null && text(early, R.id.tv_name).equals("王师傅"));
        // the pictures have not come yet: the tap opens nothing
        early.findViewById(R.id.layout_pic).performClick();
        // getNextStartedActivity also consumes the intent, so nothing is left over for the screen
        // opened next.
        assertEquals(null, org.robolectric.Shadows.shadowOf(early).getNextStartedActivity());
        pictures.countDown();
        nextMoment();

        // A second screen opened after the release, so its photo reply arrives and the taps below
        // have data.
        DriverReceivedActivity screen = start(DriverReceivedActivity.class,
                new Intent().putExtra("orderId", "1005").putExtra("cate", "0"));
        // Waits for the name, a timeline entry and the order number together, so every field
        // asserted below is already filled in.
        waitUntil(() -> screen.findViewById(R.id.tv_orderno) != null && text(screen, R.id.tv_name).equals("王师傅")
                && shows(screen, "用户已确认接货，运输中") && text(screen, R.id.tv_orderno).equals("202406050930123404"));
        assertEquals("司机已接货", text(screen, R.id.tv_title));
        assertEquals("京A12345", text(screen, R.id.tv_carnumber));
        assertEquals("中关村", text(screen, R.id.tv_start));
        // The expected price is built from the store's finalPrice read as a double, so 150 has to
        // render as "¥150.0".
        assertEquals("¥" + order("1005").getDouble("finalPrice"), text(screen, R.id.tv_price));
        assertEquals("¥50.0", text(screen, R.id.tv_preprice));
        assertEquals("李四", text(screen, R.id.tv_linkman_receive));

        screen.findViewById(R.id.iv_dial).performClick();
        Intent dial = nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139000", dial.getDataString());

        screen.findViewById(R.id.iv_copy).performClick();
        waitForToast("已经复制到粘贴板");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy tap must put the order number on the clipboard, matching the number shown on
        // screen.
        assertEquals("202406050930123404", clipboard.getText().toString());

        // status 4: the driver's pickup photos
        screen.findViewById(R.id.layout_pic).performClick();
        Intent viewer = nextStarted(screen);
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        // Both pickup photos are passed in order, each joined onto AppConfig.imageUrl.
        assertEquals(Arrays.asList(AppConfig.imageUrl + "/files/pickup1.png", AppConfig.imageUrl + "/files/pickup2.png"),
                viewer.getStringArrayListExtra("list"));
    }

    @Test
    public void tipAndCancelAWaitingOrder() {
        loginDemoUser();
        UnGrapOrderDetailActivity screen = start(UnGrapOrderDetailActivity.class, new Intent().putExtra("orderId", "1002"));
        // Waits for the detail and both seeded timeline events, so the counts compared later start
        // from a loaded screen.
        waitUntil(() -> screen.orderDetail != null && screen.events.size() == 2);
        nextMoment();

        click(screen, R.id.tv_tip);
        Dialog tip = ShadowDialog.getLatestDialog();
        // Confirming with no amount is rejected with a toast, and the dialog stays open for the
        // retry.
        tip.findViewById(R.id.tv_ensure).performClick();
        waitForToast("请输入小费金额");
        ((EditText) tip.findViewById(R.id.et_content)).setText("10");
        tip.findViewById(R.id.tv_ensure).performClick();
        waitForToast("提交成功");
        assertFalse(tip.isShowing());
        // compareTo so a stored 10.00 still equals ten.
        assertEquals(0, order("1002").getBigDecimal("tipPrice").compareTo(java.math.BigDecimal.TEN));
        waitUntil(() -> shows(screen, "用户加小费10元"));
        nextMoment();

        click(screen, R.id.tv_cancel);
        // The cancel tap only asks; the positive button of the confirmation dialog sends the
        // request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("取消成功");
        // The store records status 9 once the cancel succeeds.
        assertEquals(9, order("1002").getIntValue("status"));
        // the reloaded timeline replaces the old one
        waitUntil(() -> shows(screen, "订单已取消"));
        assertEquals(order("1002").getJSONArray("events").size(), screen.events.size());
    }

    @Test
    public void confirmPickupAndUnload() {
        loginDemoUser();
        // Each case is {orderId, cate, expected status}; for example 1004 with cate "0" must end
        // at status 4 and open DriverReceivedActivity, while 1011 with cate "1" ends at 5 and
        // opens PayOrderActivity.
        String[][] cases = {{"1004", "0", "4"}, {"1011", "1", "5"}};
        for (String[] c : cases) {
            UserConfirmActivity screen = start(UserConfirmActivity.class,
                    new Intent().putExtra("orderId", c[0]).putExtra("cate", c[1]));
            waitUntil(() -> screen.findViewById(R.id.tv_name) != null && text(screen, R.id.tv_name).equals("王师傅"));
            assertEquals("待用户确认", text(screen, R.id.tv_title));
            click(screen, R.id.tv_ensure);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitUntil(screen::isFinishing);
            // The toast is read straight away because the screen has already finished by the time
            // it is checked.
            assertEquals("提交成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertEquals(Integer.parseInt(c[2]), order(c[0]).getIntValue("status"));
            Intent next = nextStarted(screen);
            assertEquals(c[1].equals("0") ? DriverReceivedActivity.class.getName() : PayOrderActivity.class.getName(),
                    next.getComponent().getClassName());
            assertEquals(c[0], next.getStringExtra("orderId"));
            assertEquals(c[1], next.getStringExtra("cate"));
            nextMoment();
        }
    }

    @Test
    public void confirmUnloadBeforeTheOrderDetailArrives() throws Exception {
        loginDemoUser();
        // The detail reply is held, so the confirmation below happens before the screen has loaded
        // the order.
        CountDownLatch detail = holdRequests("order/detail");
        UserConfirmActivity screen = start(UserConfirmActivity.class, new Intent().putExtra("orderId", "1011").putExtra("cate", "1"));
        click(screen, R.id.tv_ensure);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(screen::isFinishing);
        Intent next = nextStarted(screen);
        // Even without the detail, confirming moves on to the pay screen for the order id from the
        // intent.
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1011", next.getStringExtra("orderId"));
        // Released at the end so the held request does not stay blocked.
        detail.countDown();
    }

    @Test
    public void rateAFinishedTrip() {
        loginDemoUser();
        EvaluateActivity screen = start(EvaluateActivity.class, new Intent().putExtra("orderId", "1008"));
        // Checks come in order: an empty text is rejected first, then a missing rating.
        click(screen, R.id.tv_ok);
        waitForToast("请输入评价内容");
        type(screen, R.id.et_content, "准时送达，服务很好");
        click(screen, R.id.tv_ok);
        waitForToast("请点击评分");
        ((android.view.ViewGroup) screen.findViewById(R.id.ratingbar)).getChildAt(3).performClick();
        click(screen, R.id.tv_ok);
        waitForToast("提交成功");
        assertTrue(screen.isFinishing());
        // The first comment in the store is this test's, since only it posts a comment.
        JSONObject comment = server.store.comments.get(0);
        assertEquals("1008", comment.getString("orderId"));
        assertEquals("4.0", comment.getString("commentLevel"));
        assertEquals("准时送达，服务很好", comment.getString("commentText"));
        // Rating leaves the order at status 8.
        assertEquals(8, order("1008").getIntValue("status"));
    }

    @Test
    public void trackShowsTheRouteAndTheDriverOrSaysThereIsNone() {
        loginDemoUser();
        DriverReceiveActivity detail = start(DriverReceiveActivity.class, new Intent().putExtra("orderId", "1003"));
        waitUntil(() -> detail.findViewById(R.id.tv_name) != null && text(detail, R.id.tv_name).equals("王师傅"));
        detail.findViewById(R.id.layout_track).performClick();
        Intent trackIntent = nextStarted(detail);

        TrackActivity track = start(TrackActivity.class, trackIntent);
        // The marker exists only after the driver's location reply, so its position is read once
        // it is set.
        waitUntil(() -> track.driverMarker != null);
        assertEquals(39.9087, track.driverMarker.getOptions().getPosition().latitude, 1e-9);
        assertEquals(116.3975, track.driverMarker.getOptions().getPosition().longitude, 1e-9);
        assertEquals("王师傅", ((TextView) track.findViewById(R.id.tv_name)).getText().toString());
        MapView map = track.findViewById(R.id.route_map);
        // Draws the map into a bitmap of its own size and counts the pixels of exactly 0xFF3A509B;
        // more than 100 counts as a drawn route.
        Bitmap drawn = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(drawn));
        int routePixels = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                routePixels += drawn.getPixel(x, y) == 0xFF3A509B ? 1 : 0;
            }
        }
        assertTrue("route drawn", routePixels > 100);
        click(track, R.id.iv_dial);
        assertEquals("tel:13900139000", nextStarted(track).getDataString());

        synchronized (server.store) {
            // Setting the first seeded driver's lat to "0.0" under the store's lock makes the next
            // track screen report no driver position.
            server.store.seed.getJSONArray("drivers").getJSONObject(0).put("lat", "0.0");
        }
        nextMoment();
        // Reuses the same intent, so only the changed driver data differs from the first track
        // screen.
        TrackActivity none = start(TrackActivity.class, trackIntent);
        waitForToast("暂无司机位置");
        assertEquals(null, none.driverMarker);
    }
}
