/*
 * Looks up the activity's list view by id in the given root view, failing with an exception if it
 * is absent, and nulls it on unbind. A second unbind throws.
 */
package com.dx.ybb_user_android.ui.orders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class FinishOrder_ViewBinding implements Unbinder {
  private FinishOrder target;

  public FinishOrder_ViewBinding(FinishOrder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FinishOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
