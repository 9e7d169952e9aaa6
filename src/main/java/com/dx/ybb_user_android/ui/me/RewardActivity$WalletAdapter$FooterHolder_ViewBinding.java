/*
 * Fills the footer holder's OK text view from the row view and clears it on unbind. The submit
 * listener itself is attached later, in the adapter's onBindViewHolder.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class RewardActivity$WalletAdapter$FooterHolder_ViewBinding implements Unbinder {
  private RewardActivity.WalletAdapter.FooterHolder target;

  /**
   * The footer layout must contain tv_ok as a TextView, or this lookup throws
   * IllegalStateException.
   */
  public RewardActivity$WalletAdapter$FooterHolder_ViewBinding(
      RewardActivity.WalletAdapter.FooterHolder target, View source) {
    this.target = target;

    target.okTv = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'okTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardActivity.WalletAdapter.FooterHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okTv = null;
  }
}
