/*
 * Connects InvoiceActivity's layout to its fields and click handler, and unbind undoes all of it.
 * The constructor stores the title bar and list into the activity's fields and routes clicks on
 * three views to its onClick. The three clicked views are kept here only so unbind can remove
 * their listeners.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.widget.TitleBar;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  private View invoiceView;

  private View addressView;

  private View okView;

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or wrong view type fails here with a message naming
    // the field or method.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice, "method 'onClick'");
    invoiceView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // does not open two screens.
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
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;

    invoiceView.setOnClickListener(null);
    invoiceView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
