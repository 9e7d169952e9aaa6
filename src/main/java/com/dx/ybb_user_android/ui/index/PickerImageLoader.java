/*
 * Lets the image picker library show local picture files: each path becomes a file URI that
 * Picasso loads into the given view. The grid and the preview use the same code.
 */
package com.dx.ybb_user_android.ui.index;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class PickerImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The width and height arguments are not passed on, so Picasso is asked for no resize.
        Picasso.with(activity)
                .load(Uri.fromFile(new File(path)))
                .into(imageView);

    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Picasso.with(activity)
                .load(Uri.fromFile(new File(path)))
                .into(imageView);

    }
}
