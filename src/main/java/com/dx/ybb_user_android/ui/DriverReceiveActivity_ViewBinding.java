/*
 * Binds the activity's RecyclerView field from the given source view and clears it on unbind; a
 * second unbind throws because the stored target is already null.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class DriverReceiveActivity_ViewBinding implements Unbinder {
  private DriverReceiveActivity target;

  public DriverReceiveActivity_ViewBinding(DriverReceiveActivity target, View source) {
    this.target = target;

    // Fails at bind time when the source view holds no RecyclerView under this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DriverReceiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
