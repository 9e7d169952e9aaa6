/*
 * Fills the two text fields of an order timeline row holder from its row view by id, and unbind
 * later nulls them so the holder stops referencing those views.
 */
package com.dx.ybb_user_android.ui.orders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class FinishOrder$Adapter$BodyViewHolder_ViewBinding implements Unbinder {
  private FinishOrder.Adapter.BodyViewHolder target;

  public FinishOrder$Adapter$BodyViewHolder_ViewBinding(
      FinishOrder.Adapter.BodyViewHolder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishOrder.Adapter.BodyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.titleTv = null;
  }
}
