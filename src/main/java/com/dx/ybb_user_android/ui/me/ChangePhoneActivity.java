/*
 * Screen for moving the account to a new phone number. It shows the stored account with the middle
 * digits hidden, requests an SMS code for that stored account, and submits the new number together
 * with the entered code. Response code 49 starts a 60-second countdown on the code button.
 * Response code 57 removes the saved token and calls restartToLogin, which opens the login screen
 * and hands every other tracked activity to removeActivity.
 */
package com.dx.ybb_user_android.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.dx.ybb_user_android.ui.LoginActivity;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.dx.ybb_user_android.widget.CountDownTextView;

import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

public class ChangePhoneActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.tv_account)
    TextView accountTv;
    @BindView(R.id.tv_vertifer)
    CountDownTextView vertiferTv;
    @BindView(R.id.et_vertifer)
    EditText vertiferEt;

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_changephone;
    }

    @Override
    public void initView() {
        // The stored account needs at least 11 characters. The first three characters and
        // characters 7 to 10 stay visible, and the middle four are shown as asterisks.
        String phone = SharedPreferenceUtil.getString(getContext(), "account", "");
        String text = "当前绑定手机号:"+phone.substring(0, 3)+"****"+phone.substring(7, 11);
        accountTv.setText(text);
        // The countdown is only configured here. It starts in response when code 49 arrives.
        vertiferTv.setNormalText("获取验证码")
                .setCountDownText("", "")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnStartListener() {
                    @Override
                    public void onStart() {
                    }
                }).setOnCountDownTickListener(new CountDownTextView.OnTickListener() {
            @Override
            public void onTick(long time) {

            }
        }).setOnCountDownFinishListener(new CountDownTextView.OnFinishListener() {
            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.tv_vertifer, R.id.tv_login})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_vertifer:
                String account = SharedPreferenceUtil.getString(getContext(), "account", "");
                // The code is requested for the stored current account, not for the new number
                // typed into phoneEt.
                presenter.sendSmsCode(account, "2");
                break;

            case R.id.tv_login:
                String errMsg = "";
                // Only the first missing field is reported, with the code checked before the new
                // number.
                if(TextUtils.isEmpty(vertiferEt.getText().toString())){
                    errMsg = "请输入验证码";
                }else if(TextUtils.isEmpty(phoneEt.getText().toString())){
                    errMsg = "请输入新手机号";
                }
                if(!TextUtils.isEmpty(errMsg)){
                    ToastUtils.showToast(errMsg);
                }else{
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("phone",phoneEt.getText().toString());
                    params.put("code", vertiferEt.getText().toString());
                    presenter.changePhone(params);
                }
                break;
        }
    }

    @Override
    public void response(int what, Object t) {
        switch (what) {
            case 49:
                ToastUtils.showToast("短信已发送，请注意查收");
                // The countdown is 60, counted in the seconds unit set in initView.
                vertiferTv.startCountDown(60L);
                break;

            case 57:
                ToastUtils.showToast("修改成功");
                // The saved token is removed before the restart, so the user has to log in again.
                SharedPreferenceUtil.remove(getContext(), AppConstants.tokenKey);
                restartToLogin();
                break;
        }
    }

    //重新进入登录界面
    public static void restartToLogin(){
        RetrofitClient.reset();
        Stack<Activity> mActivityStack = YbbApplication.activityStack;
        // With no tracked activities nothing starts, because there is no current activity to
        // launch from.
        if(mActivityStack.size()>0){
            Activity currentActivity = YbbApplication.getInstance().getCurrentActivity();
            Intent intent = new Intent(currentActivity, LoginActivity.class);
            currentActivity.startActivity(intent);
            // The login check is a substring match on the local class name. If the current screen
            // already matches, the stack is left alone.
            if(!currentActivity.getLocalClassName().contains("LoginActivity")){
                //如果当前的activity不是登录页面,则移除除登录页面外的所有activity
                for (int i = mActivityStack.size()-1; i >= 0; i--) {
                    final Activity activity = mActivityStack.get(i);
                    if(activity.getLocalClassName().contains("LoginActivity"))   continue;
                    YbbApplication.getInstance().removeActivity(activity);
                }
            }
        }
    }
}
