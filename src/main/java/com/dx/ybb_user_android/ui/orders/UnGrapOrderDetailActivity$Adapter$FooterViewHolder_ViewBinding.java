/*
 * Fills the footer holder of the order-detail list with its six views, looked up by id in the
 * inflated footer layout, and nulls all six on unbind. Every lookup is required, so the footer
 * layout must contain each id used here with a view of the stated type, or construction fails
 * instead of leaving a null field.
 */
package com.dx.ybb_user_android.ui.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class UnGrapOrderDetailActivity$Adapter$FooterViewHolder_ViewBinding implements Unbinder {
    private UnGrapOrderDetailActivity.Adapter.FooterViewHolder target;

    public UnGrapOrderDetailActivity$Adapter$FooterViewHolder_ViewBinding(
            UnGrapOrderDetailActivity.Adapter.FooterViewHolder target, View source) {
        this.target = target;

        target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'orderNoTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
        target.prePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_preprice, "field 'prePriceTv'", TextView.class);
        target.linkmanTv = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'linkmanTv'", TextView.class);
        target.linkPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_linkphone, "field 'linkPhoneTv'", TextView.class);
        target.copyIv = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'copyIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // An instance can unbind only once: the first call nulls target, and any later call throws
        // before it touches the holder.
        UnGrapOrderDetailActivity.Adapter.FooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderNoTv = null;
        target.priceTv = null;
        target.prePriceTv = null;
        target.linkmanTv = null;
        target.linkPhoneTv = null;
        target.copyIv = null;
    }
}
