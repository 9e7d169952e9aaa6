/*
 * Binds recyclerView and routes clicks on tv_add to the activity's onClick through a debouncing
 * listener. unbind clears the field and the listener, and throws if it is called a second time.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class MailAddressActivity_ViewBinding implements Unbinder {
  private MailAddressActivity target;

  /**
   * The add view is kept so unbind can remove its click listener.
   */
  private View addView;

  public MailAddressActivity_ViewBinding(final MailAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MailAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
