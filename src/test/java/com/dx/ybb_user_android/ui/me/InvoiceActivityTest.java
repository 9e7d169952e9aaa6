/*
 * Walks an invoice application from order selection to storage. The test seeds a company header
 * and sets order 1008 to status 8, after which the list must show two orders; it checks the second
 * one and opens the form from the selection intent. The electronic, enterprise and other tabs each
 * run their own field checks. The test fills the other tab with an address and a header picked
 * from their list screens and submits. It then hands the form's result back, and the order list
 * reloads without the invoiced order.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InvoiceActivityTest extends MeTestBase {

    @Test
    public void applicationIsStoredWithThePickedHeaderAndAddressAndTheListReloads() {
        loginDemoUser();
        JSONObject header = new JSONObject();
        header.put("id", "3001");
        header.put("userId", 1);
        header.put("companyName", "某某科技有限公司");
        header.put("invoiceTitle", "某某科技");
        header.put("invoiceTaxNo", "91110000000000000X");
        server.store.invoiceCompanies.add(header);
        server.store.setOrderStatus("1008", 8);

        InvoiceActivity orders = start(InvoiceActivity.class);
        RecyclerView list = list(orders);
        waitUntil(() -> count(list) == 2);
        click(orders, R.id.tv_ok);
        // With nothing checked, confirming only shows a toast and starts nothing.
        assertEquals("请至少选择一条订单数据.", ShadowToast.getTextOfLatestToast());
        tap(row(list, 1), R.id.cb_main);
        click(orders, R.id.tv_ok);
        Intent apply = forResult(orders);
        // The checked row's id is kept to verify both the stored request and that the order leaves
        // the list afterwards.
        String picked = orders.orders.get(1).getId();

        InvoinceInfoActivity form = start(InvoinceInfoActivity.class, apply);
        // The service number line is filled from the server, so the test waits for its text before
        // tapping it.
        waitUntil(() -> "开票请联系客服：400-800-5678".equals(text(form.getWindow().getDecorView(), R.id.tv_customer_invoice)));
        click(form, R.id.tv_customer_invoice);
        Intent dial = nextStarted(form);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-5678", dial.getDataString());

        // Each form tab is a fragment found by tag ("one", "two", "three"), and each has its own
        // apply button and fields.
        View electronic = form.getSupportFragmentManager().findFragmentByTag("one").getView();
        type(form, R.id.et_mail, "me@example.cn");
        // A mail address is typed but no header is chosen, so the electronic tab stops at the
        // header check.
        tap(electronic, R.id.tv_apply);
        assertEquals("请选择发票抬头", ShadowToast.getTextOfLatestToast());

        click(form, R.id.rb_third);
        View other = form.getSupportFragmentManager().findFragmentByTag("three").getView();
        tap(other, R.id.tv_apply);
        // The other tab checks the mail address before the header.
        assertEquals("请选择邮寄地址", ShadowToast.getTextOfLatestToast());

        tap(other, R.id.tv_address);
        Intent addressRequest = forResult(form);
        MailAddressActivity addresses = start(MailAddressActivity.class, addressRequest);
        waitUntil(() -> count(list(addresses)) == 1);
        row(list(addresses), 0).performClick();
        idle();
        deliver(form, addressRequest, addresses);
        // Clears earlier toasts so the next assertion only sees a toast raised by this tap.
        ShadowToast.reset();
        tap(other, R.id.tv_apply);
        assertEquals("请选择发票抬头", ShadowToast.getTextOfLatestToast());

        click(form, R.id.rb_second);
        View enterprise = form.getSupportFragmentManager().findFragmentByTag("two").getView();
        tap(enterprise, R.id.tv_address);
        // Reuses the result intent the address list already produced, so the picker does not have
        // to be reopened for the enterprise tab.
        shadowOf(form).receiveResult(forResult(form), Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        idle();
        ShadowToast.reset();
        tap(enterprise, R.id.tv_apply);
        assertEquals("请选择发票抬头", ShadowToast.getTextOfLatestToast());
        click(form, R.id.rb_third);

        tap(other, R.id.tv_header);
        Intent headerRequest = forResult(form);
        InvoiceHeaderActivity headers = start(InvoiceHeaderActivity.class, headerRequest);
        waitUntil(() -> count(list(headers)) == 3);
        // The header list shows three entries, and its second row is the seeded company, whose tax
        // number must reach the form.
        tap(row(list(headers), 1), R.id.container);
        deliver(form, headerRequest, headers);
        assertEquals("91110000000000000X", text(other, R.id.tv_tax));

        nextMoment();
        tap(other, R.id.tv_apply);
        waitForToast("申请成功");
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JSONObject stored = server.store.invoices.get(0);
        // The other tab stores invoice type "2", and orderIds holds only the checked order.
        assertEquals("2", stored.getString("invoiceType"));
        assertEquals("[\"" + picked + "\"]", stored.getJSONArray("orderIds").toJSONString());
        assertEquals("建国路88号", stored.getString("receiverAddress"));
        assertEquals("3001", stored.getString("invoiceCompanyId"));
        assertEquals("某某科技", stored.getString("invoiceTitle"));

        nextMoment();
        // Passing the form's RESULT_OK back to the order list makes it reload; the invoiced order
        // then drops out and one row is left.
        deliver(orders, apply, form);
        waitUntil(() -> count(list) == 1);
        assertNotEquals(picked, orders.orders.get(0).getId());
    }
}
