package com.dx.ybb_user_android.ui.orders;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.AppTestBase;

import org.robolectric.annotation.Config;

/** A tall screen, so a status screen's header, timeline and footer are all laid out. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class OrdersTestBase extends AppTestBase {

    protected JSONObject order(String id) {
        synchronized (server.store) {
            return server.store.orders.get(id);
        }
    }

    /** Whether a visible view of the screen shows exactly this text. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
