/*
 * Tests the change-password screen. It checks each validation toast in the order the fields are
 * checked, and that a wrong old password leaves the stored password unchanged. A successful change
 * must clear the saved token, start the login screen and finish. logsIn then signs in with the new
 * password through the login screen, so it succeeds only if the server kept that password.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.MainActivity;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.YbbApplication;
import com.dx.ybb_user_android.ui.LoginActivity;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PswordActivityTest extends AppTestBase {

    /** Logs in on the login screen as a user would. */
    static void logsIn(String phone, String password) {
        // The policy preference and the agreement checkbox are both set before the login button is
        // clicked.
        SharedPreferenceUtil.putString(YbbApplication.getAppContext(), AppConstants.agreePolicyKey, "11");
        LoginActivity login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_tip)).setChecked(true);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psword, password);
        click(login, R.id.tv_login);
        // Login finishes its screen and starts MainActivity only after the server accepts the
        // credentials.
        waitUntil(login::isFinishing);
        assertTrue(started(login, MainActivity.class));
    }

    @Test
    public void refusesEmptyFieldsAMismatchAndAWrongOldPassword() {
        loginDemoUser();
        PswordActivity psword = start(PswordActivity.class);
        // With every field empty, the old-password prompt comes first.
        click(psword, R.id.tv_ok);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(psword, R.id.et_psword_pre, "000000");
        type(psword, R.id.et_psword, "abc123");
        click(psword, R.id.tv_ok);
        // Old and new are filled but the repeat is empty, so the repeat prompt is shown.
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        type(psword, R.id.et_psword_re, "abc124");
        click(psword, R.id.tv_ok);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(psword, R.id.et_psword_re, "abc123");
        click(psword, R.id.tv_ok);
        // The form checks all pass here; the refusal comes from the server, so the toast arrives
        // asynchronously and is awaited rather than read at once.
        waitForToast("原密码错误");
        assertEquals("123456", server.store.users.get(1L).getString("password"));
    }

    @Test
    public void newPasswordLogsOutAndLogsIn() {
        loginDemoUser();
        PswordActivity psword = start(PswordActivity.class);
        type(psword, R.id.et_psword_pre, "123456");
        type(psword, R.id.et_psword, "abc123");
        type(psword, R.id.et_psword_re, "abc123");
        click(psword, R.id.tv_ok);
        waitForToast("密码修改成功");
        assertTrue(started(psword, LoginActivity.class));
        assertTrue(psword.isFinishing());
        // An empty token in preferences means the session was dropped.
        assertEquals("", SharedPreferenceUtil.getString(psword, AppConstants.tokenKey, ""));
        logsIn("13800138000", "abc123");
    }
}
