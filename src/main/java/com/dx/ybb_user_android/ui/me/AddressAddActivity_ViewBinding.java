/*
 * Connects AddressAddActivity's annotated fields and click handler to views found under a given
 * root view. The constructor looks up each required view, assigns it to the activity, and installs
 * debouncing click listeners on the select and save views, both of which call onClick. unbind
 * reverses this and may run only once.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View viewSave;

  private View viewSelect;

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView reports the description text in its error if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.tv_select, "field 'selectTv'", TextView.class);
    // The view is kept so that unbind can remove its listener later.
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressEt'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_linkphone, "field 'phoneEt'", TextView.class);
    target.linkmanEt = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'linkmanEt'", TextView.class);
    target.defaultCb = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'defaultCb'", CheckBox.class);
    // The save view has no field in the activity, so only its click listener is wired and the view
    // itself is kept.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewSave = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has handled.
    // This keeps a quick double tap on save from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.addressEt = null;
    target.phoneEt = null;
    target.linkmanEt = null;
    target.defaultCb = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
