/*
 * Opens the message list with two seeded messages, one read and one unread, and taps the unread
 * one. The detail screen is built through its full lifecycle. The test waits until the store
 * records send status 1 and the detail sets needRefresh. It then tears down the detail screen and
 * expects the list to show the second message as read.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MessageActivityTest extends AppTestBase {

    /**
     * Reads a laid-out child rather than a view holder, so the row must currently be attached to
     * the list.
     */
    private static String status(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void openingAMessageMarksItRead() {
        loginDemoUser();
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("欢迎使用", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已读", status(list, 0));
        assertEquals("未读", status(list, 1));

        list.getChildAt(1).performClick();
        Intent open = nextStarted(messages);
        ActivityController<MessageInfoActivity> info = Robolectric.buildActivity(MessageInfoActivity.class, open).setup();
        assertEquals("本周下单立减5元。", ((TextView) info.get().findViewById(R.id.tv_content)).getText().toString());
        JSONObject send;
        // Reads of the store hold its lock, as the store is also changed while the detail screen's
        // request is handled and the test polls.
        synchronized (server.store) {
            send = server.store.messages.get(1).getJSONArray("messageSendList").getJSONObject(0);
        }
        waitUntil(() -> {
            synchronized (server.store) {
                return send.getIntValue("status") == 1;
            }
        });
        waitUntil(() -> info.get().needRefresh);
        nextMoment();
        // The list is only expected to show the message as read after the detail screen has been
        // paused, stopped and destroyed.
        info.pause().stop().destroy();
        waitUntil(() -> list.getChildCount() == 2 && "已读".equals(status(list, 1)));
    }
}
