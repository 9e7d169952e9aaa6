/*
 * Changes the user's password. The OK click checks three fields in a fixed order and either shows
 * the first problem as a toast or sends the old and new password to the presenter. Response code
 * 81 confirms the change and calls the static logout, which drops the network client and the
 * stored token and sends the user to the login screen.
 */
package com.dx.ybb_user_android.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.YbbApplication;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.rx.RetrofitClient;
import com.dx.ybb_user_android.ui.LoginActivity;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;
import com.dx.ybb_user_android.utils.ToastUtils;

import java.util.Stack;

public class PswordActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.et_psword)
    EditText pswordEt;

    @BindView(R.id.et_psword_re)
    EditText rePswordEt;

    @BindView(R.id.et_psword_pre)
    EditText prePswordEt;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_updatepsword;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // An empty tips string means every check passed. The else-if chain stops at the
                // first failure, checking in order: old password, new password, repeat, then
                // mismatch. For example, old password filled, new "abc" and repeat "abd" produce
                // the mismatch message.
                String tips = "";
                if (TextUtils.isEmpty(prePswordEt.getText().toString())) {
                    tips = "请输入原密码";
                }else if (TextUtils.isEmpty(pswordEt.getText().toString())) {
                    tips = "请输入新密码";
                } else if (TextUtils.isEmpty(rePswordEt.getText().toString())) {
                    tips = "请再次输入密码";
                } else if (!rePswordEt.getText().toString().equals(pswordEt.getText().toString())){
                    tips = "两次输入密码不一致";
                }

                if (TextUtils.isEmpty(tips)) {
                    // Only the old and new fields are sent; the repeat field serves only the
                    // equality check above.
                    presenter.changePassword(prePswordEt.getText().toString(),pswordEt.getText().toString());
                }else{
                    ToastUtils.showToast(tips);
                }
                break;
        }
    }

    @Override
    public void response(int what, Object obj) {
        if (what == 81){
            ToastUtils.showToast("密码修改成功");
            logout();
        }
    }

    /**
     * Static so that any screen can end the session. The client reset and token removal happen
     * before any navigation, so they run even when no activity is tracked.
     */
    public static void logout() {
        RetrofitClient.reset();
        SharedPreferenceUtil.remove(YbbApplication.getAppContext(), AppConstants.tokenKey);

        // 跳到登录页面 移除栈底之前的activity
        Stack<Activity> activityStack = YbbApplication.activityStack;
        // Navigation is skipped when the stack is empty or when the current activity's local class
        // name already contains "LoginActivity".
        if (activityStack.size() > 0) {
            Activity currentActivity = YbbApplication.getInstance().getCurrentActivity();
            if (!currentActivity.getLocalClassName().contains("LoginActivity")) {
                Intent intent = new Intent(currentActivity, LoginActivity.class);
                currentActivity.startActivity(intent);
                //移除栈底前面所有的activity
                for (int i = activityStack.size() - 1; i >= 0; i--) {
                    if (!activityStack.get(i).getLocalClassName().contains("LoginActivity")) {
                        YbbApplication.getInstance().removeActivity(activityStack.get(i));
                    }
                }
            }
        }
    }

}
