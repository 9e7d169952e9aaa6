/*
 * Shows the splash layout for 2.5 seconds, then opens the login screen if no token is stored and
 * the main screen otherwise, and closes itself.
 */
package com.dx.ybb_user_android.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.MainActivity;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;

public class SplashActivity extends BaseActivity {


    @Override
    public void initView() {
        // The delay is in milliseconds; handleMessage never checks the message code 1.
        handler.sendEmptyMessageDelayed(1, 2500);
    }

    @Override
    protected int provideContentViewId() {

        return R.layout.activity_splash;
    }


    /**
     * Created while the activity is being built on the main thread, so messages are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            Intent intent = new Intent();
            String token = SharedPreferenceUtil.getString(getContext(), AppConstants.tokenKey, "");
            // The empty default sends a missing token to login too.
            if (TextUtils.isEmpty(token)) {
                intent.setClass(SplashActivity.this, LoginActivity.class);
            } else {
                intent.setClass(SplashActivity.this, MainActivity.class);
            }
            startActivity(intent);
            // Finishing keeps Back from returning to the splash.
            finish();
        }
    };
}
