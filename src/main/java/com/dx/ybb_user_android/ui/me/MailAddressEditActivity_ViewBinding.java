/*
 * Binds the form views of MailAddressEditActivity from source and sends clicks on tv_select and
 * tv_save to its onClick through debouncing listeners. unbind clears every field and both
 * listeners.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class MailAddressEditActivity_ViewBinding implements Unbinder {
  private MailAddressEditActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View selectView;

  private View saveView;

  public MailAddressEditActivity_ViewBinding(final MailAddressEditActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the selectTv field and its click binding. castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.tv_select, "field 'selectTv'", TextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressEt'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_linkphone, "field 'phoneEt'", TextView.class);
    target.linkmanEt = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'linkmanEt'", TextView.class);
    target.defaultCb = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'defaultCb'", CheckBox.class);
    // tv_save is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MailAddressEditActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.addressEt = null;
    target.phoneEt = null;
    target.linkmanEt = null;
    target.defaultCb = null;

    // Removing the listeners drops their references to the activity after unbind.
    selectView.setOnClickListener(null);
    selectView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
