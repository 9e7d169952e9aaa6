/*
 * Checks the customer service screen. It lists two question groups from the server, the dial
 * button starts a dial intent for the service number, and tapping a group's second question opens
 * the answer screen with that question's title and text.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;

import org.junit.Test;

public class CustomerServiceActivityTest extends AppTestBase {

    @Test
    public void dialsTheServicePhoneAndOpensAnAnswer() {
        loginDemoUser();
        CustomerServiceActivity service = start(CustomerServiceActivity.class);
        RecyclerView list = service.findViewById(R.id.recyclerView);
        // Waits for both the adapter data and the two bound rows, because the rows are then read
        // by child index.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("下单问题", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        click(service, R.id.tv_dial);
        Intent dial = nextStarted(service);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        first.findViewById(R.id.tv_question2).performClick();
        // idle runs the work the click posted, so the answer screen's start intent has been
        // recorded.
        idle();
        ProblemInfoActivity info = start(ProblemInfoActivity.class, nextStarted(service));
        assertEquals("订金是多少？", ((TextView) info.findViewById(R.id.tv_title_content)).getText().toString());
        assertEquals("选择支付订金时，每单订金为50元，完成后从运费中扣除。",
                ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
    }
}
