/*
 * Wires a CompanyInvoiceActivity to its layout. The constructor looks up ten required views by id
 * and stores them in the activity's fields, then puts a debouncing click listener on the save view
 * that forwards to the activity's onClick. unbind undoes this by clearing the fields and the
 * listener, and it can succeed only once per binding, because a second call finds the target
 * already null and throws.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class CompanyInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a repeated unbind can be detected.
   */
  private CompanyInvoiceActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View saveView;

  public CompanyInvoiceActivity_ViewBinding(final CompanyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if source has no view
    // with the id or the view is not of the given class, so a layout change that drops one of
    // these ids fails at bind time.
    target.companyCb = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'companyCb'", CheckBox.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.taxEt = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'taxEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.bankEt = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'bankEt'", EditText.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'accountEt'", EditText.class);
    target.defaultCb = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'defaultCb'", CheckBox.class);
    target.invoiceContentEt = Utils.findRequiredViewAsType(source, R.id.et_invoicecontent, "field 'invoiceContentEt'", EditText.class);
    target.invoiceName = Utils.findRequiredViewAsType(source, R.id.et_invoicename, "field 'invoiceName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInvoiceActivity target = this.target;
    // Copying the target into a local first lets the fields below be cleared after this.target has
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyCb = null;
    target.nameEt = null;
    target.taxEt = null;
    target.addressEt = null;
    target.phoneEt = null;
    target.bankEt = null;
    target.accountEt = null;
    target.defaultCb = null;
    target.invoiceContentEt = null;
    target.invoiceName = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
