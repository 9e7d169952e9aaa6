/*
 * Fills the eight footer fields of a FooterViewHolder from its inflated view and nulls them again
 * on unbind. The holder's constructor triggers this through ButterKnife.bind, and onBindViewHolder
 * then writes the order number, prices and contact details into these views.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class DriverReceiveActivity$Adapter$FooterViewHolder_ViewBinding implements Unbinder {
  private DriverReceiveActivity.Adapter.FooterViewHolder target;

  public DriverReceiveActivity$Adapter$FooterViewHolder_ViewBinding(
      DriverReceiveActivity.Adapter.FooterViewHolder target, View source) {
    this.target = target;

    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'orderNoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.prePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_preprice, "field 'prePriceTv'", TextView.class);
    target.linkmanTv = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'linkmanTv'", TextView.class);
    target.linkPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_linkphone, "field 'linkPhoneTv'", TextView.class);
    // The ImageView class argument is checked against the view found, so replacing the copy icon
    // in the layout with another widget type makes this lookup throw.
    target.copyIv = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'copyIv'", ImageView.class);
    target.linkManReceiveTv = Utils.findRequiredViewAsType(source, R.id.tv_linkman_receive, "field 'linkManReceiveTv'", TextView.class);
    target.linkPhoneReceiveTv = Utils.findRequiredViewAsType(source, R.id.tv_linkphone_receive, "field 'linkPhoneReceiveTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and the field cleared before the views are nulled, so a second unbind
    // finds null and throws instead of silently doing nothing.
    DriverReceiveActivity.Adapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNoTv = null;
    target.priceTv = null;
    target.prePriceTv = null;
    target.linkmanTv = null;
    target.linkPhoneTv = null;
    target.copyIv = null;
    target.linkManReceiveTv = null;
    target.linkPhoneReceiveTv = null;
  }
}
