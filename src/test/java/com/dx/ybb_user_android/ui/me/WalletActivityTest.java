/*
 * Checks that a recharge changes the balance only after the server marks its payment paid. The
 * test enters 50 and waits for the payment record under the screen's payOrderNo. It then lets 2.5
 * seconds pass while the balance stays at 120.5. Finally it sets paid under the store lock and
 * waits for the balance to become 170.5 and for a third record to appear.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WalletActivityTest extends AppTestBase {

    @Test
    public void aRechargeCountsOnceItIsPaid() {
        loginDemoUser();
        WalletActivity wallet = start(WalletActivity.class);
        TextView balance = wallet.findViewById(R.id.tv_balance);
        RecyclerView records = wallet.findViewById(R.id.recyclerView);
        waitUntil(() -> "¥120.5".equals(balance.getText().toString()) && records.getAdapter().getItemCount() == 2);

        click(wallet, R.id.tv_recharge);
        // Clicking with no amount shows the prompt and creates no payment.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(wallet, R.id.et_amount, "50");
        click(wallet, R.id.tv_recharge);
        waitUntil(() -> wallet.payOrderNo != null && server.store.payments.containsKey(wallet.payOrderNo));
        JSONObject payment = server.store.payments.get(wallet.payOrderNo);
        assertEquals("recharge", payment.getString("kind"));
        // Wall-clock time is used so the screen's checks can run several times while the payment
        // is still unpaid.
        long unpaidUntil = System.currentTimeMillis() + 2500;
        waitUntil(() -> System.currentTimeMillis() > unpaidUntil);
        assertEquals("¥120.5", balance.getText().toString());

        // The lock is held because the store is also read as the screen polls the payment.
        synchronized (server.store) {
            payment.put("paid", true);
        }
        // 120.5 plus the 50 entered gives 170.5, and the recharge adds one record to the two
        // loaded at the start.
        waitUntil(() -> "¥170.5".equals(balance.getText().toString()) && records.getAdapter().getItemCount() == 3);
    }
}
