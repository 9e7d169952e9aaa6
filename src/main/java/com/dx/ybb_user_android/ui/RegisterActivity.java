/*
 * Registration screen: the user requests an SMS code for a phone number, then submits phone, code,
 * name and a password typed twice. Every network call goes through UserPresenter, which reports
 * back through response with a type code. The code countdown starts only after that reply, not on
 * the tap itself. Input is checked in a fixed order, and the first failing check shows its own
 * tip.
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

public class RegisterActivity extends BaseActivity<UserPresenter> implements EntityView {
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_vertifer)
    EditText vertiferEt;
    @BindView(R.id.tv_vertifer)
    CountDownTextView vertiferTv;
    @BindView(R.id.et_password)
    EditText pswordEt;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_repassword)
    EditText rePswordEt;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();

    }

    @Override
    public void initView() {
        // Sets up the code button once: its idle label, no countdown text, whole seconds, and
        // empty start, tick and finish callbacks.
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
        // Called back by the presenter; any type other than 49 and 50 is ignored.
        switch (type) {
            // 验证码短信已发送
            case 49:
                ToastUtils.showToast("短信已发送，请注意查收");
                // Counts down 60 in the seconds unit set in initView.
                vertiferTv.startCountDown(60);
                break;
            // 注册完成
            case 50:
                ToastUtils.showToast("注册成功");
                // Closes this screen and returns to whatever opened it.
                finish();
                break;
        }
    }

    @OnClick({R.id.iv_clear_phone, R.id.iv_clear_vertifer, R.id.tv_vertifer, R.id.tv_regiser})
    public void onClick(View view) {
        // One handler serves all four views listed in @OnClick, told apart by ID.
        switch (view.getId()) {
            case R.id.iv_clear_vertifer:
                vertiferEt.setText("");
                break;
            case R.id.iv_clear_phone:
                phoneEt.setText("");
                break;
            case R.id.tv_regiser:
                // The phone is checked alone, with its own early return; the later checks share
                // one tip variable.
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                // Every branch that reaches the toast below overwrites this empty value first.
                String tips = "";
                if (TextUtils.isEmpty(vertiferEt.getText().toString())) {
                    tips = "请输入验证码";
                } else if (TextUtils.isEmpty(nameEt.getText().toString())) {
                    tips = "请输入您的姓名";
                } else if (TextUtils.isEmpty(rePswordEt.getText().toString())) {
                    tips = "请输入确认密码";
                } else if (rePswordEt.getText().toString().equals(pswordEt.getText().toString())) {
                    HashMap<String, Object> userData = new HashMap<>();
                    userData.put("nickName", nameEt.getText().toString());
                    userData.put("phone", phoneEt.getText().toString());
                    userData.put("password", pswordEt.getText().toString());
                    userData.put("code", vertiferEt.getText().toString());
                    // The phone number is sent twice, as phone and as account.
                    userData.put("account", phoneEt.getText().toString());
                    presenter.register(userData);
                    // Returns so that no tip toast follows a submitted request.
                    return;
                } else {
                    tips = "两次密码输入不一致";
                }
                ToastUtils.showToast(tips);
                break;
            case R.id.tv_vertifer:
                // A code can't be requested without a phone number.
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                presenter.sendSmsCode(phoneEt.getText().toString(), "0");
                break;
            default:

        }
    }
}
