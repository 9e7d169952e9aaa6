/*
 * A settings screen that shows the app version and a tip line with two tappable agreement links,
 * and has rows for profile settings, password change, logout and account deletion. Logout and a
 * confirmed deletion both end the same way: the stored token is removed, then the static logout()
 * opens LoginActivity and removes the other stacked activities. Deletion is sent through the
 * presenter, and its result comes back through response(). Row clicks arrive through the generated
 * binding class, which forwards them to onClick.
 */
package com.dx.ybb_user_android.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.YbbApplication;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.rx.RetrofitClient;
import com.dx.ybb_user_android.ui.AgreementActivity;
import com.dx.ybb_user_android.ui.LoginActivity;
import com.dx.ybb_user_android.utils.CommonUtil;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;
import com.hb.dialog.myDialog.MyAlertDialog;

import java.util.Stack;

public class WholeSettingActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.tv_version)
    TextView versionTv;
    @BindView(R.id.tv_tip)
    TextView tipView;

    //跳转到登录界面
    public static void logout() {
        RetrofitClient.reset();

        Stack<Activity> activityStack = YbbApplication.activityStack;
        // If the stack is empty, nothing happens, not even opening the login screen.
        if (activityStack.size() > 0) {
            // The login screen is started from whichever activity the application reports as
            // current.
            Activity activity = YbbApplication.getInstance().getCurrentActivity();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);

            // If the current screen is already the login screen, no activity is removed.
            if (!activity.getLocalClassName().contains("LoginActivity")) {
                // The loop walks from the top of the stack down to index 0. If removeActivity
                // takes an entry out of the stack, the indices still to visit are not shifted. The
                // check matches on a substring of the local class name, so any class whose name
                // contains "LoginActivity" is kept.
                for (int i = activityStack.size() - 1; i >= 0; i--) {
                    Activity stackedActivity = activityStack.get(i);
                    if (!stackedActivity.getLocalClassName().contains("LoginActivity")) {
                        YbbApplication.getInstance().removeActivity(stackedActivity);
                    }
                }
            }
        }
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // The version label is filled from CommonUtil on every initView call.
        versionTv.setText(CommonUtil.getVersionName(getContext()));

        String htmlString = "《平台服务协议》和《隐私协议》";
        SpannableString string = new SpannableString(htmlString);

        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tipView.setMovementMethod(LinkMovementMethod.getInstance());

        // The offsets are tied to this exact text. [0, 8) covers "《平台服务协议》" and [9, 15) covers
        // "《隐私协议》", which leaves the "和" at index 8 unclickable. Any change to the text means
        // these offsets must be recounted.
        string.setSpan(new AgreementSpan(), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new PrivacySpan(), 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tipView.setText(string);
    }

    @OnClick
    public void onClick(View view) {
        // The logout and deletion cases leave the intent null, so only the two navigation rows
        // start an activity below.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layout_personinfo:
                intent = new Intent(this, SettingActivity.class);
                break;
            //修改密码
            case R.id.layout_updatepsword:
                intent = new Intent(getContext(), PswordActivity.class);
                break;
            case R.id.tv_loginout:
                // The token is removed before logout(), so the login screen opens with no saved
                // token.
                SharedPreferenceUtil.remove(getContext(), AppConstants.tokenKey);
                logout();
                break;

            case R.id.layout_zx:
                // The deletion request is sent only from the positive button. The negative
                // listener does nothing by itself.
                new MyAlertDialog(getContext()).builder()
                        .setTitle("提示")
                        .setMsg("账号注销之后您的订单、余额等信息将会失效，请谨慎操作。是否确定注销账号？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.submitAccountDeletion();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting_whole;
    }


    @Override
    public void response(int what, Object data) {
        // Only 88 triggers logout; the deleted account's token goes first, as for 退出登录.
        if (what == 88) {
            SharedPreferenceUtil.remove(getContext(), AppConstants.tokenKey);
            logout();
        }
    }

    /**
     * Opens AgreementActivity with index 2 and the user agreement URL. The text is drawn in
     * titleBlue.
     */
    private class AgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), AgreementActivity.class);
            intent.putExtra("index", 2);
            intent.putExtra("url", AppConstants.userAgreementUrl);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // super.updateDrawState applies ClickableSpan's default link styling first, then the
            // color is overridden.
            ds.setColor(getResources().getColor(R.color.titleBlue));
        }
    }

    /**
     * Works the same way as AgreementSpan, but passes index 1 and the privacy policy URL.
     */
    private class PrivacySpan extends ClickableSpan {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), AgreementActivity.class);
            intent.putExtra("index", 1);
            intent.putExtra("url", AppConstants.privacyPolicyUrl);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.titleBlue));
        }
    }
}
