/*
 * Checks the invite screen. It shows the invite code, invite count, reward and a QR image from the
 * server, copies the invite link to the clipboard, and opens the reward screen.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class InviteActivityTest extends AppTestBase {

    @Test
    public void showsTheCodeQrCountAndRewardAndCopiesTheLink() {
        loginDemoUser();
        InviteActivity invite;
        synchronized (server.store) { // holds the reply back: copy is tapped before the code arrives
            invite = start(InviteActivity.class);
            click(invite, R.id.tv_copy);
        }
        // Copy tapped before the code arrives must do nothing, so no toast exists yet.
        assertNull(ShadowToast.getLatestToast());
        TextView code = invite.findViewById(R.id.tv_code);
        waitUntil(() -> "YBB0001".equals(code.getText().toString()));
        assertEquals("3", ((TextView) invite.findViewById(R.id.tv_num_invite)).getText().toString());
        // The reward is shown in decimal form, 88.0.
        assertEquals("88.0", ((TextView) invite.findViewById(R.id.tv_reward_invite)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) invite.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap());

        click(invite, R.id.tv_copy);
        waitForToast("已复制到您的粘贴板");
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the invite link built from the code, not the bare code.
        assertEquals("http://invite.example/register?code=YBB0001", clipboard.getText().toString());
        click(invite, R.id.layout_reward);
        assertTrue(started(invite, RewardActivity.class));
    }
}
