/*
 * Checks the main screen's mine tab: the profile values loaded from the server, the balance masked
 * and revealed by the eye icon, and the screen each shortcut opens. The helpers find the
 * MineFragment among the main activity's fragments and read or tap views only inside its own view,
 * since other pages reuse some ids. openMineTab is shared with other tests. It returns only after
 * the update screen has been started and the nickname and order count have filled in.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dx.ybb_user_android.AppTestBase;
import com.dx.ybb_user_android.MainActivity;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.ui.index.UpdateActivity;
import com.dx.ybb_user_android.ui.orders.OrderActivity;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;

import org.junit.Test;

public class MineFragmentTest extends AppTestBase {

    /** The mine page's own view (order rows on the orders page share some of its ids). */
    static View mine(MainActivity main) {
        // Searched again on every call; an AssertionError is thrown when the main activity holds
        // no MineFragment.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MineFragment) return page.getView();
        }
        throw new AssertionError("no mine page");
    }

    static String text(MainActivity main, int id) {
        return ((TextView) mine(main).findViewById(id)).getText().toString();
    }

    static void tap(MainActivity main, int id) {
        mine(main).findViewById(id).performClick();
        idle();
    }

    /** Main screen on the mine tab once the profile has come in (the update check has opened its screen by then). */
    static MainActivity openMineTab() {
        MainActivity main = start(MainActivity.class);
        // Waiting for the update screen means that start has happened before any shortcut is
        // tapped, so it cannot turn up later in the shortcut checks.
        waitUntil(() -> started(main, UpdateActivity.class));
        click(main, R.id.main_tab_mine);
        // Both labels start empty, so non-empty text means the profile reply has been applied.
        waitUntil(() -> !text(main, R.id.tv_nickname).isEmpty() && !text(main, R.id.tv_num_order).isEmpty());
        return main;
    }

    @Test
    public void showsTheProfileFromTheServerAndTheBalanceOnTheEye() {
        loginDemoUser();
        MainActivity main = start(MainActivity.class);
        // The placeholder drawable is captured before the tab loads, so the wait below can tell
        // when the avatar image has replaced it.
        ImageView avatar = mine(main).findViewById(R.id.iv_avatar);
        Drawable placeholder = avatar.getDrawable();
        click(main, R.id.main_tab_mine);
        // The account is shown masked on screen, while the unmasked number is saved in preferences
        // under "account".
        waitUntil(() -> "138****8000".equals(text(main, R.id.tv_account)) && "11".equals(text(main, R.id.tv_num_order))
                && avatar.getDrawable() != placeholder);
        assertEquals("张三", text(main, R.id.tv_nickname));
        assertEquals("¥88.0", text(main, R.id.tv_num_reward));
        assertEquals("13800138000", SharedPreferenceUtil.getString(main, "account", ""));
        // The eye toggles: the first tap reveals the balance and the second masks it again with
        // asterisks.
        tap(main, R.id.iv_eye);
        assertEquals("我的钱包余额：120.5", text(main, R.id.tv_yue));
        tap(main, R.id.iv_eye);
        assertEquals("我的钱包余额：****", text(main, R.id.tv_yue));
    }

    @Test
    public void eachShortcutOpensItsScreen() {
        loginDemoUser();
        MainActivity main = openMineTab();
        // ids and screens are parallel; the first three entries all open OrderActivity and differ
        // only in the orderType extra taken from orderTypes: empty, "-1" and "8".
        int[] ids = {R.id.layout_order_all, R.id.layout_order_transporting, R.id.layout_order_done, R.id.iv_setting,
                R.id.layout_changephone, R.id.layout_message, R.id.layout_invoice, R.id.layout_customer, R.id.layout_gift,
                R.id.layout_reward, R.id.layout_wallet, R.id.tv_wallat};
        Class<?>[] screens = {OrderActivity.class, OrderActivity.class, OrderActivity.class, WholeSettingActivity.class,
                ChangePhoneActivity.class, MessageActivity.class, InvoiceActivity.class, CustomerServiceActivity.class,
                InviteActivity.class, RewardActivity.class, WalletActivity.class, WalletActivity.class};
        String[] orderTypes = {"", "-1", "8"};
        for (int i = 0; i < ids.length; i++) {
            tap(main, ids[i]);
            Intent next = nextStarted(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i < 3) assertEquals(orderTypes[i], next.getStringExtra("orderType"));
        }
        // No intent is left over, so each tap started exactly one screen.
        assertTrue(nextStarted(main) == null);
    }
}
