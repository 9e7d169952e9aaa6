/*
 * Binds the time and title text views of an event row in PayOrderActivity's list when
 * BodyViewHolder calls ButterKnife.bind; unbind clears both fields, and a second unbind throws.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class PayOrderActivity$Adapter$BodyViewHolder_ViewBinding implements Unbinder {
  private PayOrderActivity.Adapter.BodyViewHolder target;

  public PayOrderActivity$Adapter$BodyViewHolder_ViewBinding(
      PayOrderActivity.Adapter.BodyViewHolder target, View source) {
    this.target = target;

    // Fails at once if the row layout lacks either id or holds a view of another type there.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PayOrderActivity.Adapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.titleTv = null;
  }
}
