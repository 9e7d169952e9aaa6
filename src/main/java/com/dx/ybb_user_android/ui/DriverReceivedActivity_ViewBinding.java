/*
 * Binds the activity's recyclerView field to the view with the recyclerView id, and nulls it again
 * on unbind. The field must be bound before initView sets the layout manager and the adapter.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class DriverReceivedActivity_ViewBinding implements Unbinder {
  private DriverReceivedActivity target;

  @UiThread
  public DriverReceivedActivity_ViewBinding(DriverReceivedActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverReceivedActivity target = this.target;
    // The binding is single use: once target is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
