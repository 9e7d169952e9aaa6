package com.dx.ybb_user_android.ui.index;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import c.j.a.t;

import com.lzy.imagepicker.l.a_2;

import java.io.File;

/**
 * Both methods load a local file path, as a file Uri, into the given view. width and height are
 * not used.
 */
public class PickerImageLoader implements a_2 {
    @Override
    public void h(Activity activity, String path, ImageView imageView, int width, int height) {
        t.o(activity)
                .i(Uri.fromFile(new File(path)))
                .c(imageView);

    }

    @Override
    public void i(Activity activity, String path, ImageView imageView, int width, int height) {
        t.o(activity)
                .i(Uri.fromFile(new File(path)))
                .c(imageView);

    }
}
