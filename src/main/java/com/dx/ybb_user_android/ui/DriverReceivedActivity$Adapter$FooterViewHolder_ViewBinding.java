/*
 * Fills the eight order-summary views of the footer row holder from the footer row's layout, and
 * clears them again on unbind. The constructor must run before the adapter touches any of these
 * fields. After unbind, the holder's fields are null.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class DriverReceivedActivity$Adapter$FooterViewHolder_ViewBinding implements Unbinder {
  private DriverReceivedActivity.Adapter.FooterViewHolder target;

  @UiThread
  public DriverReceivedActivity$Adapter$FooterViewHolder_ViewBinding(DriverReceivedActivity.Adapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the layout lacks the id or
    // holds another view type, so the layout and the holder fields must be changed together.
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
  @CallSuper
  public void unbind() {
    DriverReceivedActivity.Adapter.FooterViewHolder target = this.target;
    // Clearing this.target before the fields means a repeated unbind always hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views, so none of these fields
    // may be used after unbind.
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
