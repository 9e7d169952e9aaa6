/*
 * Connects one event row's holder to its two text views and clears them again on unbind. The
 * constructor looks each view up by id and throws if it is missing or of another type. A second
 * unbind throws instead of clearing twice.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class DriverConfirmActivity$Adapter$BodyViewHolder_ViewBinding implements Unbinder {
    private DriverConfirmActivity.Adapter.BodyViewHolder target;

    public DriverConfirmActivity$Adapter$BodyViewHolder_ViewBinding(DriverConfirmActivity.Adapter.BodyViewHolder target,
            View source) {
        this.target = target;

        // Both ids must exist in the row layout passed as source, or construction of the holder
        // fails.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DriverConfirmActivity.Adapter.BodyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.titleTv = null;
    }
}
