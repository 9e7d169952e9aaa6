/*
 * Resets the demo user's password by SMS code, then proves the change on LoginActivity. The old
 * password 123456 is refused, and newpass1 logs in and stores a token. The agree key is written
 * directly so that LoginActivity opens without the consent tip.
 */
package com.dx.ybb_user_android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.MainActivity;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.YbbApplication;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;

import org.junit.Test;

public class ResetPswordActivityTest extends AppTestBase {

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() {
        ResetPswordActivity reset = start(ResetPswordActivity.class);
        type(reset, R.id.et_phone, "13800138000");
        click(reset, R.id.tv_vertifer);
        waitForToast("短信已发送，请注意查收");
        type(reset, R.id.et_vertifer, server.store.lastSmsCode("13800138000"));
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_repassword, "newpass1");
        click(reset, R.id.tv_regiser);
        waitForToast("密码设置成功");
        assertTrue(reset.isFinishing());

        SharedPreferenceUtil.putString(YbbApplication.getAppContext(), AppConstants.agreePolicyKey, "11");
        LoginActivity login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_tip)).setChecked(true);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_psword, "123456");
        click(login, R.id.tv_login);
        waitForToast("用户名或密码错误");
        // A simulated second passes so the second login tap is not dropped as a repeat of the
        // first.
        nextMoment();
        type(login, R.id.et_psword, "newpass1");
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
        assertTrue(started(login, MainActivity.class));
        // Only checks that some token was stored, not which one.
        assertEquals(false, SharedPreferenceUtil.getString(login, AppConstants.tokenKey, "").isEmpty());
    }
}
