/*
 * Connects ConfirmActivity's annotated fields to views found in the given source view and routes
 * clicks on tv_time, tv_remark and tv_next to the activity's single onClick, which tells them
 * apart by view id. It is constructed with the activity and its root view, and each lookup uses
 * the required variant, so every listed id must exist in the layout with the declared type. unbind
 * reverses the work: it clears the fields, detaches the three listeners and throws if called a
 * second time.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;
import com.flyco.tablayout.SegmentTabLayout;

public class ConfirmActivity_ViewBinding implements Unbinder {
  private ConfirmActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared; tv_next has no field in the activity, so this is its only reference.
   */
  private View timeView;

  private View remarkView;

  private View nextView;

  public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error if the view is missing; the same view then
    // serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'timeTv' and method 'onClick'");
    target.timeTv = Utils.castView(view, R.id.tv_time, "field 'timeTv'",
        TextView.class);
    timeView = view;
    // ButterKnife's debouncing wrapper drops repeat taps that arrive too quickly, then forwards to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.carTv = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'carTv'", TextView.class);
    target.carIv = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'carIv'", ImageView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'endTv'", TextView.class);
    target.sPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price_s, "field 'sPriceTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceTv'", TextView.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'priceEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'remarkTv' and method 'onClick'");
    target.remarkTv = Utils.castView(view, R.id.tv_remark, "field 'remarkTv'", TextView.class);
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linkmanEt = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'linkmanEt'", EditText.class);
    target.loadLinkmanEt = Utils.findRequiredViewAsType(source, R.id.et_linkman_load, "field 'loadLinkmanEt'", EditText.class);
    target.loadLinkPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_linkphone_load, "field 'loadLinkPhoneEt'", EditText.class);
    target.linkphoneEt = Utils.findRequiredViewAsType(source, R.id.et_linkphone, "field 'linkphoneEt'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout'", SegmentTabLayout.class);
    // tv_next is bound only for its click handler, not to a field.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmActivity target = this.target;
    // target is cleared right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.carTv = null;
    target.carIv = null;
    target.startTv = null;
    target.endTv = null;
    target.sPriceTv = null;
    target.distanceTv = null;
    target.priceEt = null;
    target.remarkTv = null;
    target.linkmanEt = null;
    target.loadLinkmanEt = null;
    target.loadLinkPhoneEt = null;
    target.linkphoneEt = null;
    target.tabLayout = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    timeView.setOnClickListener(null);
    timeView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
