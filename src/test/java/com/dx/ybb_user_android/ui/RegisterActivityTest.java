/*
 * Registers a new phone number through RegisterActivity using the SMS code the server recorded. It
 * checks both a refusal on the device for mismatched passwords and the server's refusal of a wrong
 * code. The code is read from server.store.lastSmsCode only after the sent toast, which shows the
 * send request has been answered.
 */
package com.dx.ybb_user_android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {

    @Test
    public void registerWithTheSmsCode() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_phone, "13900001111");
        click(register, R.id.tv_vertifer);
        waitForToast("短信已发送，请注意查收");
        TextView countDown = register.findViewById(R.id.tv_vertifer);
        // Right after sending, the same button shows a countdown starting at 60 and is disabled.
        assertEquals("60", countDown.getText().toString());
        assertFalse(countDown.isEnabled());

        type(register, R.id.et_vertifer, server.store.lastSmsCode("13900001111"));
        type(register, R.id.et_name, "李四");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_repassword, "abc124");
        // abc123 against abc124 is refused with a toast shown directly after the click, so no wait
        // is needed.
        click(register, R.id.tv_regiser);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_repassword, "abc123");
        click(register, R.id.tv_regiser);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        assertTrue(server.store.users.values().stream().anyMatch(u -> "13900001111".equals(u.getString("phone"))));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServerMessage() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_phone, "13900002222");
        click(register, R.id.tv_vertifer);
        waitForToast("短信已发送，请注意查收");
        String code = server.store.lastSmsCode("13900002222");
        // Picks a code that must differ from the one sent: 000000 unless that was the code, in
        // which case 111111.
        type(register, R.id.et_vertifer, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.et_name, "李四");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_repassword, "abc123");
        click(register, R.id.tv_regiser);
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
    }
}
