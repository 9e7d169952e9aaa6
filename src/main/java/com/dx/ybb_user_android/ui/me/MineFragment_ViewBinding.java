/*
 * Connects MineFragment to its layout. Six display fields are looked up by id, and thirteen views
 * get click listeners that all call target.onClick, which tells them apart by view id. Each
 * clickable view is also kept in its own field, because unbind must reach those views again to
 * remove their listeners. unbind runs once and clears both the fragment's fields and the
 * listeners, so neither side keeps holding the other.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private MineFragment target;

  /**
   * These thirteen references exist only for unbind. The constructor reuses its local view
   * variable for each lookup, so without these fields the views would be lost.
   */
  private View settingBtn;
  private View walletTextBtn;
  private View walletLayout;
  private View invoiceLayout;
  private View messageLayout;
  private View customerLayout;
  private View changePhoneLayout;
  private View eyeBtn;
  private View orderAllLayout;
  private View orderTransportingLayout;
  private View orderDoneLayout;
  private View giftLayout;
  private View rewardLayout;

  /**
   * target is final because every anonymous listener below captures it to forward the click.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name goes into that error.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", CircleImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickNameTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'accountTv'", TextView.class);
    target.rewardNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num_reward, "field 'rewardNumTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num_order, "field 'orderNumTv'", TextView.class);
    target.wallatNumTv = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'wallatNumTv'", TextView.class);
    // The "method 'onClick'" text names the handler in the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    settingBtn = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap does not start the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallat, "method 'onClick'");
    walletTextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wallet, "method 'onClick'");
    walletLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invoice, "method 'onClick'");
    invoiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message, "method 'onClick'");
    messageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_customer, "method 'onClick'");
    customerLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_changephone, "method 'onClick'");
    changePhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Uses the same handler as the others. Its balance toggle lives in MineFragment.onClick under
    // R.id.iv_eye.
    view = Utils.findRequiredView(source, R.id.iv_eye, "method 'onClick'");
    eyeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_all, "method 'onClick'");
    orderAllLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_transporting, "method 'onClick'");
    orderTransportingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_done, "method 'onClick'");
    orderDoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gift, "method 'onClick'");
    giftLayout = view;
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
    MineFragment target = this.target;
    // Copying target into a local first lets the fragment's fields be cleared after this.target is
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the fragment from holding views of a destroyed layout.
    target.avatarIv = null;
    target.nickNameTv = null;
    target.accountTv = null;
    target.rewardNumTv = null;
    target.orderNumTv = null;
    target.wallatNumTv = null;

    // Each listener captures target, so removing it breaks the link from view to fragment before
    // the view field is dropped.
    settingBtn.setOnClickListener(null);
    settingBtn = null;
    walletTextBtn.setOnClickListener(null);
    walletTextBtn = null;
    walletLayout.setOnClickListener(null);
    walletLayout = null;
    invoiceLayout.setOnClickListener(null);
    invoiceLayout = null;
    messageLayout.setOnClickListener(null);
    messageLayout = null;
    customerLayout.setOnClickListener(null);
    customerLayout = null;
    changePhoneLayout.setOnClickListener(null);
    changePhoneLayout = null;
    eyeBtn.setOnClickListener(null);
    eyeBtn = null;
    orderAllLayout.setOnClickListener(null);
    orderAllLayout = null;
    orderTransportingLayout.setOnClickListener(null);
    orderTransportingLayout = null;
    orderDoneLayout.setOnClickListener(null);
    orderDoneLayout = null;
    giftLayout.setOnClickListener(null);
    giftLayout = null;
    rewardLayout.setOnClickListener(null);
    rewardLayout = null;
  }
}
