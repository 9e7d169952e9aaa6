package com.dx.ybb_user_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.rx.RetrofitClient;
import com.dx.ybb_user_android.socket.JWebSocketClientService;
import com.dx.ybb_user_android.utils.FastClickUtils;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;
import standin.StandInServer;

/**
 * Starts a fresh stand-in server for each test and points the app's settings at it, the way
 * AppLaunch does for a run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        pointAppAt(server);
        // statics that outlive one test in the same sandbox
        if (YbbApplication.activityStack != null) {
            YbbApplication.activityStack.clear();
        }
        Field calls = FastClickUtils.class.getDeclaredField("lastCalls");
        calls.setAccessible(true);
        ((Map<?, ?>) calls.get(null)).clear();
        // subscribers of earlier tests' screens (never destroyed) would answer this test's posts
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Robolectric's MediaPlayer plays only sources it is told about: the push's order sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The app's crashes on the main thread (Rx hands them to the thread's handler instead of throwing). */
    protected final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void recordCrashes() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    @After
    public void noCrash() {
        if (!crashes.isEmpty()) throw new AssertionError("crashed", crashes.get(0));
    }

    static void pointAppAt(StandInServer server) {
        AppConfig.customerUrl = server.baseUrl();
        AppConfig.imageUrl = server.imageUrl();
        AppConfig.uploadUrl = server.uploadUrl();
        AppConfig.socketUrl = server.socketUrl();
        AppConstants.userAgreementUrl = server.noticeUrl("agreement");
        AppConstants.privacyPolicyUrl = server.noticeUrl("privacy");
        RetrofitClient.reset();
    }

    /** Logs the demo user in the way LoginActivity stores a login, with a token the server issued. */
    protected void loginDemoUser() {
        Context context = RuntimeEnvironment.getApplication();
        synchronized (server.store) {
            server.store.tokens.put("test-token", 1L);
        }
        SharedPreferenceUtil.putString(context, AppConstants.tokenKey, "test-token");
        SharedPreferenceUtil.putString(context, "userId", "1");
    }

    /** Starts the push service with the intent it was started with, and waits until both ends hold the connection. */
    protected ServiceController<JWebSocketClientService> startPush(Intent service) {
        ServiceController<JWebSocketClientService> push = Robolectric.buildService(JWebSocketClientService.class, service)
                .create().startCommand(0, 1);
        waitUntil(() -> push.get().client != null && push.get().client.isOpen() && server.pushConnected(1));
        return push;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, with its clock, until the condition holds (replies arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        try {
            waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + ShadowToast.getTextOfLatestToast() + "\" instead of \"" + text + "\"");
        }
    }

    /** Lets a second pass since the last action, as a user's next tap would. */
    protected static void nextMoment() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static boolean started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null && type.getName().equals(intent.getComponent().getClassName());
    }
}
