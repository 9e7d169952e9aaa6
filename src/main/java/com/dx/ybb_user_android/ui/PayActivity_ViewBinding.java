/*
 * Binds PayActivity's list, price text, title and pay button, and routes debounced taps on the pay
 * button to onClick. unbind may run only once; it nulls the four fields and removes the pay
 * button's listener.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View okView;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reclerView, "field 'recyclerView'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    // tv_ok serves both as the okTv field and as the click target. It is found once, then castView
    // checks that it is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'okTv' and method 'onClick'");
    target.okTv = Utils.castView(view, R.id.tv_ok, "field 'okTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.priceTv = null;
    target.okTv = null;
    target.titleTv = null;

    // okView is kept only so its listener can be removed here, which leaves the view with no
    // reference to the activity.
    okView.setOnClickListener(null);
    okView = null;
  }
}
