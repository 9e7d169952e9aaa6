/*
 * Fills the identity verification form. Name and ID number come first, then ten photo slots, each
 * with its own missing-photo toast in a fixed order. For each slot the test opens the source
 * chooser, alternates between its two items, answers the picker with the same PNG, and waits until
 * the server store holds one more file and the loading dialog has closed. Submitting then stores a
 * request with six detail entries, and their image paths serve back the original bytes.
 */
package com.dx.ybb_user_android.ui.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.widget.LoadingDialog;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class IdentityActivityTest extends MeTestBase {

    /**
     * SLOTS and MISSING are parallel arrays: index i is the slot to fill and the toast shown while
     * it is the first empty slot, so validation must check the slots in this order.
     */
    private static final int[] SLOTS = {R.id.layout_idno_front, R.id.layout_idno_back, R.id.layout_jsz_front,
            R.id.layout_jsz_back, R.id.layout_xs_front, R.id.layout_xs_back, R.id.layout_car_front,
            R.id.layout_car_back, R.id.layout_cjno, R.id.layout_fdj};
    private static final String[] MISSING = {"请上传司机身份证正面照片", "请上传司机身份证背面照片", "请上传驾驶证正面照片",
            "请上传驾驶证背面照片", "请上传行驶证正面照片", "请上传行驶证背面照片", "请上传车头照片", "请上传车尾照片",
            "请上传车架号照片", "请上传发动机号照片"};

    @Test
    public void tenPickedPhotosAreUploadedAndTheRequestIsStored() throws Exception {
        loginDemoUser();
        // Reads a PNG from the test resources and writes it to a temp file, because the picker
        // result carries a file path.
        byte[] png = Files.readAllBytes(new File(getClass().getResource("/standin/files/avatar.png").toURI()).toPath());
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), png);
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);

        IdentityActivity identity = start(IdentityActivity.class);
        click(identity, R.id.tv_regiser);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(identity, R.id.tv_name, "王五");
        click(identity, R.id.tv_regiser);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(identity, R.id.tv_idno, "110101199001011234");

        for (int i = 0; i < SLOTS.length; i++) {
            click(identity, R.id.tv_regiser);
            assertEquals(MISSING[i], ShadowToast.getTextOfLatestToast());
            click(identity, SLOTS[i]);
            // Even slots choose the first dialog item and odd slots the second; the second sets
            // the TAKE extra on the picker intent, as the next assertion checks.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i % 2);
            idle();
            Intent pick = forResult(identity);
            assertEquals(i % 2 == 1, pick.getBooleanExtra("TAKE", false));
            // Result code 1004 with extra_result_items reproduces the image picker's reply
            // carrying the chosen item.
            shadowOf(identity).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", picked));
            if (i == 0) {
                click(identity, SLOTS[1]); // the next slot is tapped before this upload's reply arrives
            }
            // The store starts with 12 files, so after slot i the count must be 12 + i + 1, for
            // example 13 after the first slot. Waiting for that count and for a hidden loading
            // dialog confirms each upload finished before the next slot is filled.
            int uploads = i + 1;
            waitUntil(() -> server.store.files.size() == 12 + uploads
                    && ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
        }
        // The engine-number slot is filled last, so its preview appearing means every upload's
        // image is in place.
        waitUntil(() -> ((ImageView) identity.findViewById(R.id.iv_fdj)).getDrawable() != null);

        click(identity, R.id.tv_regiser);
        waitForToast("提交成功，请等待审核。");
        assertTrue(identity.isFinishing());
        JSONObject stored = server.store.authDetails.get(0);
        assertEquals("王五", stored.getString("userName"));
        assertEquals("110101199001011234", stored.getString("idCard"));
        JSONArray details = stored.getJSONArray("customerAuthDetails");
        // Front and back photos share one entry, so four pairs and two single photos make six
        // entries.
        assertEquals(6, details.size());
        String url = details.getJSONObject(5).getString("frontImg");
        // The stored path has the form /files/<name>. Stripping that prefix gives the store key,
        // and fetching imageUrl plus the path must return the original PNG bytes.
        assertNotNull(server.store.files.get(url.substring("/files/".length())));
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(AppConfig.imageUrl + url).build())
                .execute().body().bytes();
        assertArrayEquals(png, served);
    }
}
