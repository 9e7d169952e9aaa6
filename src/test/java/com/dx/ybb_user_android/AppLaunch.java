/*
 * Starts the app's launcher activity under Robolectric against a freshly started server, then
 * follows each screen that screen hands over to. Every screen's visible view tree is printed, and
 * the last screen is drawn to a PNG. AppTestBase.pointAppAt connects the server and the app's URL
 * settings before any activity exists. Hand-overs are found by polling the shadow activity for its
 * next started intent while the main looper's clock is advanced.
 */
package com.dx.ybb_user_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * Starts the app under Robolectric, its host: the stand-in server on 127.0.0.1, the app's settings
 * pointed at it, the launcher activity from the manifest run until its first screen, which is
 * printed and saved to target/app_launch.png. Not a test (Surefire's default includes skip it):
 * run it with  mvn -q test -Dtest=AppLaunch
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        StandInServer server = StandInServer.start();
        // This is done before the launcher activity is built, so any URL the app reads at startup
        // already names this server.
        AppTestBase.pointAppAt(server);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is looked up through the package manager rather than named. If no activity
        // matches, resolveActivity returns null and the next line fails on info.activityInfo.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        System.out.println("Started " + type.getName() + " in " + activity.getApplication().getClass().getName());
        // the launcher hands over to the next screen after its delay
        Intent next = null;
        // The clock moves in 100 ms steps for at most 100 steps, which is 10 seconds of simulated
        // time, and stops at the first started intent. If nothing starts in that time, next stays
        // null and the launcher itself is the screen that gets drawn.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        Activity screen = activity;
        // Each started intent is built into its own activity and given 500 ms of simulated time to
        // settle. It is then dumped and checked for an intent of its own. The chain ends at the
        // first screen that starts nothing.
        while (next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            System.out.println("Screen " + screen.getClass().getName());
            dump(screen.getWindow().getDecorView(), "  ");
            next = shadowOf(screen).getNextStartedActivity();
        }
        View decor = screen.getWindow().getDecorView();
        // The qualifiers give a 360 by 640 dp screen at xhdpi, which is 2 pixels per dp, so the
        // decor view laid out by setup() spans up to 720 by 1280 pixels. createBitmap throws if
        // either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // directory does not exist there.
        File png = new File("target", "app_launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Prints one line per visible view, recursing into children with two more spaces per level. An
     * invisible or gone view is skipped together with its whole subtree.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // getResourceEntryName throws for an id that does not name a resource, such as one
        // generated in code.
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        // The hint is appended only when getHint() is non-null. The text is printed even when it
        // is empty, as "".
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" + (((TextView) v).getHint() != null ? " hint \"" + ((TextView) v).getHint() + "\"" : "") : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
