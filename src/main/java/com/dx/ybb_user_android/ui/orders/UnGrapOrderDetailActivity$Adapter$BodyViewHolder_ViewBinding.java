/*
 * Copies a body row's time and title text views from its inflated layout into the holder's fields,
 * and nulls them again on unbind. Both lookups are required, so a row layout without tv_time or
 * tv_title fails when the holder is created.
 */
package com.dx.ybb_user_android.ui.orders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class UnGrapOrderDetailActivity$Adapter$BodyViewHolder_ViewBinding implements Unbinder {
    private UnGrapOrderDetailActivity.Adapter.BodyViewHolder target;

    public UnGrapOrderDetailActivity$Adapter$BodyViewHolder_ViewBinding(
            UnGrapOrderDetailActivity.Adapter.BodyViewHolder target, View source) {
        this.target = target;

        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        UnGrapOrderDetailActivity.Adapter.BodyViewHolder target = this.target;
        // Reading target into a local lets the fields be cleared after this.target is nulled, and
        // a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTv = null;
        target.titleTv = null;
    }
}
