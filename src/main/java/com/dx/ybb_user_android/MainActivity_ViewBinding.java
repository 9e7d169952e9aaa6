/*
 * Binds MainActivity's view fields to views found under a given root view through ButterKnife's
 * lookup helpers. The constructor fills six fields of the target. unbind sets them to null and
 * drops the target, so a binding can be cleared only once.
 */
package com.dx.ybb_user_android;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** @noinspection ALL*/
@SuppressWarnings("")
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field if the id is not under source or
    // the view has another type, so the constructor either sets every field or fails.
    target.viewpagerMain = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewpagerMain'", ViewPager.class);
    target.mainTabIndex = Utils.findRequiredViewAsType(source, R.id.main_tab_index, "field 'mainTabIndex'", RadioButton.class);
    target.mainTabCart = Utils.findRequiredViewAsType(source, R.id.main_tab_cart, "field 'mainTabCart'", RadioButton.class);
    target.mainTabMine = Utils.findRequiredViewAsType(source, R.id.main_tab_mine, "field 'mainTabMine'", RadioButton.class);
    target.mainTabGroup = Utils.findRequiredViewAsType(source, R.id.main_tab_group, "field 'mainTabGroup'", RadioGroup.class);
      target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerMain = null;
    target.mainTabIndex = null;
    target.mainTabCart = null;
    target.mainTabMine = null;
    target.mainTabGroup = null;
    target.topView = null;
  }
}
