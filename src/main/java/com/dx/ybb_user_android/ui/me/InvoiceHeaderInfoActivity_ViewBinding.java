/*
 * Assigns InvoiceHeaderInfoActivity's six detail text views from its layout, and nulls them on
 * unbind. Every lookup is required and typed as TextView, so a missing id or a view of another
 * type fails at bind time with a message naming the field.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class InvoiceHeaderInfoActivity_ViewBinding implements Unbinder {
  private InvoiceHeaderInfoActivity target;

  public InvoiceHeaderInfoActivity_ViewBinding(InvoiceHeaderInfoActivity target, View source) {
    this.target = target;

    // Field names and ids differ, for example accountTv comes from tv_bankaccount. The quoted
    // string only names the field in error messages.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.taxTv = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'taxTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.tv_bankaccount, "field 'accountTv'", TextView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'bankNameTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'telTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceHeaderInfoActivity target = this.target;
    // The target reference is dropped before the fields are cleared, so a repeat unbind throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.taxTv = null;
    target.addressTv = null;
    target.accountTv = null;
    target.bankNameTv = null;
    target.telTv = null;
  }
}
