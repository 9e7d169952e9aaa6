/*
 * Binds the two text views of a timeline row holder to the views with matching ids in its inflated
 * row, and clears those fields again on unbind.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class DriverReceivedActivity$Adapter$BodyViewHolder_ViewBinding implements Unbinder {
  private DriverReceivedActivity.Adapter.BodyViewHolder target;

  @UiThread
  public DriverReceivedActivity$Adapter$BodyViewHolder_ViewBinding(DriverReceivedActivity.Adapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only goes into the error message; a missing id or a view of another
    // type makes this throw while the row is being created.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverReceivedActivity.Adapter.BodyViewHolder target = this.target;
    // A binding can be cleared once; a second unbind finds target already null and throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.titleTv = null;
  }
}
