/*
 * Opens BigImageActivity on an image path the server serves and waits until the picture has loaded
 * as a bitmap. It then checks that a double tap doubles its scale and that a later single tap
 * closes the screen.
 */
package com.dx.ybb_user_android.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bm.library.PhotoView;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;

import org.junit.Test;

public class BigImageActivityTest extends AppTestBase {

    /**
     * Both events are at (50, 50) and 50 ms apart, which is short enough to read as a tap rather
     * than a press.
     */
    private static void tap(PhotoView view, long at) {
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    @Test
    public void showsTheServersImageZoomsAndClosesOnATap() {
        BigImageActivity big = start(BigImageActivity.class, new Intent().putExtra("imageUrl", "/files/banner1.png"));
        PhotoView photo = big.findViewById(R.id.img);
        waitUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
        long now = SystemClock.uptimeMillis();
        tap(photo, now);
        // Taps 100 ms apart count as a double tap. The tap after nextMoment's simulated second
        // stands alone.
        tap(photo, now + 100);
        assertEquals(2f, photo.getScaleX(), 0f);
        nextMoment();
        tap(photo, SystemClock.uptimeMillis());
        nextMoment();
        assertTrue(big.isFinishing());
    }
}
