/*
 * Connects RegisterActivity's annotated fields and click handler to its inflated layout, and
 * undoes this in unbind. Each field is found by ID and cast to its declared type. Each of the four
 * clickable views gets a listener that forwards to onClick and is kept in a field so that unbind
 * can remove it. A view missing from the layout makes the constructor throw.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.widget.CountDownTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;
  /**
   * Held only so that unbind can detach its listener.
   */
  private View vertiferTvView;
  private View regiserView;
  private View clearPhoneView;
  private View clearVertiferView;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.vertiferEt = Utils.findRequiredViewAsType(source, R.id.et_vertifer, "field 'vertiferEt'", EditText.class);
    // tv_vertifer is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_vertifer, "field 'vertiferTv' and method 'onClick'");
    target.vertiferTv = Utils.castView(view, R.id.tv_vertifer, "field 'vertiferTv'", CountDownTextView.class);
    vertiferTvView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has run
    // again after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'pswordEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.rePswordEt = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'rePswordEt'", EditText.class);
    // This view needs no field, only the click forwarding.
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
    RegisterActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so that the activity keeps no views once unbound.
    target.phoneEt = null;
    target.vertiferEt = null;
    target.vertiferTv = null;
    target.pswordEt = null;
    target.nameEt = null;
    target.rePswordEt = null;

    // Removing the listeners drops their references to the activity.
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
