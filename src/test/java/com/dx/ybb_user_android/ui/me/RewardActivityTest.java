/*
 * Loads the commission screen, picks the WeChat withdrawal row, submits, and checks that the store
 * recorded one withdrawal of the full 35.0 with type "2".
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;

import java.math.BigDecimal;

import org.junit.Test;

public class RewardActivityTest extends AppTestBase {

    @Test
    public void withdrawsTheCommissionTheWayPicked() {
        loginDemoUser();
        RewardActivity reward = start(RewardActivity.class);
        RecyclerView list = reward.findViewById(R.id.recyclerView);
        // Waiting on the amount text as well as four children makes sure the data has arrived, not
        // just the layout.
        waitUntil(() -> list.getChildCount() == 4
                && "¥35.0".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString()));
        assertEquals("发起微信提款申请", ((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        // Child 2 is the option row, and child 3 holds the submit button.
        list.getChildAt(2).findViewById(R.id.view_item).performClick();
        idle();
        list.getChildAt(3).findViewById(R.id.tv_ok).performClick();
        waitForToast("提交成功");
        assertTrue(reward.isFinishing());
        JSONObject withdrawal = server.store.withdrawals.get(0);
        assertEquals("2", withdrawal.getString("type"));
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 35.0 and 35 would not be equal.
        assertEquals(0, new BigDecimal("35.0").compareTo(withdrawal.getBigDecimal("amount")));
    }
}
