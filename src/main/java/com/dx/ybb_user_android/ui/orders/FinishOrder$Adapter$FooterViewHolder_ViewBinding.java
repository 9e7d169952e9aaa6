/*
 * Connects the eight views of the order summary row holder to their layout ids: order number, two
 * prices, two contact pairs and a copy icon. unbind releases them again. The constructor must get
 * an inflated footer row that contains every listed id. Each lookup fails with an exception naming
 * the field when an id is absent or the view has another type.
 */
package com.dx.ybb_user_android.ui.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class FinishOrder$Adapter$FooterViewHolder_ViewBinding implements Unbinder {
  private FinishOrder.Adapter.FooterViewHolder target;

  public FinishOrder$Adapter$FooterViewHolder_ViewBinding(
      FinishOrder.Adapter.FooterViewHolder target, View source) {
    this.target = target;

    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'orderNoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.prePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_preprice, "field 'prePriceTv'", TextView.class);
    target.linkmanTv = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'linkmanTv'", TextView.class);
    target.linkPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_linkphone, "field 'linkPhoneTv'", TextView.class);
    target.copyIv = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'copyIv'", ImageView.class);
    target.linkManReceiveTv = Utils.findRequiredViewAsType(source, R.id.tv_linkman_receive, "field 'linkManReceiveTv'", TextView.class);
    target.linkPhoneReceiveTv = Utils.findRequiredViewAsType(source, R.id.tv_linkphone_receive, "field 'linkPhoneReceiveTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishOrder.Adapter.FooterViewHolder target = this.target;
    // Copying target into a local and nulling the field before clearing the views makes a second
    // unbind throw instead of silently running again.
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
