/*
 * Base subscriber for the presenters' requests, turning the transformed reply stream into two
 * hooks: onSuccess for data and showMessage for error text. onStart may open a loading dialog and
 * onNext forwards the item to onSuccess. Both onCompleted and onError close the dialog and stop
 * any SmartRefreshLayout refresh or load-more. onError maps network failures, HTTP 401 and the
 * "4010101" marker from ResponseTransformer to messages. The two login-expiry cases also call
 * logout, which drops the shared Retrofit client and the stored token and opens LoginActivity.
 */
package com.dx.ybb_user_android.rx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.YbbApplication;
import com.dx.ybb_user_android.ui.LoginActivity;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;
import com.dx.ybb_user_android.widget.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rx.Subscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Stack;

import retrofit2.HttpException;

public abstract class ApiSubscriber<T> extends Subscriber<T> {


    private Context context;

    /**
     * This field is never reassigned, so the loading dialog is always created cancelable.
     */
    private Boolean cancelable = true;

    LoadingDialog loadingDialog;

    SmartRefreshLayout refreshLayout;

    /**
     * Only the (Context, boolean) constructor sets this. With the other constructors it stays
     * false and no dialog is shown.
     */
    private boolean showLoading;

    public ApiSubscriber(Context context) {
        this.context = context;
    }

    public ApiSubscriber(Context context, SmartRefreshLayout refreshLayout) {
        this.context = context;
        this.refreshLayout = refreshLayout;
    }

    public ApiSubscriber(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }


    protected abstract void showMessage(String msg);

    protected abstract void onSuccess(T t);

    @Override
    public void onCompleted() {
        // Unsubscribing here releases the upstream subscription once the single reply has been
        // delivered.
        if (!isUnsubscribed()) {
            unsubscribe();
        }
        if (loadingDialog != null && showLoading) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            showMessage("请求超时,请稍后再试...");
        } else if (e instanceof HttpException) {
            // An HTTP-level 401 always logs out, unlike the body-code path below, which first
            // checks the current activity.
            if (((HttpException) e).code() == 401) {
                showMessage("token过期...");
                logout();
            } else {
                showMessage("网络错误");
            }

        } else {
            if ("4010101".equals(e.getMessage())) {
                // Skipped when no activity is tracked or the login screen is already current, so
                // repeated expiry replies do not relaunch it. In that case nothing is shown at
                // all.
                if (!YbbApplication.activityStack.isEmpty() && !(YbbApplication.getInstance().getCurrentActivity() instanceof LoginActivity)) {
                    showMessage("登录过期，请重新登录...");
                    logout();
                }
            } else {
                // Other errors, including the server msg text wrapped by ResponseTransformer, are
                // shown verbatim.
                showMessage(e.getMessage());
            }


        }
        if (loadingDialog != null && showLoading) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public static void logout() {
        RetrofitClient.reset();
        SharedPreferenceUtil.remove(YbbApplication.getAppContext(), AppConstants.tokenKey);
        Stack<Activity> activityStack = YbbApplication.activityStack;
        // With no tracked activity there is nothing to navigate from, so only the client and the
        // token are cleared.
        if (activityStack.size() > 0) {
            Activity activity = YbbApplication.getInstance().getCurrentActivity();
            if (!activity.getLocalClassName().contains("LoginActivity")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                // close every other activity so that only the login screen remains
                for (int i = activityStack.size() - 1; i >= 0; i--) {
                    if (!activityStack.get(i).getLocalClassName().contains("LoginActivity")) {
                        YbbApplication.getInstance().removeActivity(activityStack.get(i));
                    }
                }

            }
        }
    }


    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onStart() {
        // The null check keeps a second onStart from opening another dialog.
        if (loadingDialog == null && showLoading) {
            loadingDialog = new LoadingDialog(context, "正在加载中...", cancelable);
            loadingDialog.show();
        }
    }
}
