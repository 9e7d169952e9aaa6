/*
 * Connects NickNameActivity's nickname field and wires the OK view to its onClick through a
 * debouncing listener. The OK view is kept in okView so that unbind can detach the listener later.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View okView;

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'nicknameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameEt = null;

    // The listener captures the activity, so it is removed before okView is dropped.
    okView.setOnClickListener(null);
    okView = null;
  }
}
