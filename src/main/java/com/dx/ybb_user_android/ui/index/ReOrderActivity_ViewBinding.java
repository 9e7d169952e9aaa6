/*
 * Connects ReOrderActivity's fields to its layout views by id and forwards clicks on three views
 * to its onClick. The forwarded views are tv_time, tv_remark and tv_next. Each click listener is
 * debouncing and calls target.onClick with the tapped view, and onClick dispatches on the view's
 * id. The three click views are stored in fields so unbind can later detach their listeners.
 * unbind nulls every bound field and may run only once.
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

public class ReOrderActivity_ViewBinding implements Unbinder {
  private ReOrderActivity target;

  private View timeView;

  private View remarkView;

  private View nextView;

  public ReOrderActivity_ViewBinding(final ReOrderActivity target, View source) {
    this.target = target;

    View view;
    // tv_time is both a field and a click target, so one lookup serves both: castView turns it
    // into the TextView field and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'timeTv' and method 'onClick'");
    target.timeTv = Utils.castView(view, R.id.tv_time, "field 'timeTv'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each findRequiredViewAsType fails, using the quoted description, if its id is missing or the
    // view has another type.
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
    // tv_next gets no field; only its click is routed.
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
    ReOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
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

    // The listeners are removed from the stored views so those views no longer call into the
    // activity through target.onClick.
    timeView.setOnClickListener(null);
    timeView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
