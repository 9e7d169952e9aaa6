/*
 * Wires WholeSettingActivity to its layout. The constructor fills the activity's two TextView
 * fields and gives four clickable views a debouncing listener that forwards each click to the
 * activity's onClick. unbind() undoes this once, clearing the fields and listeners.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class WholeSettingActivity_ViewBinding implements Unbinder {
  /**
   * This field is set to null by unbind(), which marks the bindings as cleared.
   */
  private WholeSettingActivity target;

  /**
   * Each clickable view is kept here only so unbind() can detach its listener.
   */
  private View viewLayoutZx;

  private View viewLayoutPersoninfo;

  private View viewTvLoginout;

  private View viewLayoutUpdatepsword;

  public WholeSettingActivity_ViewBinding(final WholeSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has the wrong type, so
    // binding fails at once rather than later.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionTv'", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_zx, "method 'onClick'");
    viewLayoutZx = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick is reached. All four
    // views forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personinfo, "method 'onClick'");
    viewLayoutPersoninfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginout, "method 'onClick'");
    viewTvLoginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_updatepsword, "method 'onClick'");
    viewLayoutUpdatepsword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WholeSettingActivity target = this.target;
    // A second call to unbind() throws rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
    target.tipView = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    viewLayoutZx.setOnClickListener(null);
    viewLayoutZx = null;
    viewLayoutPersoninfo.setOnClickListener(null);
    viewLayoutPersoninfo = null;
    viewTvLoginout.setOnClickListener(null);
    viewTvLoginout = null;
    viewLayoutUpdatepsword.setOnClickListener(null);
    viewLayoutUpdatepsword = null;
  }
}
