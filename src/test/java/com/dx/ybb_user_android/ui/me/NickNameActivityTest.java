/*
 * Follows the path from the mine tab through the settings screens to the nickname editor. It
 * checks the empty-name toast, saves a new name and verifies that the server stored it under the
 * "niackName" key. Pausing and resuming the personal-info screen must then show the new name there
 * and on the mine tab.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.MainActivity;
import com.dx.ybb_user_android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NickNameActivityTest extends AppTestBase {

    @Test
    public void personalInfoLeadsToANicknameTheServerKeeps() {
        loginDemoUser();
        MainActivity main = MineFragmentTest.openMineTab();
        assertEquals("张三", MineFragmentTest.text(main, R.id.tv_nickname));
        MineFragmentTest.tap(main, R.id.iv_setting);
        WholeSettingActivity whole = start(WholeSettingActivity.class, nextStarted(main));
        click(whole, R.id.layout_personinfo);
        Intent info = nextStarted(whole);
        assertEquals(SettingActivity.class.getName(), info.getComponent().getClassName());
        // Built through a controller so the same instance can be paused and resumed later in the
        // test.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class, info).setup();
        SettingActivity setting = controller.get();
        TextView nickname = setting.findViewById(R.id.tv_nickname);
        waitUntil(() -> "张三".equals(nickname.getText().toString()));

        click(setting, R.id.layout_nickname);
        // started only checks that the editor was launched; the editor is then created on its own,
        // without that intent.
        assertTrue(started(setting, NickNameActivity.class));
        NickNameActivity edit = start(NickNameActivity.class);
        click(edit, R.id.tv_ok);
        waitForToast("请输入昵称");
        type(edit, R.id.et_nickname, "李四");
        click(edit, R.id.tv_ok);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        // User 1 in the store is the demo user logged in at the start.
        assertEquals("李四", server.store.users.get(1L).getString("niackName"));

        nextMoment();
        // Only the personal-info screen goes through a pause and resume; no lifecycle call is made
        // on the main activity, yet its tab must show the new name too.
        controller.pause().resume();
        waitUntil(() -> "李四".equals(nickname.getText().toString())
                && "李四".equals(MineFragmentTest.text(main, R.id.tv_nickname)));
    }
}
