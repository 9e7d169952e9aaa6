/*
 * Walks the change-phone flow from the mine tab. The screen shows the current number masked, sends
 * an SMS code to that number and starts a 60 second countdown. A correct code plus a new number
 * changes the account. Success logs the user out, clears the stored token and opens login, and the
 * new number can then log in with the old password.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.MainActivity;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.ui.LoginActivity;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;

import org.junit.Test;

public class ChangePhoneActivityTest extends AppTestBase {

    @Test
    public void theCodeGoesToTheCurrentPhoneAndTheNewPhoneLogsIn() {
        loginDemoUser();
        MainActivity main = MineFragmentTest.openMineTab();
        MineFragmentTest.tap(main, R.id.layout_changephone);
        ChangePhoneActivity change = start(ChangePhoneActivity.class, nextStarted(main));
        assertEquals("当前绑定手机号:138****8000", ((TextView) change.findViewById(R.id.tv_account)).getText().toString());
        click(change, R.id.tv_vertifer);
        waitForToast("短信已发送，请注意查收");
        assertEquals("60", ((TextView) change.findViewById(R.id.tv_vertifer)).getText().toString());

        // The code is read from the store under the current number, which shows the SMS went to
        // the old phone and not the new one.
        type(change, R.id.et_vertifer, server.store.lastSmsCode("13800138000"));
        type(change, R.id.et_phone, "13900139000");
        click(change, R.id.tv_login);
        waitForToast("修改成功");
        assertTrue(started(change, LoginActivity.class));
        assertEquals("", SharedPreferenceUtil.getString(change, AppConstants.tokenKey, ""));
        PswordActivityTest.logsIn("13900139000", "123456");
    }
}
