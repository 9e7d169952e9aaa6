// Stand-in for com.maning.updatelibrary.InstallUtils (MNUpdateAPK).
package com.maning.updatelibrary;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads an APK on a background thread, reporting on the main thread, and hands it to the system installer. */
public class InstallUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean downloading;
    private static volatile DownloadCallBack downloadCallBack;
    private final Context context;
    private String apkUrl;

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        downloadCallBack = callBack;
        return this;
    }

    public static boolean isDownloading() {
        return downloading;
    }

    /** Sends the reports of the running download to another callback. */
    public static void setDownloadCallBack(DownloadCallBack callBack) {
        downloadCallBack = callBack;
    }

    public void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        File dir = context.getExternalFilesDir(null);
        final File file = new File(dir != null ? dir : context.getCacheDir(), "update.apk");
        MAIN.post(() -> downloadCallBack.onStart());
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                final long total = response.body().contentLength();
                long current = 0;
                long percent = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        current += n;
                        if (total > 0 && current * 100 / total != percent) {
                            percent = current * 100 / total;
                            final long done = current;
                            MAIN.post(() -> downloadCallBack.onLoading(total, done));
                        }
                    }
                }
                MAIN.post(() -> downloadCallBack.onComplete(file.getPath()));
            } catch (final Exception e) {
                MAIN.post(() -> downloadCallBack.onFail(e));
            } finally {
                downloading = false;
            }
        }).start();
    }

    public static void installAPK(Activity activity, String path, InstallCallBack callBack) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            callBack.onSuccess();
        } catch (Exception e) {
            callBack.onFail(e);
        }
    }

    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < 26 || activity.getPackageManager().canRequestPackageInstalls()) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }

    /** Opens the system setting for this app; on return the permission is checked again. */
    public static void openInstallPermissionSetting(Activity activity, InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < 26) {
            callBack.onGranted();
            return;
        }
        SettingResult result = new SettingResult();
        result.callBack = callBack;
        activity.getFragmentManager().beginTransaction().add(result, "install_permission").commitNow();
        result.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName())), 1);
    }

    /** Receives the return from the setting screen. */
    public static class SettingResult extends Fragment {
        InstallPermissionCallBack callBack;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commit();
            if (callBack != null) checkInstallPermission(activity, callBack);
        }
    }

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }
}
