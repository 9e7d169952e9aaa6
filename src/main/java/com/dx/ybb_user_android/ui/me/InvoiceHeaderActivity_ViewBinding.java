/*
 * Looks up the RecyclerView in InvoiceHeaderActivity's layout and stores it in the activity's
 * field, failing at binding time if the id is absent. unbind clears the field once; a second call
 * throws.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class InvoiceHeaderActivity_ViewBinding implements Unbinder {
  private InvoiceHeaderActivity target;

  public InvoiceHeaderActivity_ViewBinding(InvoiceHeaderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvoiceHeaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
