/*
 * Binds five label fields of EnterpriseInvoiceFragment and puts debounced click listeners on the
 * apply, header and address views. Each listener forwards to the fragment's single onClick, which
 * branches on the view id. unbind reverses all of this, and throws IllegalStateException if it
 * finds the binding already cleared.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class EnterpriseInvoiceFragment_ViewBinding implements Unbinder {
  private EnterpriseInvoiceFragment target;

  /**
   * The three click views are held only so that unbind can remove their listeners, since the
   * fragment keeps no field for them.
   */
  private View applyView;

  private View headerView;

  private View addressView;

  public EnterpriseInvoiceFragment_ViewBinding(final EnterpriseInvoiceFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the quoted field, if the id is absent or the view is not a
    // TextView.
    target.taxTv = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'taxTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.tv_bankaccount, "field 'accountTv'", TextView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'bankTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header, "method 'onClick'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is overwritten again, and the reference for unbind is kept in addressView.
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read into a local, checked and then nulled, so a second unbind throws at the check
    // instead of touching the fragment again.
    EnterpriseInvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taxTv = null;
    target.accountTv = null;
    target.bankTv = null;
    target.contentTv = null;
    target.priceTv = null;

    // Detaching the listeners drops the anonymous classes, which capture the fragment.
    applyView.setOnClickListener(null);
    applyView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
