/*
 * Password reset screen: the user requests an SMS code for a phone number, then submits the code
 * and a new password typed twice. UserPresenter makes the requests and reports back through
 * response. The code countdown starts only when the send is confirmed, and the screen closes once
 * the new password is saved. Validation shows one tip at a time, in a fixed order.
 */
package com.dx.ybb_user_android.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.dx.ybb_user_android.widget.CountDownTextView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ResetPswordActivity extends BaseActivity<UserPresenter> implements EntityView {
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_vertifer)
    EditText vertiferEt;
    @BindView(R.id.tv_vertifer)
    CountDownTextView vertiferTv;
    @BindView(R.id.et_password)
    EditText pswordEt;
    @BindView(R.id.et_repassword)
    EditText rePswordEt;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_psword_reset;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();

    }

    @Override
    public void initView() {
        // Same code-button setup as the registration screen: idle label, blank countdown text,
        // second steps and callbacks that do nothing.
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
                })
                .setOnCountDownTickListener(new CountDownTextView.OnTickListener() {
                    @Override
                    public void onTick(long l) {

                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnFinishListener() {
                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void response(int type, Object object) {
        // Only types 49 and 87 are acted on; any other reply is dropped silently.
        switch (type) {
            // 验证码短信已发送
            case 49:
                ToastUtils.showToast("短信已发送，请注意查收");
                // The count of 60 is in the seconds unit chosen in initView.
                vertiferTv.startCountDown(60);
                break;
            // 新密码已保存
            case 87:
                ToastUtils.showToast("密码设置成功");
                finish();
                break;
        }
    }

    /**
     * The submit button on this screen keeps the tv_regiser ID.
     */
    @OnClick({R.id.iv_clear_phone, R.id.iv_clear_vertifer, R.id.tv_vertifer, R.id.tv_regiser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_vertifer:
                vertiferEt.setText("");
                break;
            case R.id.iv_clear_phone:
                phoneEt.setText("");
                break;
            case R.id.tv_regiser:
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                // Each non-returning branch below replaces this empty tip before it is shown.
                String tips = "";
                // Checks run in this order: code, confirmation, then a match; this screen has no
                // name field.
                if (TextUtils.isEmpty(vertiferEt.getText().toString())) {
                    tips = "请输入验证码";
                } else if (TextUtils.isEmpty(rePswordEt.getText().toString())) {
                    tips = "请输入确认密码";
                } else if (rePswordEt.getText().toString().equals(pswordEt.getText().toString())) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("phone", phoneEt.getText().toString());
                    params.put("newPassWordOnce", pswordEt.getText().toString());
                    params.put("code", vertiferEt.getText().toString());
                    // Both entries are sent, though at this point they are equal.
                    params.put("newPassWordTwice", rePswordEt.getText().toString());
                    presenter.resetPassword(params);
                    // Skips the tip toast, since the request has been sent.
                    return;
                } else {
                    tips = "两次密码输入不一致";
                }
                ToastUtils.showToast(tips);
                break;
            case R.id.tv_vertifer:
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                // Same request as in registration, but with "3" as the second argument instead of
                // "0".
                presenter.sendSmsCode(phoneEt.getText().toString(), "3");
                break;
            default:

        }
    }
}
