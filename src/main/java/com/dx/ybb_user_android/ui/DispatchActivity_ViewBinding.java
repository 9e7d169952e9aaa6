/*
 * Binds DispatchActivity's three text views from the layout. Each lookup throws if its id is
 * missing or the view has another type.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class DispatchActivity_ViewBinding implements Unbinder {
  private DispatchActivity target;

  public DispatchActivity_ViewBinding(DispatchActivity target, View source) {
    this.target = target;

    target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'endTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DispatchActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.startTv = null;
    target.endTv = null;
    target.timeTv = null;
  }
}
