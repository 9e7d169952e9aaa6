/*
 * Looks up the view with id recyclerView in source and stores it in the activity's recyclerView
 * field. unbind clears that field. It nulls target first, so a second unbind throws
 * IllegalStateException.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class InvoiceRecordInfoActivity_ViewBinding implements Unbinder {
  private InvoiceRecordInfoActivity target;

  public InvoiceRecordInfoActivity_ViewBinding(InvoiceRecordInfoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvoiceRecordInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
