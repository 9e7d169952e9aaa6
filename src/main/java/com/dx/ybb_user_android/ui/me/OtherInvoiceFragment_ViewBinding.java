/*
 * Attaches OtherInvoiceFragment's fields and click handler to a view tree. The constructor finds
 * the five text views by id and routes clicks on the apply, header and address views to the
 * fragment's onClick, each through a DebouncingOnClickListener. unbind undoes all of this and may
 * run only once.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class OtherInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private OtherInvoiceFragment target;

  /**
   * Kept, along with the next two fields, so that unbind can detach the click listeners it
   * installed.
   */
  private View applyView;

  private View headerView;

  private View addressView;

  /**
   * Each lookup throws IllegalStateException when the layout lacks the id or holds a different
   * view type. The quoted string names the member in that message.
   */
  public OtherInvoiceFragment_ViewBinding(final OtherInvoiceFragment target, View source) {
    this.target = target;

    target.taxTv = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'taxTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.tv_bankaccount, "field 'accountTv'", TextView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'bankTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    applyView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // debounced, so a quick double tap on apply calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header, "method 'onClick'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtherInvoiceFragment target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taxTv = null;
    target.accountTv = null;
    target.bankTv = null;
    target.contentTv = null;
    target.priceTv = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    applyView.setOnClickListener(null);
    applyView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
