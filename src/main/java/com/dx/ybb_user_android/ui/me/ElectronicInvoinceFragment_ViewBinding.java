/*
 * Binds three views of ElectronicInvoinceFragment and sends debounced taps on the apply and header
 * views to its single onClick, which tells them apart by view id. unbind nulls the fields,
 * detaches both listeners, and throws if the binding was already cleared.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class ElectronicInvoinceFragment_ViewBinding implements Unbinder {
  private ElectronicInvoinceFragment target;

  /**
   * The apply and header views are kept only so that unbind can detach their listeners.
   */
  private View applyView;

  private View headerView;

  public ElectronicInvoinceFragment_ViewBinding(final ElectronicInvoinceFragment target,
      View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content_invoice, "field 'contentTv'", TextView.class);
    target.mailEt = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'mailEt'", EditText.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view is reused for the second lookup, because the reference needed later is already saved in
    // applyView.
    view = Utils.findRequiredView(source, R.id.tv_header, "method 'onClick'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronicInvoinceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.mailEt = null;
    target.priceTv = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // target.
    applyView.setOnClickListener(null);
    applyView = null;
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
