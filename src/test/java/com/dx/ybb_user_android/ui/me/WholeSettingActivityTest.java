/*
 * Covers three settings-screen paths. First, the version label and the two agreement links inside
 * the tip text, each of which opens the agreement page for its own URL. Second, logout clears the
 * token, starts login and finishes the screen. Third, account deletion goes through a confirmation
 * dialog: the negative button keeps user 1, and the positive button removes it, clears the token
 * and returns to login.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.ui.AgreementActivity;
import com.dx.ybb_user_android.ui.LoginActivity;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class WholeSettingActivityTest extends AppTestBase {

    @Test
    public void showsTheVersionAndLinksEachAgreementToItsPage() {
        loginDemoUser();
        WholeSettingActivity setting = start(WholeSettingActivity.class);
        assertEquals("1.0.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        TextView tip = setting.findViewById(R.id.tv_tip);
        Spanned text = (Spanned) tip.getText();
        String[] urls = {AppConstants.userAgreementUrl, AppConstants.privacyPolicyUrl};
        String[] titles = {"《平台服务协议》", "《隐私协议》"};
        // urls and titles are parallel; link i must open urls[i], and the page must show titles[i]
        // without its brackets.
        for (int i = 0; i < 2; i++) {
            // Looks up the spans over the second character of each title, which is inside the
            // link; the check below shows the span covers exactly the bracketed title.
            ClickableSpan span = text.getSpans(text.toString().indexOf(titles[i]) + 1, text.toString().indexOf(titles[i]) + 2,
                    ClickableSpan.class)[0];
            assertEquals(titles[i], text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
            // Calling onClick directly stands in for a touch on the link text.
            span.onClick(tip);
            Intent page = nextStarted(setting);
            assertEquals(AgreementActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("url"));
            AgreementActivity agreement = start(AgreementActivity.class, page);
            // substring(1, length - 1) strips the opening and closing book-title brackets, so the
            // page title is the bare name.
            assertEquals(titles[i].substring(1, titles[i].length() - 1),
                    ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void logoutOpensLoginWithoutTheToken() {
        loginDemoUser();
        WholeSettingActivity setting = start(WholeSettingActivity.class);
        click(setting, R.id.tv_loginout);
        assertTrue(started(setting, LoginActivity.class));
        assertTrue(setting.isFinishing());
        assertEquals("", SharedPreferenceUtil.getString(setting, AppConstants.tokenKey, ""));
    }

    @Test
    public void accountDeletionAfterTheDialogDeletesAndLogsOut() {
        loginDemoUser();
        WholeSettingActivity setting = start(WholeSettingActivity.class);
        click(setting, R.id.layout_zx);
        // The negative button only closes the dialog, so user 1 must still be in the store.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(server.store.users.containsKey(1L));

        nextMoment();
        click(setting, R.id.layout_zx);
        // The positive button sends the deletion, and the screen finishes only after the reply, so
        // the test waits for that.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(setting::isFinishing);
        assertTrue(started(setting, LoginActivity.class));
        assertFalse(server.store.users.containsKey(1L));
        assertEquals("", SharedPreferenceUtil.getString(setting, AppConstants.tokenKey, ""));
    }
}
