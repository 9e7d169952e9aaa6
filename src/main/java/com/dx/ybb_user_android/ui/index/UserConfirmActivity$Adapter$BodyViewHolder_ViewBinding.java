/*
 * Connects a timeline row holder to its row view. The constructor finds the time and title text
 * views in that row and stores them on the holder; unbind sets both fields back to null.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class UserConfirmActivity$Adapter$BodyViewHolder_ViewBinding implements Unbinder {
  private UserConfirmActivity.Adapter.BodyViewHolder target;

  public UserConfirmActivity$Adapter$BodyViewHolder_ViewBinding(
      UserConfirmActivity.Adapter.BodyViewHolder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserConfirmActivity.Adapter.BodyViewHolder target = this.target;
    // Unbinding a second time fails here, because the first call already dropped the holder
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.titleTv = null;
  }
}
