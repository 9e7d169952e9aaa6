/*
 * Dialog without a title that sits full-width at the bottom of the screen once a layout id is set
 * as its content.
 */
package com.dx.ybb_user_android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹出的对话框，内容由调用方 setContentView 指定（地区选择、时间选择）
 */
public class AreaDialog extends Dialog {

    public AreaDialog(Context context) {
        super(context);
        // Must run before any content is set, because the window rejects feature requests after
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Window window = getWindow();
        // Placement is applied after super.setContentView. Only this layout-id overload is
        // overridden, so only it pins the dialog to the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
