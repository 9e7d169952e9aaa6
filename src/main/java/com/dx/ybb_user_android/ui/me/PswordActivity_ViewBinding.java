/*
 * Attaches PswordActivity's three password fields by id and routes OK taps to onClick through a
 * debouncing listener. unbind clears the fields and detaches the listener, and may run only once.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class PswordActivity_ViewBinding implements Unbinder {
  private PswordActivity target;

  private View okView;

  /**
   * Each lookup throws IllegalStateException when the id is missing or the view is not an
   * EditText, so the layout must provide all three fields and the OK view.
   */
  public PswordActivity_ViewBinding(final PswordActivity target, View source) {
    this.target = target;

    View view;
    target.prePswordEt = Utils.findRequiredViewAsType(source, R.id.et_psword_pre, "field 'prePswordEt'", EditText.class);
    target.pswordEt = Utils.findRequiredViewAsType(source, R.id.et_psword, "field 'pswordEt'", EditText.class);
    target.rePswordEt = Utils.findRequiredViewAsType(source, R.id.et_psword_re, "field 'rePswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a
    // double tap sends at most one change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PswordActivity target = this.target;
    // A second call throws, because target is already null after the first release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prePswordEt = null;
    target.pswordEt = null;
    target.rePswordEt = null;

    // Removing the listener stops the OK view from keeping the activity reachable through the
    // anonymous class.
    okView.setOnClickListener(null);
    okView = null;
  }
}
