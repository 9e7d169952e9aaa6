/*
 * Fills a cancelled-order event row's holder with its time and title TextViews, looked up in the
 * row's own view. unbind clears both fields and throws if the binding was already cleared.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class CancelOrder$Adapter$BodyViewHolder_ViewBinding implements Unbinder {
  private CancelOrder.Adapter.BodyViewHolder target;

  public CancelOrder$Adapter$BodyViewHolder_ViewBinding(CancelOrder.Adapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // The header holder uses the same tv_time and tv_title ids. Each holder searches only inside
    // its own inflated row, so the two sets of ids do not clash.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrder.Adapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.titleTv = null;
  }
}
