/*
 * Copies the two text views of one event row from the inflated item view into a BodyViewHolder's
 * fields, and clears them again on unbind.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class DriverReceiveActivity$Adapter$BodyViewHolder_ViewBinding implements Unbinder {
  private DriverReceiveActivity.Adapter.BodyViewHolder target;

  public DriverReceiveActivity$Adapter$BodyViewHolder_ViewBinding(
      DriverReceiveActivity.Adapter.BodyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when the row is created if the layout lacks this id or holds a different
    // view type there, so a layout change shows up at once rather than at bind time.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverReceiveActivity.Adapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.titleTv = null;
  }
}
