/*
 * Exercises the mail-address list, its add form and its edit form, each using a cascading region
 * dialog that pickRegion walks one level at a time. The add form's validation toasts are checked.
 * A full region is chosen, and a second pick is then abandoned after the province to show that the
 * label keeps the earlier choice. Saving stores a second address marked as default, so the default
 * badge moves from row 0 to row 1. The edit form then changes the first address's region, and the
 * test waits for the list to reload with the new county.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MailAddressActivityTest extends MeTestBase {

    /**
     * Opens the region dialog and at each level checks the list shown, then taps the named region;
     * with fewer picks than levels it closes the dialog at the level after the last pick.
     */
    private static void pickRegion(Activity screen, String[][] levels, String[] picks) {
        click(screen, R.id.tv_select);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView regions = dialog.findViewById(R.id.reclerView);
        for (int level = 0; level < levels.length; level++) {
            String[] expected = levels[level];
            // Each level's rows load asynchronously, so the names are polled until they equal the
            // expected level exactly, order included.
            waitUntil(() -> names(regions).equals(Arrays.asList(expected)));
            // With fewer picks than levels, e.g. picks {"北京市"} over two levels, level 0 taps that
            // row and level 1 only checks its list before the dialog is dismissed.
            if (level == picks.length) {
                dialog.dismiss();
                idle();
                break;
            }
            // indexOf returns -1 for a name that is not listed, so each pick must appear in the
            // level's expected names.
            View row = row(regions, names(regions).indexOf(picks[level]));
            nextMoment();
            tap(row, R.id.layout_container);
        }
        // Holds for both paths: a complete pick set must close the dialog by itself after the last
        // tap, and a short one closes it through dismiss.
        assertFalse(dialog.isShowing());
    }

    /**
     * Lays out and reads every row's title through row(), so the list order matches adapter
     * positions.
     */
    private static List<String> names(RecyclerView regions) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(regions); i++) {
            names.add(text(row(regions, i), R.id.tv_title));
        }
        return names;
    }

    @Test
    public void addAndEditWithTheRegionDialogAndTheListReloads() {
        loginDemoUser();
        MailAddressActivity addresses = start(MailAddressActivity.class, new Intent().putExtra("source", "headerEdit"));
        RecyclerView list = list(addresses);
        waitUntil(() -> count(list) == 1);
        // The single seeded address starts out as the default.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_default).getVisibility());

        click(addresses, R.id.tv_add);
        AddressAddActivity add = start(AddressAddActivity.class, forResult(addresses));
        click(add, R.id.tv_save);
        assertEquals("请输入收票人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_linkman, "李四");
        click(add, R.id.tv_save);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        // Three levels and three picks (province, city, county); the label then reads the three
        // names joined with no separator.
        pickRegion(add, new String[][]{{"北京市", "广东省"}, {"广州市", "深圳市"}, {"福田区", "南山区"}},
                new String[]{"广东省", "深圳市", "南山区"});
        // Abandoned after choosing only a province; the label check below shows the earlier full
        // selection survives.
        pickRegion(add, new String[][]{{"北京市", "广东省"}, {"北京市"}}, new String[]{"北京市"});
        assertEquals("广东省深圳市南山区", text(add.getWindow().getDecorView(), R.id.tv_select));
        type(add, R.id.et_linkphone, "13700137000");
        type(add, R.id.et_address, "科技园1号");
        nextMoment();
        click(add, R.id.tv_save);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        waitUntil(() -> count(list) == 2);
        // The new address was stored with isDefault 1, so the badge must leave the first row and
        // appear on the second.
        assertNotEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_default).getVisibility());
        assertEquals("科技园1号", text(row(list, 1), R.id.tv_content));
        JSONObject added = server.store.mailAddresses.get(1);
        // The stored ids come from the dialog's region data, not from the label text.
        assertEquals("440000", added.getString("provinceId"));
        assertEquals("440305", added.getString("countyId"));
        assertEquals(1, added.getIntValue("isDefault"));

        tap(row(list, 0), R.id.tv_edit);
        MailAddressEditActivity edit = start(MailAddressEditActivity.class, forResult(addresses));
        assertEquals("张三", text(edit.getWindow().getDecorView(), R.id.et_linkman));
        pickRegion(edit, new String[][]{{"北京市", "广东省"}, {"北京市"}, {"东城区", "朝阳区"}},
                new String[]{"北京市", "北京市", "东城区"});
        // Another abandoned pick, this time after the province; the saved values below must still
        // be the earlier Beijing choice.
        pickRegion(edit, new String[][]{{"北京市", "广东省"}, {"广州市", "深圳市"}}, new String[]{"广东省"});
        nextMoment();
        // Cleared so that waitForToast cannot match the add form's earlier toast, which has the
        // same text.
        ShadowToast.reset();
        click(edit, R.id.tv_save);
        waitForToast("添加成功");
        assertTrue(edit.isFinishing());
        JSONObject edited = server.store.mailAddresses.get(0);
        assertEquals("110000", edited.getString("provinceId"));
        assertEquals("110101", edited.getString("countyId"));
        assertEquals("东城区", edited.getString("countyName"));
        nextMoment();
        // Reads the activity's addresses field directly, because a matching row count alone does
        // not show that row 0 now holds the edited county.
        waitUntil(() -> count(list) == 2 && "东城区".equals(addresses.addresses.get(0).getCountyName()));
    }
}
