/*
 * Fills a RewardActivity body row holder's title, selection image and clickable container from the
 * row view, and nulls them on unbind. ButterKnife.bind in BodyViewHolder's constructor is what
 * creates this binding.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class RewardActivity$WalletAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private RewardActivity.WalletAdapter.BodyViewHolder target;

  /**
   * cb_main must be an ImageView and view_item a LinearLayout. Otherwise the lookup throws
   * IllegalStateException, naming the field given in the quoted string.
   */
  public RewardActivity$WalletAdapter$BodyViewHolder_ViewBinding(
      RewardActivity.WalletAdapter.BodyViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.mainCb = Utils.findRequiredViewAsType(source, R.id.cb_main, "field 'mainCb'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.view_item, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RewardActivity.WalletAdapter.BodyViewHolder target = this.target;
    // Release works once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mainCb = null;
    target.container = null;
  }
}
