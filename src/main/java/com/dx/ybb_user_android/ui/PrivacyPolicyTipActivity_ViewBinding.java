/*
 * Binds PrivacyPolicyTipActivity's content text and sends debounced taps on the agree and disagree
 * views to its single onClick, which tells them apart by id. unbind may run only once; it clears
 * the field and detaches both listeners so that neither view still reaches the activity.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class PrivacyPolicyTipActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyTipActivity target;

  private View disagreeView;

  private View agreeView;

  public PrivacyPolicyTipActivity_ViewBinding(final PrivacyPolicyTipActivity target, View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    // Disagree is wired before agree, but each listener acts only on taps on its own view, so this
    // order does not change which case onClick takes.
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyPolicyTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    // Both views are kept as fields only so these listeners can be removed.
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
