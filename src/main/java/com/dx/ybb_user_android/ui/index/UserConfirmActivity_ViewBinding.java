/*
 * Connects the confirmation screen to its layout: it finds the list view and sends clicks on the
 * ensure button to the activity's onClick. unbind clears the list field and removes that click
 * listener.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

public class UserConfirmActivity_ViewBinding implements Unbinder {
  private UserConfirmActivity target;

  private View ensureView;

  public UserConfirmActivity_ViewBinding(final UserConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    ensureView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener stops the button from holding the activity through it.
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
