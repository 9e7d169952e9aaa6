package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.dx.ybb_user_android.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Binds ConfirmActivity's views and routes clicks on time, remark and next to its onClick.
 */
public class ConfirmActivity_ViewBinding implements Unbinder {
  private ConfirmActivity target;

  private View timeView;

  private View remarkView;

  private View nextView;

  public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
    this.target = target;

    View view;
    // tv_time and tv_remark are both stored fields and click targets, so each is looked up once
    // and kept for detaching its listener later.
    view = c_2.b(source, R.id.tv_time, "field 'timeTv' and method 'onClick'");
    target.timeTv = c_2.a(view, R.id.tv_time, "field 'timeTv'",
        TextView.class);
    timeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.carTv = c_2.c(source, R.id.tv_car, "field 'carTv'", TextView.class);
    target.carIv = c_2.c(source, R.id.iv_car, "field 'carIv'", ImageView.class);
    target.startTv = c_2.c(source, R.id.tv_start, "field 'startTv'", TextView.class);
    target.endTv = c_2.c(source, R.id.tv_end, "field 'endTv'", TextView.class);
    target.sPriceTv = c_2.c(source, R.id.tv_price_s, "field 'sPriceTv'", TextView.class);
    target.distanceTv = c_2.c(source, R.id.tv_distance, "field 'distanceTv'", TextView.class);
    target.priceEt = c_2.c(source, R.id.et_price, "field 'priceEt'", EditText.class);
    view = c_2.b(source, R.id.tv_remark, "field 'remarkTv' and method 'onClick'");
    target.remarkTv = c_2.a(view, R.id.tv_remark, "field 'remarkTv'", TextView.class);
    remarkView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.linkmanEt = c_2.c(source, R.id.et_linkman, "field 'linkmanEt'", EditText.class);
    target.loadLinkmanEt = c_2.c(source, R.id.et_linkman_load, "field 'loadLinkmanEt'", EditText.class);
    target.loadLinkPhoneEt = c_2.c(source, R.id.et_linkphone_load, "field 'loadLinkPhoneEt'", EditText.class);
    target.linkphoneEt = c_2.c(source, R.id.et_linkphone, "field 'linkphoneEt'", EditText.class);
    target.tabLayout = c_2.c(source, R.id.tl_1, "field 'tabLayout'", SegmentTabLayout.class);
    // tv_next only takes clicks, so no activity field is set.
    view = c_2.b(source, R.id.tv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void a() {
    ConfirmActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching the three listeners leaves no references between the views
    // and the activity.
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

    timeView.setOnClickListener(null);
    timeView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
