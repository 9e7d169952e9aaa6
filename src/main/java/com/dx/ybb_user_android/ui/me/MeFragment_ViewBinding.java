/*
 * Connects MeFragment's fields and click handler to the views inside a given root view. The
 * constructor looks up the six display views by id and writes them into the fragment's fields,
 * then finds the seven clickable views and gives each a debouncing listener that forwards to
 * MeFragment.onClick. Those seven views are kept in fields only so unbind can later detach their
 * listeners. Calling unbind clears the fragment's fields and the listeners and can succeed only
 * once.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MeFragment target;

  private View settingView;

  private View messageView;

  private View invoiceView;

  private View customerServiceView;

  private View changePhoneView;

  private View identityView;

  private View walletView;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", CircleImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nicknameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num_order, "field 'orderNumTv'", TextView.class);
    target.wallatNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num_wallat, "field 'wallatNumTv'", TextView.class);
    target.rewardNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num_reward, "field 'rewardNumTv'", TextView.class);
    // The same onClick receives every clickable view and tells them apart by the id of the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    settingView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invoice, "method 'onClick'");
    invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_customerservice, "method 'onClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_changephone, "method 'onClick'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_identity, "method 'onClick'");
    identityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind fails here instead of clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the rest of the teardown runs.
    this.target = null;

    target.avatarIv = null;
    target.nicknameTv = null;
    target.phoneTv = null;
    target.orderNumTv = null;
    target.wallatNumTv = null;
    target.rewardNumTv = null;

    // Removing each listener drops the reference from the view to the fragment held by the
    // anonymous listener.
    settingView.setOnClickListener(null);
    settingView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    invoiceView.setOnClickListener(null);
    invoiceView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    identityView.setOnClickListener(null);
    identityView = null;
    walletView.setOnClickListener(null);
    walletView = null;
  }
}
