/*
 * Binds the five footer text views of PayOrderActivity's list, for order number, final price,
 * front price, contact name and contact phone, when FooterViewHolder calls ButterKnife.bind. Each
 * lookup is required, so a missing id or a wrong view type stops binding with an exception.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class PayOrderActivity$Adapter$FooterViewHolder_ViewBinding implements Unbinder {
  private PayOrderActivity.Adapter.FooterViewHolder target;

  public PayOrderActivity$Adapter$FooterViewHolder_ViewBinding(
      PayOrderActivity.Adapter.FooterViewHolder target, View source) {
    this.target = target;

    // The ids come from the footer row layout inflated in onCreateViewHolder.
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'orderNoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.prePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_preprice, "field 'prePriceTv'", TextView.class);
    target.linkmanTv = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'linkmanTv'", TextView.class);
    target.linkPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_linkphone, "field 'linkPhoneTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PayOrderActivity.Adapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    this.target = null;

    target.orderNoTv = null;
    target.priceTv = null;
    target.prePriceTv = null;
    target.linkmanTv = null;
    target.linkPhoneTv = null;
  }
}
