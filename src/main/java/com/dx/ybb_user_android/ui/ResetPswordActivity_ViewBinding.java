/*
 * Ties ResetPswordActivity's five view fields and its onClick to the layout, and releases them in
 * unbind. The fields are looked up by ID and type-cast. Four views get debounced listeners that
 * call onClick, and those views are kept so that unbind can remove the listeners. Any required
 * view that is absent from the layout makes binding throw.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.widget.CountDownTextView;

public class ResetPswordActivity_ViewBinding implements Unbinder {
  private ResetPswordActivity target;
  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View vertiferTvView;
  private View regiserView;
  private View clearPhoneView;
  private View clearVertiferView;

  public ResetPswordActivity_ViewBinding(ResetPswordActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.vertiferEt = Utils.findRequiredViewAsType(source, R.id.et_vertifer, "field 'vertiferEt'", EditText.class);
    // Looked up once, because this view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_vertifer, "field 'vertiferTv' and method 'onClick'");
    target.vertiferTv = Utils.castView(view, R.id.tv_vertifer, "field 'vertiferTv'", CountDownTextView.class);
    vertiferTvView = view;
    // The debouncing listener ignores clicks repeated before the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'pswordEt'", EditText.class);
    target.rePswordEt = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'rePswordEt'", EditText.class);
    // Bound only for clicks; there is no matching field.
    view = Utils.findRequiredView(source, R.id.tv_regiser, "method 'onClick'");
    regiserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_phone, "method 'onClick'");
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_vertifer, "method 'onClick'");
    clearVertiferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPswordActivity target = this.target;
    // Once target is null, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbinding.
    target.phoneEt = null;
    target.vertiferEt = null;
    target.vertiferTv = null;
    target.pswordEt = null;
    target.rePswordEt = null;

    // Each listener is removed before its view reference is dropped.
    vertiferTvView.setOnClickListener(null);
    vertiferTvView = null;
    regiserView.setOnClickListener(null);
    regiserView = null;
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    clearVertiferView.setOnClickListener(null);
    clearVertiferView = null;
  }
}
