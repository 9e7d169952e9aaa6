/*
 * Shows the consent notice for the service and privacy agreements. Two clickable ranges in the
 * text open AgreementActivity: one with index 2 and the user agreement URL, the other with index 1
 * and the privacy policy URL. Tapping agree stores a value under agreePolicyKey and closes the
 * screen. Tapping disagree closes the screen and finishes the other activities held in the
 * application's activity stack.
 */
package com.dx.ybb_user_android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.YbbApplication;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;

import java.util.Stack;

public class PrivacyPolicyTipActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView contentTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_privacy_tip;
    }

    @Override
    public void initView() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span offsets below count characters of this text, so any edit before or inside the
        // two bracketed titles means the offsets 128 to 143 must be updated to match.
        builder.append("请您务必审慎阅读，充分理解'平台服务协议'中各条款，包括但不限于：为了向您提供车辆托运订单、导航以及充值等服务，我们会申请必要的手机权限来提供响应的功能服务，包括收集您的设备信息和摄像头以及定位权限等，您可以在手机设置中管理对我们应用的权限授予。\n您可阅读《平台服务协议》和《隐私协议》了解详细信息。如果您同意，请点击'同意'开始接受我们的服务。");
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), AgreementActivity.class)
                        .putExtra("index", 2)
                        .putExtra("url", AppConstants.userAgreementUrl));
            }
        };
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), AgreementActivity.class)
                        .putExtra("index", 1)
                        .putExtra("url", AppConstants.privacyPolicyUrl));
            }
        };
        // The ranges exclude their end, so 128 to 136 covers 8 characters and 137 to 143 covers 6,
        // leaving character 136 plain between the two links.
        builder.setSpan(userAgreementSpan, 128, 136, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicySpan, 137, 143, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(builder);

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3A509B"));
        builder.setSpan(span, 128, 136, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // a span object can only cover one range, so the second link gets its own
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3A509B")), 137, 143, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans, so
        // the links would not open.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is set again after the colour spans are added, and this second call gives the
        // view its final text.
        contentTv.setText(builder);
    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_agree:
                // The consent is written under agreePolicyKey before the screen closes.
                SharedPreferenceUtil.putString(getContext(), AppConstants.agreePolicyKey, "11");
                finish();
                break;
            case R.id.tv_disagree:
                finish();
                // The loop finishes each stacked activity whose class name differs from that of
                // the activity the application reports as current; any entry of that same class is
                // left running.
                Activity currentActivity = YbbApplication.getInstance().getCurrentActivity();
                Stack<Activity> activityStack = YbbApplication.activityStack;
                for(int i = 0; i < activityStack.size(); i++){
                    if(!activityStack.get(i).getClass().getName().equals(currentActivity.getClass().getName())){
                        activityStack.get(i).finish();
                    }
                }
                break;
        }
    }
}
