/*
 * Fills the normal row holder's title text and icon from its inflated row; onBindViewHolder needs
 * both to show the WeChat label and icon. unbind clears the two fields and may run only once.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class PayActivity$PayTypeAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private PayActivity.PayTypeAdapter.NormalViewHolder target;

  public PayActivity$PayTypeAdapter$NormalViewHolder_ViewBinding(PayActivity.PayTypeAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // These lookups throw if item_paytype lacks either id or holds a view of another type there.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'titleIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayActivity.PayTypeAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.titleIv = null;
  }
}
