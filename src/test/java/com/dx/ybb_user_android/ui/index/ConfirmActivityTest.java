/*
 * Walks ConfirmActivity through placing orders against the server. It checks the price worked out
 * from the distance, each missing field's toast in order, and the time dialog. A deposit order
 * leads to DepositActivity, and a cash-on-delivery order leads to DispatchActivity and, once the
 * server marks it taken, to DriverReceiveActivity via the push service. A second test covers
 * RemarkActivity's 200-character cap, image picking and the saved result. Stored orders are read
 * back through lastOrder.
 */
package com.dx.ybb_user_android.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.bean.AddressInfo;
import com.dx.ybb_user_android.bean.CarType;
import com.dx.ybb_user_android.bean.OrderResponse;
import com.dx.ybb_user_android.socket.JWebSocketClientService;
import com.dx.ybb_user_android.ui.DepositActivity;
import com.dx.ybb_user_android.ui.DispatchActivity;
import com.dx.ybb_user_android.ui.DriverReceiveActivity;
import com.dx.ybb_user_android.utils.TimeUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConfirmActivityTest extends AppTestBase {

    /** Taps the row {@code rows} below the selected one. */
    static void tapRow(Dialog dialog, int wheelId, int rows) {
        WheelView wheel = dialog.findViewById(wheelId);
        float y = wheel.getHeight() / 2f + rows * 40 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Picks tomorrow from start hour to end hour in the time dialog and confirms. */
    static void pickTime(Activity activity, int start, int end) {
        // Wheel 1 moves one row, to the date the test checks as tomorrow. Wheels 2 and 3 move
        // start and end rows from 00, so pickTime(a, 2, 5) gives 02:00-05:00.
        click(activity, R.id.tv_time);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapRow(dialog, R.id.wheelview1, 1);
        tapRow(dialog, R.id.wheelview2, start);
        tapRow(dialog, R.id.wheelview3, end);
        dialog.findViewById(R.id.iv_ok).performClick();
        idle();
    }

    /** The order the server stored last. */
    JSONObject lastOrder() {
        // Returns the last value the orders map yields, or null when it is empty. The read is done
        // under the store's lock.
        synchronized (server.store) {
            JSONObject last = null;
            for (JSONObject o : server.store.orders.values()) last = o;
            return last;
        }
    }

    private Intent confirmIntent() {
        CarType car = new CarType();
        car.setId("1");
        car.setName("小面包车");
        car.setTonnage("0.5吨");
        car.setCardImg(server.imageUrl() + "/files/car_mini.png");
        return new Intent().putExtra("carType", car)
                .putExtra("startAddress", new AddressInfo("北京站", "东城区毛家湾胡同甲13号", "39.9029", "116.4272", "北京市东城区"))
                .putExtra("endAddress", new AddressInfo("中关村", "海淀区中关村大街", "39.9834", "116.3162", "北京市海淀区"));
    }

    @Test
    public void placesADepositOrderThenACashOnDeliveryOrderThatADriverTakes() {
        loginDemoUser();
        ConfirmActivity confirm = start(ConfirmActivity.class, confirmIntent());
        // The price label fills in only after the distance reply arrives.
        waitUntil(() -> text(confirm, R.id.tv_price_s).length() > 0);
        String km = text(confirm, R.id.tv_distance).replace("km", "");
        // The expected price is 30 plus 2.5 per km: 12.3 km gives 30 + 30.75 = 60.75. setScale(2)
        // has no rounding mode, so it throws if the product needs three decimals, as 12.33 km
        // would.
        BigDecimal price = new BigDecimal("2.5").multiply(new BigDecimal(km)).add(new BigDecimal(30)).setScale(2);
        assertEquals(price.toPlainString(), text(confirm, R.id.tv_price_s));

        click(confirm, R.id.tv_next);
        assertEquals("请选择用车时间", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.tv_time);
        // Confirming without moving any wheel is refused with the toast about the end time.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_ok).performClick();
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        pickTime(confirm, 2, 5);
        String tomorrow = TimeUtil.beforeAfterDate(1);
        assertEquals(tomorrow + " 02:00-05:00", text(confirm, R.id.tv_time));
        // opening the dialog again and cancelling keeps the confirmed time
        click(confirm, R.id.tv_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel).performClick();

        int[] fields = {R.id.et_price, R.id.et_linkman_load, R.id.et_linkphone_load, R.id.et_linkman, R.id.et_linkphone};
        String[] missing = {"请输入您的价格", "请输入接货联系人姓名", "请输入接货联系电话", "请输入联系人姓名", "请输入联系人电话"};
        String[] values = {"120", "王五", "13600136000", "赵六", "13500135000"};
        // Each tap on next names the first empty field in this order, price first and the delivery
        // contact last. Filling that field moves the refusal on to the next one.
        for (int i = 0; i < fields.length; i++) {
            click(confirm, R.id.tv_next);
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            type(confirm, fields[i], values[i]);
        }
        click(confirm, R.id.tv_next);
        // peekNextStartedActivity leaves the intent in place, so nextStarted below still receives
        // it.
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent deposit = nextStarted(confirm);
        assertEquals(DepositActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals("0.5吨小面包车", deposit.getStringExtra("carInfo"));
        JSONObject order = lastOrder();
        // The order handed to DepositActivity must be the one the server stored. Status 0 and
        // payType 1 mark this deposit path, against status 1 and payType 2 for cash on delivery
        // below.
        assertEquals(((OrderResponse) deposit.getSerializableExtra("orderInfo")).getId(), order.getString("id"));
        assertEquals(0, order.getIntValue("status"));
        assertEquals("1", order.getString("payType"));
        assertEquals("东城区毛家湾胡同甲13号", order.getString("departurePlace"));
        assertEquals("北京站", order.getString("departurePlaceName"));
        assertEquals("海淀区中关村大街", order.getString("destination"));
        // The start longitude and end latitude come from the AddressInfo extras' fourth and third
        // arguments.
        assertEquals("116.4272", order.getString("lngStartX"));
        assertEquals("39.9834", order.getString("lngEndY"));
        assertEquals("北京市海淀区", order.getString("destRegion"));
        // The picked hours become full timestamps on tomorrow's date, with seconds added.
        assertEquals(tomorrow + " 02:00:00", order.getString("appointTime"));
        assertEquals(tomorrow + " 05:00:00", order.getString("appointEndTime"));
        assertEquals("王五", order.getString("contactName"));
        assertEquals("13500135000", order.getString("contactTelEnd"));
        assertEquals("1", order.getString("cartTypeId"));
        // compareTo ignores scale, so a stored 120.00 passes as well as 120.
        assertEquals(0, new BigDecimal("120").compareTo(order.getBigDecimal("initialPrice")));

        // the contacts are remembered; 货到付款 goes straight to dispatch
        nextMoment();
        ConfirmActivity again = start(ConfirmActivity.class, confirmIntent());
        assertEquals("王五", text(again, R.id.et_linkman_load));
        assertEquals("13500135000", text(again, R.id.et_linkphone));
        ((ViewGroup) ((ViewGroup) again.findViewById(R.id.tl_1)).getChildAt(0)).getChildAt(1).performClick();
        pickTime(again, 1, 3);
        // Only the price is typed here, because the contacts are the remembered values checked
        // above.
        type(again, R.id.et_price, "90");
        click(again, R.id.tv_next);
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent dispatch = nextStarted(again);
        assertEquals(DispatchActivity.class.getName(), dispatch.getComponent().getClassName());
        assertEquals(1, lastOrder().getIntValue("status"));
        assertEquals("2", lastOrder().getString("payType"));

        // a driver takes it: the push moves the waiting screen on to the driver's
        ServiceController<JWebSocketClientService> push = startPush(new Intent());
        DispatchActivity waiting = start(DispatchActivity.class, dispatch);
        // Setting the status on the server is the only step taken here; the waiting screen
        // finishes through the push without further input.
        server.store.setOrderStatus(lastOrder().getString("id"), 2);
        waitUntil(waiting::isFinishing);
        Intent receive = nextStarted(waiting);
        assertEquals(DriverReceiveActivity.class.getName(), receive.getComponent().getClassName());
        assertEquals(lastOrder().getString("id"), receive.getStringExtra("orderId"));
        // Destroyed here because no @After stops the service.
        push.destroy();
    }

    @Test
    public void remarkKeepsTwoHundredCharactersAndTakesAPickedImage() {
        RemarkActivity remark = start(RemarkActivity.class);
        // The save action is reached by its position as the titlebar's third child.
        TextView save = (TextView) ((ViewGroup) remark.findViewById(R.id.titlebar)).getChildAt(2);
        save.performClick();
        assertEquals("请输入备注信息", ShadowToast.getTextOfLatestToast());
        assertFalse(remark.isFinishing());

        StringBuilder text = new StringBuilder();
        // The text is 250 digits cycling through 0 to 9. The field keeps the first 200 and the
        // label shows 200/200.
        for (int i = 0; i < 250; i++) text.append(i % 10);
        type(remark, R.id.et_content, text.toString());
        assertEquals(200, text(remark, R.id.et_content).length());
        assertEquals("200/200", text(remark, R.id.tv_label));

        RecyclerView grid = remark.findViewById(R.id.reclerView);
        // With nothing picked, the grid's only cell opens a dialog, and that dialog's first item
        // starts ImageGridActivity.
        grid.getChildAt(0).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        idle();
        Intent picker = nextStarted(remark);
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File file = new File(remark.getCacheDir(), "pick.jpg");
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem());
        picked.get(0).path = file.getPath();
        // The picker's reply uses result code 1004 with the items under extra_result_items. The
        // file is never created; the test only checks the grid, the preview and the saved text.
        shadowOf(remark).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        idle();
        // The picked image now fills the grid's single cell, and tapping it opens the preview
        // instead of the picker.
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        assertEquals(ImagePreviewDelActivity.class.getName(), nextStarted(remark).getComponent().getClassName());

        save.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(remark).getResultCode());
        // The saved remark is exactly the first 200 characters that were typed.
        assertEquals(text.substring(0, 200), shadowOf(remark).getResultIntent().getStringExtra("remark"));
    }
}
