/*
 * Drives the invoice-header flow end to end: the header list opened with source "headerEdit", the
 * company form, the fake server's store and the detail screen. The list first shows two rows, and
 * tapping the second starts the add form. Save is clicked once per empty field, so each validation
 * toast is checked in field order before that field is typed. After a successful save the stored
 * JSON is compared key by key. The form's result is then handed back to the list, which must grow
 * to three rows, and the new row opens its detail screen.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InvoiceHeaderActivityTest extends MeTestBase {

    @Test
    public void companyHeaderNeedsAllEightFieldsIsListedAndShowsItsDetail() {
        loginDemoUser();
        InvoiceHeaderActivity headers = start(InvoiceHeaderActivity.class, new Intent().putExtra("source", "headerEdit"));
        RecyclerView list = list(headers);
        waitUntil(() -> count(list) == 2);
        row(list, 1).performClick();
        Intent add = forResult(headers);
        CompanyInvoiceActivity company = start(CompanyInvoiceActivity.class, add);

        // fields, values, missing and keys are parallel arrays: index i pairs a field with its
        // typed text, the toast expected while it is the first empty field, and the JSON key the
        // store keeps it under; reordering one without the others breaks both loops.
        int[] fields = {R.id.et_invoicename, R.id.et_invoicecontent, R.id.et_name, R.id.et_tax, R.id.et_address,
                R.id.et_phone, R.id.et_bank, R.id.et_account};
        String[] values = {"某某科技", "运输服务", "某某科技有限公司", "91110000000000000X", "北京市朝阳区建国路1号",
                "010-12345678", "工商银行朝阳支行", "6222000011112222"};
        String[] missing = {"请输入发票抬头名称", "请输入发票内容", "请输入公司名称", "请输入税号", "请输入公司地址",
                "请输入联系电话", "请输入开户行", "请输入开户账号"};
        // Each pass saves with fields 0 to i-1 filled, so the toast names field i; on the fourth
        // pass, for example, three fields are filled and the tax-number prompt is expected.
        for (int i = 0; i < fields.length; i++) {
            click(company, R.id.tv_save);
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            type(company, fields[i], values[i]);
        }
        click(company, R.id.tv_save);
        waitForToast("添加成功");
        assertTrue(company.isFinishing());
        JSONObject stored = server.store.invoiceCompanies.get(0);
        String[] keys = {"invoiceTitle", "invoiceContent", "companyName", "invoiceTaxNo", "companyAddress", "phone",
                "bankName", "bankAccount"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(values[i], stored.getString(keys[i]));
        }

        nextMoment();
        // The form ran as its own activity, so its result code and intent are passed back by hand
        // before the list is expected to reload.
        deliver(headers, add, company);
        waitUntil(() -> count(list) == 3);
        View row = row(list, 1);
        assertEquals("某某科技有限公司", text(row, R.id.tv_title));
        tap(row, R.id.container);
        // forResult drains every intent the list started and keeps the last one, here the intent
        // the row's container tap launched.
        InvoiceHeaderInfoActivity info = start(InvoiceHeaderInfoActivity.class, forResult(headers));
        View screen = info.getWindow().getDecorView();
        assertEquals("91110000000000000X", text(screen, R.id.tv_tax));
        assertEquals("010-12345678", text(screen, R.id.tv_tel));
        assertEquals("工商银行朝阳支行", text(screen, R.id.tv_bankname));
    }
}
