/*
 * Binds InviteActivity's four display views by id and routes clicks on the copy text and the
 * reward layout to its onClick. unbind reverses both the field assignments and the listeners, and
 * may run only once.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners.
   */
  private View copyView;

  private View rewardLayout;

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'codeTv'", TextView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'qrCodeIv'", ImageView.class);
    target.inviteNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num_invite, "field 'inviteNumTv'", TextView.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.tv_reward_invite, "field 'rewardTv'", TextView.class);
    // Both click targets use the same debounced forwarding to onClick, which switches on the view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reward, "method 'onClick'");
    rewardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTv = null;
    target.qrCodeIv = null;
    target.inviteNumTv = null;
    target.rewardTv = null;

    copyView.setOnClickListener(null);
    copyView = null;
    rewardLayout.setOnClickListener(null);
    rewardLayout = null;
  }
}
