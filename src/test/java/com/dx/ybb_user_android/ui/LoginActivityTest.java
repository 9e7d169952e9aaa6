/*
 * Drives LoginActivity and PrivacyPolicyTipActivity against the server. It covers the consent tip
 * shown until the agree key is stored, the agreement links and the pages they open, and login with
 * a wrong and then the right password. It also covers the repeat-tap guard on the login button and
 * an unknown token sending the user back to login. Consent is set by writing the agree key
 * directly in loginWithConsent, and a session by loginDemoUser, so each test starts at the screen
 * it exercises.
 */
package com.dx.ybb_user_android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.MainActivity;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.YbbApplication;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity loginWithConsent() {
        // "11" is the value the tip's agree button stores, as privacyTipOpensUntilAgreed checks.
        // With this value present, LoginActivity starts no tip.
        SharedPreferenceUtil.putString(YbbApplication.getAppContext(), AppConstants.agreePolicyKey, "11");
        return start(LoginActivity.class);
    }

    @Test
    public void privacyTipOpensUntilAgreed() {
        LoginActivity login = start(LoginActivity.class);
        // started() consumes the recorded intent. The tip is then built by hand, because
        // Robolectric records started activities without creating them.
        assertTrue(started(login, PrivacyPolicyTipActivity.class));
        PrivacyPolicyTipActivity tip = start(PrivacyPolicyTipActivity.class);
        click(tip, R.id.tv_agree);
        assertEquals("11", SharedPreferenceUtil.getString(tip, AppConstants.agreePolicyKey, ""));
        assertTrue(tip.isFinishing());
        LoginActivity again = start(LoginActivity.class);
        // Once the key is stored, a new LoginActivity starts nothing at all.
        assertNull(nextStarted(again));
    }

    @Test
    public void disagreeClosesTheAppScreens() {
        LoginActivity login = start(LoginActivity.class);
        PrivacyPolicyTipActivity tip = start(PrivacyPolicyTipActivity.class);
        click(tip, R.id.tv_disagree);
        assertTrue(tip.isFinishing());
        // Declining finishes not only the tip but also the login screen that was opened before it.
        assertTrue(login.isFinishing());
    }

    /** Taps the link whose text starts with the given words and returns the started intent. */
    private static Intent tapLink(android.app.Activity activity, TextView view, String text) {
        // Finds the ClickableSpan that covers the character at at + 1 and calls onClick as a tap
        // would. If text is absent, at is -1 and at + 1 is 0, so the span covering the first
        // character is tapped instead.
        Spanned spanned = (Spanned) view.getText();
        int at = spanned.toString().indexOf(text);
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.getSpanStart(span) <= at + 1 && spanned.getSpanEnd(span) > at + 1) {
                span.onClick(view);
                // Returns the next started intent, consuming it, or null if the span started
                // nothing.
                return Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no link on " + text);
    }

    @Test
    public void agreementLinksOpenThePageTheirTextNames() throws Exception {
        LoginActivity login = loginWithConsent();
        PrivacyPolicyTipActivity tip = start(PrivacyPolicyTipActivity.class);
        // Both screens carry the same two links, the login's in tv_tip and the tip's in
        // tv_content. Each link must hand AgreementActivity the URL that pointAppAt set.
        for (android.app.Activity screen : new android.app.Activity[]{login, tip}) {
            TextView links = screen.findViewById(screen == login ? R.id.tv_tip : R.id.tv_content);
            Intent service = tapLink(screen, links, "《平台服务协议》和");
            assertEquals(AppConstants.userAgreementUrl, service.getStringExtra("url"));
            Intent privacy = tapLink(screen, links, "《隐私协议》");
            assertEquals(AppConstants.privacyPolicyUrl, privacy.getStringExtra("url"));
            for (Intent link : new Intent[]{service, privacy}) {
                AgreementActivity page = start(AgreementActivity.class, link);
                String title = ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
                assertEquals(link == service ? "平台服务协议" : "隐私协议", title);
                // ShadowWebView only records the URL it was asked to load. The page is therefore
                // fetched directly to check that its h1 matches the screen's title.
                String loaded = Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
                assertTrue(fetch(loaded).contains("<h1>" + title + "</h1>"));
            }
        }
    }

    /**
     * Reads the whole response body as UTF-8 over a plain URL connection, outside the app's HTTP
     * client.
     */
    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void loginStoresTheSessionAndOpensMain() throws Exception {
        // OkHttp's java.util.logging output is collected in memory for the whole login flow, so
        // the end of the test can inspect it.
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        StreamHandler okhttpLog = new StreamHandler(log, new SimpleFormatter());
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(okhttpLog);
        LoginActivity login = loginWithConsent();
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_psword, "123456");
        click(login, R.id.tv_login);
        // With the consent box unticked, the tap is refused on the device with a toast.
        assertEquals("请先勾选平台服务协议以及隐私协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.cb_tip)).setChecked(true);
        type(login, R.id.et_psword, "654321");
        click(login, R.id.tv_login);
        // The server refuses 654321, and the screen stays open.
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.et_psword, "123456");
        // One simulated second passes before the retry, because the repeat-tap test below shows a
        // second tap within the same moment sends no request.
        nextMoment();
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
        assertTrue(started(login, MainActivity.class));
        String token = SharedPreferenceUtil.getString(login, AppConstants.tokenKey, "");
        // The stored token must be one the server issued for user 1.
        assertEquals(Long.valueOf(1), server.store.tokens.get(token));
        assertEquals("1", SharedPreferenceUtil.getString(login, "userId", ""));
        assertEquals("张三", SharedPreferenceUtil.getString(login, "nickName", ""));
        // the request is logged, but neither the password nor the token
        okhttpLog.flush();
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(okhttpLog);
        String logged = log.toString("UTF-8");
        assertTrue(logged.contains("AppLogin/login"));
        assertFalse(logged.contains("123456") || logged.contains(token));
    }

    @Test
    public void aRepeatTapWithinASecondSendsOneRequest() {
        LoginActivity login = loginWithConsent();
        ((CheckBox) login.findViewById(R.id.cb_tip)).setChecked(true);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_psword, "123456");
        // Counting from the current size keeps the check valid however many tokens the store
        // already holds.
        int before = server.store.tokens.size();
        click(login, R.id.tv_login);
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
        // nextMoment gives a delayed second request time to arrive, and exactly one new token must
        // exist after two taps with no simulated time between them.
        nextMoment();
        assertEquals(before + 1, server.store.tokens.size());
    }

    @Test
    public void expiredLoginReturnsToLoginOnceForTwoRefusedCalls() {
        loginDemoUser();
        // This overwrites the token loginDemoUser stored with one the server never issued.
        SharedPreferenceUtil.putString(YbbApplication.getAppContext(), AppConstants.tokenKey, "expired");
        // home loads car types and banners at once; both are refused
        MainActivity main = start(MainActivity.class);
        waitUntil(main::isFinishing);
        // Waits a further 500 ms of real time while running the looper, so a late second refusal
        // would have time to show its own toast. Exactly one toast is expected, along with a
        // LoginActivity start and a cleared token.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(started(main, LoginActivity.class));
        assertEquals("", SharedPreferenceUtil.getString(main, AppConstants.tokenKey, ""));
    }
}
