/*
 * Shows an update prompt built from intent extras: a title with the new version and rich-text
 * release notes. Tapping update checks install permission, downloads the APK through InstallUtils
 * and hands the file to the system installer. The callback kept in downloadListener drives the
 * panels: the update panel hides, the progress panel shows a 0–100 bar, and any failure brings the
 * update panel back. initView must run before startDownload, because it creates that callback. The
 * close button and back key finish this screen, and when isForce equals "0" they also finish the
 * other activities on the application's activity stack.
 */
package com.dx.ybb_user_android.ui.index;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.YbbApplication;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.widget.xrichtext.XRichText;
import com.maning.updatelibrary.InstallUtils;

import java.util.List;
import java.util.Stack;

/**
 * 版本更新界面
 */
public class UpdateActivity extends BaseActivity {
    @BindView(R.id.richText)
    XRichText richText;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.layout_update)
    LinearLayout updateLayout;
    @BindView(R.id.layout_progress)
    FrameLayout progressLayout;
    @BindView(R.id.number_progress_bar)
    NumberProgressBar progressBar;
    /**
     * Download source, read from the "updateUrl" extra in initView.
     */
    String updateUrl;
    /**
     * Local path of the finished download, filled in by onComplete.
     */
    String apkPath;
    /**
     * Compared with "0" by the close and back handlers; initView replaces it with the "isForce"
     * extra.
     */
    String isForce = "0";
    String newVersion = "";

    @OnClick(R.id.tv_update)
    public void onClick(View view) {
        // Hiding the update panel right after the permission request removes the button, so a
        // second tap cannot start another request while one is under way.
        if (view.getId() == R.id.tv_update) {
            requestInstallPermission();
            updateLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The download starts only from an onGranted callback, either directly or after the user
     * returns from the permission settings screen; a refusal there ends with a toast and no
     * download.
     */
    private void requestInstallPermission() {
        InstallUtils.checkInstallPermission(this, new InstallUtils.InstallPermissionCallBack() {
            @Override
            public void onGranted() {
                //允许安装，开始下载
                startDownload();
            }

            @Override
            public void onDenied() {
                //不允许安装
                new AlertDialog.Builder(getContext())
                        .setTitle("温馨提示")
                        .setMessage("必须授权才能安装APK，请设置允许安装")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the system setting for installing packages; the inner
                                // callback checks the outcome again, so granting there still
                                // starts the download.
                                InstallUtils.openInstallPermissionSetting(UpdateActivity.this, new InstallUtils.InstallPermissionCallBack() {
                                    @Override
                                    public void onGranted() {
                                        startDownload();
                                    }

                                    @Override
                                    public void onDenied() {
                                        Toast.makeText(getContext(), "不允许安装没法更新程序！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }).create().show();
            }
        });
    }

    /**
     * Passes downloadListener as it stands, so initDownloadListener must already have run in
     * initView.
     */
    private void startDownload() {
        InstallUtils
                .with(this)
                .setApkUrl(updateUrl)
                .setCallBack(downloadListener)
                .startDownload();
    }

    /**
     * Builds the single callback that both startDownload and onResume hand to InstallUtils, so
     * progress always reaches this screen's views.
     */
    private void initDownloadListener() {
        downloadListener = new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
                //开始下载，弹窗显示下载进度
                updateLayout.setVisibility(View.INVISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
            }

            @Override
            public void onFail(Exception e) {
                //下载失败
                Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                // Swapping the panels back lets the user tap update again to retry.
                progressLayout.setVisibility(View.GONE);
                updateLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete(String path) {
                //下载完成
                apkPath = path;
                progressBar.setProgress(100);
                installApk(apkPath);
            }

            @Override
            public void cancle() {
                //下载取消
            }

            @Override
            public void onLoading(long max, long progress) {
                //下载进度
                int p = (int) (progress * 100 / max);
                progressBar.setProgress(p);
            }
        };
    }

    /**
     * Assigned in initDownloadListener; it is null until initView has run.
     */
    private InstallUtils.DownloadCallBack downloadListener;

    private void installApk(String apkPath) {
        InstallUtils.installAPK(this, apkPath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                //进入到安装界面会回调此方法
                Toast.makeText(getContext(), "正在安装程序", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception e) {
                //异常回调
                Toast.makeText(getContext(), "安装失败", Toast.LENGTH_SHORT).show();
                // Uses the same panel reset as a failed download, so the user can start over from
                // the update button.
                progressLayout.setVisibility(View.GONE);
                updateLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_update;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches finish this screen; only when isForce is "0" does it also walk the
                // activity stack.
                if (!isForce.equals("0")) {
                    finish();
                } else {
                    finish();
                    Activity activity = YbbApplication.getInstance().getCurrentActivity();

                    Stack<Activity> activities = YbbApplication.activityStack;
                    // Finishes each stacked activity whose class name differs from the current
                    // activity's, so only instances of that one class are left open.
                    for (int i = 0; i < activities.size(); i++) {
                        if (!activities.get(i).getClass().getName().equals(activity.getClass().getName())) {
                            activities.get(i).finish();
                        }
                    }
                }
            }
        });

        // The title shows "V" plus newVersion on a second line, e.g. "2.1.0" becomes V2.1.0.
        String updateTip = getIntent().getStringExtra("updateTip");
        isForce = getIntent().getStringExtra("isForce");
        updateUrl = getIntent().getStringExtra("updateUrl");
        newVersion = getIntent().getStringExtra("newVersion");

        titleTv.setText("发现新版本\nV"+newVersion);
        richText.setListener(new XRichText.RichTextListener() {
            @Override
            public boolean onImageClick(String url) {
                return true;
            }

            @Override
            public void onImageList(List<String> urls, int position) {
                super.onImageList(urls, position);

            }

            @Override
            public void onImageAlign(XRichText.ImageItem imageItem) {
                super.onImageAlign(imageItem);
                // Images cycle by index: 0 left, 1 centre, 2 right, then 3 left again and 4
                // centre.
                imageItem.setAlign(imageItem.getIndex() % 3 == 0 ? XRichText.Alignment.LEFT :
                        imageItem.getIndex() % 3 == 1 ? XRichText.Alignment.CENTER : XRichText.Alignment.RIGHT);
            }
        }).setText(updateTip);
        // Created at the end of initView, so the callback exists before any tap can reach
        // startDownload.
        initDownloadListener();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same rule as the close button: with isForce "0", the other stacked
        // activities are finished as well.
        boolean finishOthers = isForce.equals("0");

        finish();
        if(finishOthers){
            Activity activity = YbbApplication.getInstance().getCurrentActivity();

            Stack<Activity> activities = YbbApplication.activityStack;
            for (int i = 0; i < activities.size(); i++) {
                if (!activities.get(i).getClass().getName().equals(activity.getClass().getName())) {
                    activities.get(i).finish();
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user comes back while a download is still running, this screen's callback is
        // attached again so the progress bar keeps updating.
        if (InstallUtils.isDownloading()) {
            InstallUtils.setDownloadCallBack(downloadListener);
        }
    }
}
