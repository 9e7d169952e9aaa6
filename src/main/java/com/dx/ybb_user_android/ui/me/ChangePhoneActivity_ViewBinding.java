/*
 * Connects ChangePhoneActivity's annotated fields and click handler to views under a given root
 * view. The constructor assigns the code button, both input fields and the account label to the
 * activity. It puts debouncing click listeners that call onClick on the code button and the submit
 * view. unbind clears all of this and throws if called twice.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.widget.CountDownTextView;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View viewVertifer;

  private View viewLogin;

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The code button is both a field and a click target, so it is cast to CountDownTextView and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_vertifer, "field 'vertiferTv' and method 'onClick'");
    target.vertiferTv = Utils.castView(view, R.id.tv_vertifer, "field 'vertiferTv'", CountDownTextView.class);
    viewVertifer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to the activity. If an id is missing, findRequiredViewAsType
    // fails with the field named in the description.
    target.vertiferEt = Utils.findRequiredViewAsType(source, R.id.et_vertifer, "field 'vertiferEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'accountTv'", TextView.class);
    // The submit view has no field in the activity. Only its listener is wired and the view is
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vertiferTv = null;
    target.vertiferEt = null;
    target.phoneEt = null;
    target.accountTv = null;

    // Listeners are removed so the views stop calling into the activity after unbind.
    viewVertifer.setOnClickListener(null);
    viewVertifer = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
