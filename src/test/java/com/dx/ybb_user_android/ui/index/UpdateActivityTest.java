/*
 * Covers the version check the main screen runs on start and the update screen it opens. The
 * version record seeded in the server store decides the outcome. A newer version makes the main
 * screen start the update activity with version, link and force-flag extras; with versionCode 1
 * nothing is started. The update screen downloads the file from the server to apkPath while
 * showing progress, then fires an install view intent. A missing file gives a failure toast and
 * allows a retry. Closing finishes the main screen only when the seeded isForce is 0.
 */
package com.dx.ybb_user_android.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.MainActivity;
import com.dx.ybb_user_android.R;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UpdateActivityTest extends AppTestBase {

    @Test
    public void aNewerVersionOpensUpdateWhichDownloadsAndInstalls() throws Exception {
        loginDemoUser();
        MainActivity main = start(MainActivity.class);
        // The version check is asynchronous, so the test waits until the main screen has started
        // something before reading the intent.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = nextStarted(main);
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1.0.1", intent.getStringExtra("newVersion"));
        assertEquals(server.baseUrl() + "files/ybb-1.0.1.apk", intent.getStringExtra("updateUrl"));

        UpdateActivity update = start(UpdateActivity.class, intent);
        assertEquals("发现新版本\nV1.0.1", text(update, R.id.tv_title));
        assertEquals("修复已知问题，优化下单体验", text(update, R.id.richText));
        // The shadow package manager reports that package installs may be requested, so the flow
        // can go on to the install intent once the download ends.
        shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true);
        NumberProgressBar progress = update.findViewById(R.id.number_progress_bar);
        click(update, R.id.tv_update);
        waitUntil(() -> shadowOf(update).peekNextStartedActivity() != null);
        assertEquals(View.VISIBLE, update.findViewById(R.id.layout_progress).getVisibility());
        // By the time the install intent appears, the progress bar must read 100 and the progress
        // layout must be visible.
        assertEquals(100, progress.getProgress());
        Intent install = nextStarted(update);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the downloaded file, and that file must be non-empty.
        assertEquals(update.apkPath, install.getData().getPath());
        assertTrue(new File(update.apkPath).length() > 0);
        assertEquals("正在安装程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadSaysSoAndCanBeTriedAgain() {
        byte[] apk;
        synchronized (server.store) {
            // Removing the file from the store makes the download fail; its bytes are kept so they
            // can be put back for the retry.
            apk = server.store.files.remove("ybb-1.0.1.apk");
        }
        // The screen is started directly, with no logged-in user, using the same kinds of extras
        // the main screen sends.
        UpdateActivity update = start(UpdateActivity.class, new Intent().putExtra("isForce", "1").putExtra("newVersion", "1.0.1")
                .putExtra("updateTip", "").putExtra("updateUrl", server.baseUrl() + "files/ybb-1.0.1.apk"));
        shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true);
        click(update, R.id.tv_update);
        waitForToast("下载失败");
        // After the failure the update button layout is visible again, and that is what makes the
        // retry tap possible.
        assertEquals(View.VISIBLE, update.findViewById(R.id.layout_update).getVisibility());
        synchronized (server.store) {
            server.store.files.put("ybb-1.0.1.apk", apk);
        }
        click(update, R.id.tv_update);
        waitUntil(() -> shadowOf(update).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, nextStarted(update).getAction());
    }

    @Test
    public void closingAnOptionalUpdateKeepsTheAppAndAForcedOneClosesIt() {
        loginDemoUser();
        // Runs the same flow once with isForce 1 and once with isForce 0; only with 0 must the
        // main screen finish along with the update screen.
        for (int force : new int[] {1, 0}) {
            synchronized (server.store) {
                server.store.seed.getJSONObject("version").put("isForce", force);
            }
            MainActivity main = start(MainActivity.class);
            waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            UpdateActivity update = start(UpdateActivity.class, nextStarted(main));
            click(update, R.id.iv_close);
            assertTrue(update.isFinishing());
            assertEquals(force == 0, main.isFinishing());
            nextMoment();
        }
    }

    @Test
    public void noNewerVersionOpensNothing() {
        loginDemoUser();
        synchronized (server.store) {
            // Seeding versionCode 1 is expected to make the server's version no newer than the
            // installed one.
            server.store.seed.getJSONObject("version").put("versionCode", 1);
        }
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        // The car tabs serve as a sign that the startup replies have arrived before the test
        // asserts that nothing was started.
        waitUntil(() -> tabs.getTabCount() == 3);
        nextMoment();
        assertNull(nextStarted(main));
    }
}
