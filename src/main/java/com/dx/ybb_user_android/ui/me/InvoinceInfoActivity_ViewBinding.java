/*
 * Binds the radio group, its three buttons and the customer-service text view from source into the
 * activity's fields by id. findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class InvoinceInfoActivity_ViewBinding implements Unbinder {
  private InvoinceInfoActivity target;

  public InvoinceInfoActivity_ViewBinding(InvoinceInfoActivity target, View source) {
    this.target = target;

    target.titleRg = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'titleRg'", RadioGroup.class);
    target.firstRb = Utils.findRequiredViewAsType(source, R.id.rb_first, "field 'firstRb'", RadioButton.class);
    target.secondRb = Utils.findRequiredViewAsType(source, R.id.rb_second, "field 'secondRb'", RadioButton.class);
    target.thirdRb = Utils.findRequiredViewAsType(source, R.id.rb_third, "field 'thirdRb'", RadioButton.class);
    target.invoiceCustomerTv = Utils.findRequiredViewAsType(source, R.id.tv_customer_invoice, "field 'invoiceCustomerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoinceInfoActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail here rather than touch
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity holds no views after unbind.
    target.titleRg = null;
    target.firstRb = null;
    target.secondRb = null;
    target.thirdRb = null;
    target.invoiceCustomerTv = null;
  }
}
