/*
 * Dialog showing a spinner with an optional message below it, built entirely in code. The message
 * and cancel behaviour are fixed at construction. The view is built in onCreate, which runs the
 * first time the dialog is shown.
 */
package com.dx.ybb_user_android.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈和一行提示文字
 */
public class LoadingDialog extends Dialog {
    private final String message;

    public LoadingDialog(Context context, String message, Boolean cancelable) {
        super(context);
        this.message = message;
        // The Boolean is unboxed here, so passing null throws.
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp of padding, which is 72 px on a density-3 screen.
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        // A null or empty message shows the spinner alone.
        if (!TextUtils.isEmpty(message)) {
            TextView textView = new TextView(getContext());
            textView.setText(message);
            layout.addView(textView);
        }
        setContentView(layout);
    }
}
