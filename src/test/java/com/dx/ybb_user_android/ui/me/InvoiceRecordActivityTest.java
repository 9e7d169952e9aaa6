/*
 * Seeds two invoice applications into the fake server's store before the record screen starts. It
 * then checks that the list shows them in insertion order with their title and amount. Tapping the
 * second row opens a detail screen whose list is a header row followed by one order row.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.R;

import org.junit.Test;

public class InvoiceRecordActivityTest extends MeTestBase {

    /**
     * Builds a stored application as JSON with user id 1, amount 230 and a one-element orderIds
     * array; the list renders that amount as "¥230".
     */
    private JSONObject application(String id, String title, String orderId) {
        JSONObject r = new JSONObject();
        r.put("id", id);
        r.put("userId", 1);
        r.put("invoiceTitle", title);
        r.put("invoiceContent", "运输服务");
        r.put("amount", 230);
        r.put("createTime", "2024-06-12 10:00:00");
        JSONArray orders = new JSONArray();
        orders.add(orderId);
        r.put("orderIds", orders);
        return r;
    }

    @Test
    public void recordsListTheApplicationsAndARowShowsItsOrders() {
        loginDemoUser();
        // Added before the activity starts, so its first load already sees both applications.
        server.store.invoices.add(application("4001", "某某科技", "1009"));
        server.store.invoices.add(application("4002", "另一家公司", "1008"));
        InvoiceRecordActivity records = start(InvoiceRecordActivity.class);
        RecyclerView list = list(records);
        waitUntil(() -> count(list) == 2);
        assertEquals("某某科技", text(row(list, 0), R.id.tv_title));
        assertEquals("¥230", text(row(list, 0), R.id.tv_price));

        nextMoment();
        row(list, 1).performClick();
        InvoiceRecordInfoActivity info = start(InvoiceRecordInfoActivity.class, forResult(records));
        RecyclerView rows = list(info);
        waitUntil(() -> count(rows) == 2);
        View header = row(rows, 0);
        assertEquals("另一家公司", text(header, R.id.tv_title));
        assertEquals("2024-06-12 10:00:00", text(header, R.id.tv_date));
        // application() sets no address, so this start address has to come from the order with id
        // 1008 that the store already holds.
        assertEquals("北京市朝阳区建国路88号", text(row(rows, 1), R.id.tv_start));
    }
}
