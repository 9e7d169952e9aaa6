/*
 * Tests the order lists, both as OrderActivity and as OrderFragment pages inside the main screen's
 * orders tab, against orders seeded in the fake server. It covers paging and the empty state, and
 * which screen a row opens for each status. It also covers the cancel, confirm, service, reorder,
 * rate and pay buttons, and the payment poll stopping once its screen closes. The remaining cases
 * are tab paging, push-driven reloads, taps during a reload, recreation and overlapping reloads.
 * list() and page() find the screen under test, and row() scrolls first so that a bound holder
 * exists before a row is read.
 */
package com.dx.ybb_user_android.ui.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dx.ybb_user_android.MainActivity;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.OrderRecord;
import com.dx.ybb_user_android.bean.WXPayBean;
import com.dx.ybb_user_android.bean.WXPayResult;
import com.dx.ybb_user_android.ui.DepositActivity;
import com.dx.ybb_user_android.ui.DriverReceiveActivity;
import com.dx.ybb_user_android.ui.DriverReceivedActivity;
import com.dx.ybb_user_android.ui.index.CancelOrder;
import com.dx.ybb_user_android.ui.index.DriverConfirmActivity;
import com.dx.ybb_user_android.ui.index.PayOrderActivity;
import com.dx.ybb_user_android.ui.index.ReOrderActivity;
import com.dx.ybb_user_android.ui.index.UserConfirmActivity;
import com.dx.ybb_user_android.socket.JWebSocketClientService;
import com.dx.ybb_user_android.widget.PagerSlidingTabStrip;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderListTest extends OrdersTestBase {

    /**
     * Starts an OrderActivity for one orderType ("" for all, "-1" for in service, "8" for done)
     * and returns once its first load has produced orders.
     */
    private OrderActivity list(String orderType) {
        nextMoment();
        OrderActivity list = start(OrderActivity.class, new Intent().putExtra("orderType", orderType));
        waitUntil(() -> !list.orders.isEmpty());
        nextMoment();
        return list;
    }

    /** The row view of an adapter position, scrolled into view. */
    private static View row(RecyclerView recycler, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // the list is scrolled there and idled first; unlike the helper in the me tests, this one
        // keeps the screen's own size.
        recycler.scrollToPosition(position);
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void listPagesRefreshesAndShowsEmpty() {
        loginDemoUser();
        OrderActivity all = list("");
        // The first page holds 10 of the 11 seeded orders; loading more brings the 11th.
        assertEquals(10, all.orders.size());
        View first = row(all.recyclerView, 0);
        assertEquals("国贸", text(first, R.id.tv_start));
        assertEquals("北京市东城区王府井大街1号", text(first, R.id.tv_end_info));
        // The price label is built from the stored finalPrice read as a double, so its formatting
        // follows Double.toString.
        assertEquals("合计:¥" + order("1011").getDouble("finalPrice"), text(first, R.id.tv_price));
        assertEquals("待用户确认", text(first, R.id.tv_status));
        assertEquals("2024-06-11 10:00:00", text(first, R.id.tv_time));

        nextMoment();
        all.smartRefreshLayout.autoLoadMore();
        waitUntil(() -> all.orders.size() == 11);
        // autoLoadMore returns false once the list reports there are no more pages.
        assertFalse("no more pages", all.smartRefreshLayout.autoLoadMore());
        // a row view recycled from status-10 and status-5 orders to a status-0 one shows status 0's labels
        BaseViewHolder recycled = all.adapter.createViewHolder(all.recyclerView, all.adapter.getItemViewType(0));
        all.adapter.bindViewHolder(recycled, 0);
        assertEquals("确认", text(recycled.itemView, R.id.tv_cancel));
        all.adapter.bindViewHolder(recycled, 5);
        assertEquals("付尾款", text(recycled.itemView, R.id.tv_tip));
        all.adapter.bindViewHolder(recycled, 10);
        assertEquals("待付定金", text(recycled.itemView, R.id.tv_status));
        assertEquals("取消订单", text(recycled.itemView, R.id.tv_cancel));
        assertEquals("加小费", text(recycled.itemView, R.id.tv_tip));
        assertEquals("支付定金", text(recycled.itemView, R.id.tv_evaluate));

        OrderActivity done = list("8");
        assertEquals(1, done.orders.size());
        assertEquals("1009", done.orders.get(0).getId());
        // The store is changed under its lock; status 9 takes order 1009 out of the done filter,
        // leaving that list empty.
        synchronized (server.store) {
            server.store.orders.get("1009").put("status", 9);
        }
        nextMoment();
        done.smartRefreshLayout.autoRefresh();
        // With no orders the adapter counts only its empty view, so an item count of 1 means empty
        // here.
        waitUntil(() -> done.adapter.hasEmptyView() && done.orders.isEmpty() && done.adapter.getItemCount() == 1
                && !done.smartRefreshLayout.isRefreshing());
    }

    @Test
    public void aRowOpensTheScreenOfItsStatus() {
        loginDemoUser();
        OrderActivity all = list("");
        nextMoment();
        all.smartRefreshLayout.autoLoadMore();
        waitUntil(() -> all.orders.size() == 11);
        // Indexed by order status, from 0 to 10; the null at status 7 means a tap on such a row
        // starts nothing.
        Class<?>[] screens = {DepositActivity.class, UnGrapOrderDetailActivity.class, DriverReceiveActivity.class,
                UserConfirmActivity.class, DriverReceivedActivity.class, PayOrderActivity.class, DriverConfirmActivity.class,
                null, FinishOrder.class, CancelOrder.class, UserConfirmActivity.class};
        for (int i = 0; i < all.orders.size(); i++) {
            OrderRecord.Order order = all.orders.get(i);
            row(all.recyclerView, i).performClick();
            Intent opened = nextStarted(all);
            Class<?> expected = screens[order.getStatus()];
            if (expected == null) {
                assertNull(opened);
                continue;
            }
            assertEquals(expected.getName(), opened.getComponent().getClassName());
            // The deposit screen for status 0 is checked by class only; every other screen must
            // receive the row's orderId.
            if (order.getStatus() != 0) {
                assertEquals(order.getId(), opened.getStringExtra("orderId"));
            }
            if (order.getStatus() == 4) {
                // the pickup photos, as UserConfirmActivity opens it
                assertEquals("0", opened.getStringExtra("cate"));
            }
        }
    }

    @Test
    public void cancelAndConfirmFromTheList() {
        loginDemoUser();
        OrderActivity all = list("-1");
        // 1002 is in the in-service list with a cancel button that asks for confirmation.
        int waiting = indexOf(all, "1002");
        row(all.recyclerView, waiting).findViewById(R.id.tv_cancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("取消成功");
        // the in-service list reloads without the cancelled order
        waitUntil(() -> all.orders.size() == 8 && indexOf(all, "1002") < 0);
        nextMoment();

        // This is the all list; after the cancel it still holds 10 orders, with 1002 now labelled
        // cancelled.
        OrderActivity done = list("");
        View pickup = row(done.recyclerView, indexOf(done, "1004"));
        // For order 1004 the cancel slot is labelled as a confirm button, and confirming moves its
        // stored status to 4.
        assertEquals("确认", text(pickup, R.id.tv_cancel));
        pickup.findViewById(R.id.tv_cancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("提交成功");
        assertEquals(4, order("1004").getIntValue("status"));
        waitUntil(() -> done.orders.size() == 10 && done.orders.get(indexOf(done, "1004")).getStatus() == 4);
        assertEquals("已取消", text(row(done.recyclerView, indexOf(done, "1002")), R.id.tv_status));
    }

    /** The payment poll of a list screen, fed the replies that a pay call hands over. */
    private void pollTwoPaymentsThenClose(EntityView list, Runnable close) {
        WXPayResult paid = new WXPayResult();
        paid.setResult("SUCCESS");
        ShadowToast.reset();
        list.response(68, new WXPayBean());
        list.response(69, paid);
        list.response(69, paid); // an overlapping query answers too
        list.response(68, new WXPayBean()); // the next payment polls again
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        close.run();
        waitMillis(500); // a query sent before the close answers
        ShadowToast.reset();
        waitMillis(2500);
        assertNull("polled after the screen closed", ShadowToast.getLatestToast());
    }

    /**
     * Measured on the wall clock and waited out through waitUntil, so other threads such as the
     * poll timer get real time to run.
     */
    private static void waitMillis(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void theListsPollEachPaymentUntilTheyClose() {
        loginDemoUser();
        // Exceptions from any thread land in crashes instead of being lost; the handler is cleared
        // again at the end of the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // the timer's thread too
        ActivityController<OrderActivity> list = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("orderType", "")).setup();
        // The first run closes the standalone list by destroying its activity.
        pollTwoPaymentsThenClose(list.get(), list::destroy);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.main_tab_cart);
        waitUntil(() -> page(main.get(), "") != null);
        // The second run uses the "all" page of the orders tab and closes it by destroying the
        // main activity.
        pollTwoPaymentsThenClose(page(main.get(), ""), main::destroy);
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Linear scan by id over the loaded orders; returns -1 when the id is not listed.
     */
    private static int indexOf(OrderActivity list, String id) {
        for (int i = 0; i < list.orders.size(); i++) {
            if (list.orders.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void rowButtonsServiceReorderRatePayDeposit() {
        loginDemoUser();
        OrderActivity all = list("");
        // The first row's service button dials the first phone in the seeded servicePhones.
        row(all.recyclerView, 0).findViewById(R.id.layout_customer).performClick();
        // Peeking leaves the intent queued, so nextStarted below still receives the dial intent.
        waitUntil(() -> shadowStarted(all) != null);
        Intent dial = nextStarted(all);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        synchronized (server.store) {
            // Emptying the seeded phones under the lock makes the next tap show the no-phone toast
            // instead of dialling.
            server.store.seed.getJSONArray("servicePhones").clear();
        }
        nextMoment();
        row(all.recyclerView, 0).findViewById(R.id.layout_customer).performClick();
        waitForToast("暂无客服电话");

        // 再来一单 hands the order row to ReOrderActivity
        View finished = row(all.recyclerView, indexOf(all, "1009"));
        assertEquals("再来一单", text(finished, R.id.tv_evaluate));
        finished.findViewById(R.id.tv_evaluate).performClick();
        Intent reorder = nextStarted(all);
        assertEquals(ReOrderActivity.class.getName(), reorder.getComponent().getClassName());
        // The whole order row is passed as a serializable extra, not just its id.
        assertEquals("1009", ((OrderRecord.Order) reorder.getSerializableExtra("orderInfo")).getId());

        // The evaluate button opens a rating screen for order 1008, while for 1009 the same button
        // reorders, so its role depends on the order.
        row(all.recyclerView, indexOf(all, "1008")).findViewById(R.id.tv_evaluate).performClick();
        Intent rate = nextStarted(all);
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("1008", rate.getStringExtra("orderId"));

        View due = row(all.recyclerView, indexOf(all, "1006"));
        assertEquals("付尾款", text(due, R.id.tv_tip));
        due.findViewById(R.id.tv_tip).performClick();
        // Unlike the other buttons, only the started class is checked for the balance payment.
        assertTrue(started(all, PayOrderActivity.class));
    }

    private static Intent shadowStarted(OrderActivity activity) {
        return org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
    }

    /**
     * The order pages are child fragments of a top-level fragment, so each top-level fragment's
     * children are searched; returns null until the page has been created.
     */
    private static OrderFragment page(MainActivity main, String orderType) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof OrderFragment && orderType.equals(((OrderFragment) f).orderType)) {
                    return (OrderFragment) f;
                }
            }
        }
        return null;
    }

    /**
     * Iterates a copy so that a reload replacing page.orders during the scan cannot disturb the
     * loop; returns -1 when the id is absent.
     */
    private static int statusOf(OrderFragment page, String id) {
        for (OrderRecord.Order order : new java.util.ArrayList<>(page.orders)) {
            if (order.getId().equals(id)) {
                return order.getStatus();
            }
        }
        return -1;
    }

    /** Runs the pager's scroll to its end, as the frames a device draws would. */
    private static void settle(ViewPager pager) {
        nextMoment();
        // Without drawn frames nothing calls computeScroll, so it is called here twice after
        // advancing time, and then the looper is idled.
        pager.computeScroll();
        pager.computeScroll();
        idle();
    }

    @Test
    public void ordersTabPagesByFilterAndReloadsOnPush() {
        loginDemoUser();
        MainActivity main = start(MainActivity.class);
        // Starts the push service the main activity requested, so that store changes reach the app
        // as pushes during this test.
        ServiceController<JWebSocketClientService> push = startPush(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        click(main, R.id.main_tab_cart);
        PagerSlidingTabStrip tabs = main.findViewById(R.id.tabs);
        assertEquals("服务中", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Both neighbouring pages load at once: 10 orders in all and 9 in service.
        waitUntil(() -> page(main, "") != null && page(main, "").orders.size() == 10
                && page(main, "-1") != null && page(main, "-1").orders.size() == 9);
        OrderFragment all = page(main, ""), inService = page(main, "-1");

        tabs.getChildAt(2).performClick();
        ViewPager pager = main.findViewById(R.id.pager);
        // The tab tap switches the current item at once, even though the pager's scroll still has
        // to be settled.
        assertEquals(2, pager.getCurrentItem());
        settle(pager); // the first page's view is set aside
        waitUntil(() -> page(main, "8") != null && page(main, "8").orders.size() == 1);
        assertEquals("已完成", text(row(page(main, "8").recyclerView, 0), R.id.tv_status));
        tabs.getChildAt(0).performClick();
        settle(pager);
        waitUntil(() -> all.orders.size() == 10); // the first page reloads as its view comes back

        // the driver accepts order 1002: every list, including the page whose view was set aside, reloads
        nextMoment();
        server.store.setOrderStatus("1002", 2);
        // Both the all page and the in-service page must show order 1002 with status 2 after the
        // push.
        waitUntil(() -> statusOf(all, "1002") == 2 && statusOf(inService, "1002") == 2);
        // The push service is destroyed at the end so it does not outlive the test.
        push.destroy();
    }

    @Test
    public void ordersTabIgnoresATapWhileReloadingAndKeepsItsFiltersWhenRebuilt() {
        loginDemoUser();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.main_tab_cart);
        waitUntil(() -> page(main.get(), "") != null && page(main.get(), "").orders.size() == 10);
        // a tap on a row while the list reloads
        View first = row(page(main.get(), "").recyclerView, 0);
        // The refresh event is posted and a row is tapped straight away, while the reload is in
        // progress; the list must come back with its 10 orders.
        EventBus.getDefault().post(MessageWrap.getInstance("refreshOrderList"));
        first.performClick();
        waitUntil(() -> page(main.get(), "").orders.size() == 10);

        // the system builds the screen again: each page keeps its filter
        main.recreate();
        click(main.get(), R.id.main_tab_cart);
        waitUntil(() -> page(main.get(), "-1") != null && page(main.get(), "-1").orders.size() == 9);
    }

    @Test
    public void reloadsThatOverlapListEachOrderOnce() throws Exception {
        loginDemoUser();
        // Requests to order/list are held until the latch counts down, so the pushed reload is
        // sent while the first load is still pending.
        java.util.concurrent.CountDownLatch lists = holdRequests("order/list");
        MainActivity main = start(MainActivity.class);
        // a push reloads the lists while their first load is still on its way
        EventBus.getDefault().post(MessageWrap.getInstance("refreshOrderList"));
        lists.countDown();
        waitUntil(() -> page(main, "") != null && page(main, "").orders.size() >= 10);
        // One more second lets any late reply arrive; a reload that appended instead of replacing
        // would push the counts above 10 and 9.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(10, page(main, "").orders.size());
        assertEquals(9, page(main, "-1").orders.size());
    }
}
