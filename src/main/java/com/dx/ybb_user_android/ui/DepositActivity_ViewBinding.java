/*
 * Binds DepositActivity's five text views and routes clicks on the confirm button to its onClick.
 * unbind clears the fields and detaches the listener.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  /**
   * Kept only so unbind can remove the click listener set here.
   */
  private View okView;

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'endTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.carTv = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'carTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    // The description string appears in the error thrown when the id is missing from the layout.
    okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables on the next
    // main-loop pass, which limits duplicate pay requests from quick taps.
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTv = null;
    target.endTv = null;
    target.timeTv = null;
    target.carTv = null;
    target.priceTv = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
