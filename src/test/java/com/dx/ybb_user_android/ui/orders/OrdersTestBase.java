/*
 * Helpers shared by the order-screen tests: reading an order from the test server's store under
 * its lock, stalling chosen HTTP requests until a latch is released, and searching a screen's
 * visible views for an exact text. Every subclass runs on the tall screen configuration set on the
 * class.
 */
package com.dx.ybb_user_android.ui.orders;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.rx.RetrofitClient;

import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;

/** A tall screen, so a status screen's header, timeline and footer are all laid out. */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class OrdersTestBase extends AppTestBase {

    protected JSONObject order(String id) {
        // Holds the store's lock so the read does not interleave with other code that locks the
        // same store.
        synchronized (server.store) {
            return server.store.orders.get(id);
        }
    }

    /** Keeps the app's requests whose path ends so from going out, as a slow network would, until released. */
    protected static CountDownLatch holdRequests(String pathEnd) throws Exception {
        // Reaches the singleton's private Retrofit by reflection and swaps in a rebuilt one, so
        // the app's later requests pass through the extra interceptor.
        Field field = RetrofitClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit retrofit = (Retrofit) field.get(RetrofitClient.getInstance());
        CountDownLatch held = new CountDownLatch(1);
        // Building from the current client keeps its settings and any interceptor added by an
        // earlier call, so two calls stack; holding "order/detail" and then "selectphotoall"
        // stalls both paths.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            try {
                // Only matching paths wait; the latch counts one, so a single countDown releases
                // every held request and lets later ones through at once.
                if (chain.request().url().encodedPath().endsWith(pathEnd)) held.await();
            } catch (InterruptedException e) {
                // An interceptor may only throw IOException, so an interrupt surfaces as an I/O
                // failure of the call.
                throw new InterruptedIOException();
            }
            return chain.proceed(chain.request());
        }).build();
        field.set(RetrofitClient.getInstance(), retrofit.newBuilder().client(client).build());
        return held;
    }

    /** Whether a visible view of the screen shows exactly this text. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that stops at any non-visible view, so text inside a hidden parent never
     * matches even if the child itself is visible.
     */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The match is exact; a view showing more than the given text does not count.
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
