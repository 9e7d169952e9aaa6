/*
 * Fills a body row holder of InvoiceHeaderActivity's list with its title and tax number text views
 * and its clickable container, and clears them again on unbind. Each lookup is required, so a row
 * layout missing any of these ids fails at binding time. A second unbind throws.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class InvoiceHeaderActivity$Adapter$BodyViewHolder_ViewBinding implements Unbinder {
  private InvoiceHeaderActivity.Adapter.BodyViewHolder target;

  public InvoiceHeaderActivity$Adapter$BodyViewHolder_ViewBinding(
      InvoiceHeaderActivity.Adapter.BodyViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.taxTv = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'taxTv'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceHeaderActivity.Adapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.taxTv = null;
    target.container = null;
  }
}
