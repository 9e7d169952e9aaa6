/*
 * Connects the footer row's holder to its order number, price and contact text views and its copy
 * icon. Each view is looked up by id, and a missing view or wrong type makes the constructor
 * throw. unbind nulls the same eight fields and throws if it is called again, since target is
 * already null.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class DriverConfirmActivity$Adapter$FooterViewHolder_ViewBinding implements Unbinder {
    private DriverConfirmActivity.Adapter.FooterViewHolder target;

    public DriverConfirmActivity$Adapter$FooterViewHolder_ViewBinding(DriverConfirmActivity.Adapter.FooterViewHolder target,
            View source) {
        this.target = target;

        // The ids here must match those in the footer row layout; DriverConfirmActivity's footer
        // bind writes to every field set below.
        target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'orderNoTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
        target.prePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_preprice, "field 'prePriceTv'", TextView.class);
        target.linkmanTv = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'linkmanTv'", TextView.class);
        target.linkPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_linkphone, "field 'linkPhoneTv'", TextView.class);
        target.linkManReceiveTv = Utils.findRequiredViewAsType(source, R.id.tv_linkman_receive, "field 'linkManReceiveTv'", TextView.class);
        target.linkPhoneReceiveTv = Utils.findRequiredViewAsType(source, R.id.tv_linkphone_receive, "field 'linkPhoneReceiveTv'", TextView.class);
        // The copy icon is bound as a plain ImageView, and the footer bind gives it the click
        // handler that copies the order number.
        target.copyIv = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'copyIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        DriverConfirmActivity.Adapter.FooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields is what turns a repeated unbind into the
        // exception above.
        this.target = null;

        target.orderNoTv = null;
        target.priceTv = null;
        target.prePriceTv = null;
        target.linkmanTv = null;
        target.linkPhoneTv = null;
        target.linkManReceiveTv = null;
        target.linkPhoneReceiveTv = null;
        target.copyIv = null;
    }
}
