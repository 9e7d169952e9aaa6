/*
 * Checks the splash screen's timed hand-over. Without a stored token it starts LoginActivity and
 * finishes itself after 2.4 to 2.6 seconds of simulated time. With the token that loginDemoUser
 * stores, it starts MainActivity within 2.6 seconds.
 */
package com.dx.ybb_user_android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.MainActivity;

import java.time.Duration;

import org.junit.Test;

public class LaunchTest extends AppTestBase {

    @Test
    public void splashOpensLoginWithoutTokenAfterItsDelay() {
        SplashActivity splash = start(SplashActivity.class);
        // Waiting 2400 ms and then 200 more brackets the delay. Nothing has started at 2.4 s, but
        // LoginActivity has by 2.6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(null, nextStarted(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(started(splash, LoginActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensMainWithToken() {
        loginDemoUser();
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertTrue(started(splash, MainActivity.class));
    }
}
