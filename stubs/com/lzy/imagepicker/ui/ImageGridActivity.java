// Stand-in for com.lzy.imagepicker.ui.ImageGridActivity (lzy ImagePicker).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Lets the user pick images with the system's picker (or take a photo with the camera when the
 * extra "TAKE" is true), copies them into the cache directory and returns them with result 1004
 * under "extra_result_items". Nothing picked gives RESULT_CANCELED.
 */
public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick;
        if (getIntent().getBooleanExtra("TAKE", false)) {
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.getInstance().getSelectLimit() > 1);
        }
        try {
            startActivityForResult(pick, 1);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<ImageItem> items = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                Bitmap photo = data.getParcelableExtra("data");
                if (photo != null) {
                    items.add(save(null, photo, 0));
                }
                ClipData clip = data.getClipData();
                int count = clip != null ? clip.getItemCount() : data.getData() != null ? 1 : 0;
                for (int i = 0; i < count && items.size() < ImagePicker.getInstance().getSelectLimit(); i++) {
                    items.add(save(clip != null ? clip.getItemAt(i).getUri() : data.getData(), null, i));
                }
            } catch (Exception e) {
                items.clear();
            }
        }
        if (items.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(1004, new Intent().putExtra("extra_result_items", items));
        }
        finish();
    }

    private ImageItem save(Uri uri, Bitmap photo, int index) throws Exception {
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (BufferedSink out = Okio.buffer(Okio.sink(file))) {
            if (photo != null) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out.outputStream());
            } else {
                try (Source in = Okio.source(getContentResolver().openInputStream(uri))) {
                    out.writeAll(in);
                }
            }
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        return item;
    }
}
