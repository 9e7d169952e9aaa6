/*
 * Finds the activity's RecyclerView in the content view and stores it in the activity's field, and
 * clears it on unbind. The lookup throws if the id is missing or the view is not a RecyclerView,
 * and a second unbind throws.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class DriverConfirmActivity_ViewBinding implements Unbinder {
    private DriverConfirmActivity target;

    public DriverConfirmActivity_ViewBinding(DriverConfirmActivity target, View source) {
        this.target = target;

        // initView calls setLayoutManager on this field with no null check, so it must be set
        // before initView runs.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DriverConfirmActivity target = this.target;
        // A null target means unbind already ran for this activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
