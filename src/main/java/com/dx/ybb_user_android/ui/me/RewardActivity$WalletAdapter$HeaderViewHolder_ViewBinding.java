/*
 * Fills the header holder's amount text view from the row view and clears it on unbind. The
 * adapter writes the commission into that view each time the header is bound.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class RewardActivity$WalletAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private RewardActivity.WalletAdapter.HeaderViewHolder target;

  /**
   * The header layout must contain tv_amount as a TextView, or construction throws
   * IllegalStateException.
   */
  public RewardActivity$WalletAdapter$HeaderViewHolder_ViewBinding(
      RewardActivity.WalletAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardActivity.WalletAdapter.HeaderViewHolder target = this.target;
    // unbind may run only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
  }
}
