/*
 * Looks up the cancelled-order footer row's five TextViews inside that row's view: order number,
 * final price, front price, contact name and contact phone. unbind nulls all five and can run only
 * once.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class CancelOrder$Adapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CancelOrder.Adapter.FooterViewHolder target;

  public CancelOrder$Adapter$FooterViewHolder_ViewBinding(CancelOrder.Adapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'orderNoTv'", TextView.class);
    // tv_price fills priceTv, which the adapter sets to the final price. tv_preprice fills
    // prePriceTv, which it sets to the front price.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.prePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_preprice, "field 'prePriceTv'", TextView.class);
    target.linkmanTv = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'linkmanTv'", TextView.class);
    target.linkPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_linkphone, "field 'linkPhoneTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrder.Adapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind throw at the check above
    // rather than run twice.
    this.target = null;

    target.orderNoTv = null;
    target.priceTv = null;
    target.prePriceTv = null;
    target.linkmanTv = null;
    target.linkPhoneTv = null;
  }
}
