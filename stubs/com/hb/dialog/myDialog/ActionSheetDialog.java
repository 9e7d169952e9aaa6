// Stand-in for com.hb.dialog.myDialog.ActionSheetDialog (HanHuoBin BaseDialog).
package com.hb.dialog.myDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
    private final AlertDialog.Builder builder;
    private final List<String> names = new ArrayList<>();
    private final List<OnSheetItemClickListener> listeners = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public ActionSheetDialog builder() {
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    /** The colour is not shown by this stand-in. */
    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        names.add(name);
        listeners.add(listener);
        return this;
    }

    public void show() {
        AlertDialog dialog = builder.setItems(names.toArray(new String[0]), (d, which) -> {
            if (listeners.get(which) != null) {
                listeners.get(which).onClick(which + 1);
            }
        }).setNegativeButton("取消", null).create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public enum SheetItemColor { Blue, Red }

    public interface OnSheetItemClickListener {
        /** @param which 1 for the first item */
        void onClick(int which);
    }
}
