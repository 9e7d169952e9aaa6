/*
 * Handles the password login screen. It shows the agreement notice with two tappable links and
 * sends the user to the privacy tip screen if no agreement has been saved. The login tap is
 * refused until the checkbox is ticked and both fields are filled. A successful reply, flag 51,
 * saves the user's id, avatar, token and nickname, then opens the main screen and closes this one.
 */
package com.dx.ybb_user_android.ui;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.MainActivity;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.LoginUserBean;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;
import com.dx.ybb_user_android.utils.ToastUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_psword)
    EditText pswordEt;
    @BindView(R.id.cb_tip)
    CheckBox tipCb;
    @BindView(R.id.tv_tip)
    TextView tipView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }


    @Override
    public void initView() {
        SpannableString spannableString = new SpannableString("我已阅读并同意《平台服务协议》和《隐私协议》");
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans
        // below, and the links would not respond.
        tipView.setMovementMethod(LinkMovementMethod.getInstance());
        // Span offsets count characters of the literal above: 7 to 14 covers the opening bracket
        // and the six characters of the first agreement title, and 16 to 21 covers the opening
        // bracket and the four characters of the privacy title. Any change to the text needs new
        // offsets.
        spannableString.setSpan(new UserAgreementSpan(), 7, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(), 16, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(spannableString);

        // A missing or empty stored value opens the privacy tip screen every time initView runs,
        // until something stores this key.
        String agreePrivacyPolicy = SharedPreferenceUtil.getString(getContext(), AppConstants.agreePolicyKey, "");
        if (agreePrivacyPolicy == null || agreePrivacyPolicy.length() == 0) {
            startActivity(new Intent(this, PrivacyPolicyTipActivity.class));
        }
    }

    private class UserAgreementSpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), AgreementActivity.class);
            // AgreementActivity gets index 2 and the user agreement URL here, while the privacy
            // span sends index 1 and the privacy URL.
            intent.putExtra("index",2);
            intent.putExtra("url", AppConstants.userAgreementUrl);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Calling super first keeps ClickableSpan's default link drawing, such as the
            // underline; only the color is replaced.
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.titleBlue));
        }
    }

    private class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), AgreementActivity.class);
            intent.putExtra("index",1);
            intent.putExtra("url", AppConstants.privacyPolicyUrl);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.titleBlue));
        }
    }

    @OnClick({R.id.tv_regiser, R.id.tv_forget, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_regiser:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ResetPswordActivity.class));
                break;
            case R.id.tv_login:

                // Checks run in this order and stop at the first failure with its own toast, so an
                // unticked box is reported even when both fields are empty.
                if(!tipCb.isChecked()){
                    ToastUtils.showToast("请先勾选平台服务协议以及隐私协议");
                    return;
                }
                if(TextUtils.isEmpty(phoneEt.getText().toString())){
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                if(TextUtils.isEmpty(pswordEt.getText().toString())){
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                // The request carries only "account" and "password"; the phone field's text goes
                // in as the account.
                HashMap<String,Object> params = new HashMap<>();
                params.put("password",pswordEt.getText().toString());
                params.put("account",phoneEt.getText().toString());
                presenter.loginWithAuth(params);
                break;
        }
    }

    @Override
    public void response(int flag, Object data) {
       // 51: password login finished
       if(flag == 51){
           // A null reply leaves the user on the login screen with nothing stored.
           if(data == null){
               return;
           }
           LoginUserBean loginUserBean = (LoginUserBean)data;
           // The numeric id is turned into a string by appending "", because the preferences here
           // are stored as strings.
           SharedPreferenceUtil.putString(getContext(),"userId",loginUserBean.getUser().getId()+"");
           SharedPreferenceUtil.putString(getContext(),"userAvatar",loginUserBean.getUser().getAvatar());
           SharedPreferenceUtil.putString(getContext(),AppConstants.tokenKey,loginUserBean.getToken());
           SharedPreferenceUtil.putString(getContext(),"nickName",loginUserBean.getUser().getNickName());
           // finish() removes the login screen, so going back from MainActivity does not return
           // here.
           startActivity(new Intent(getContext(), MainActivity.class));
           finish();
       }
    }
}
