/*
 * Binds LoginActivity's views when constructed: the tip text, the phone and password fields and
 * the checkbox are stored straight into the activity's fields. The register, login and
 * forget-password views each get a debounced listener that forwards the tap to the activity's
 * single onClick(View). Those three views are also kept here so unbind can later detach their
 * listeners. unbind may run once, after which the activity's bound fields are null.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View registerView;

  private View loginView;

  private View forgetView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the source view lacks the id or holds a view of another type there;
    // the quoted text names the field in that error.
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipView'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.pswordEt = Utils.findRequiredViewAsType(source, R.id.et_psword, "field 'pswordEt'", EditText.class);
    target.tipCb = Utils.findRequiredViewAsType(source, R.id.cb_tip, "field 'tipCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_regiser, "method 'onClick'");
    registerView = view;
    // All three listeners call the same onClick, so the activity has to tell the taps apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here, because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipView = null;
    target.phoneEt = null;
    target.pswordEt = null;
    target.tipCb = null;

    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
