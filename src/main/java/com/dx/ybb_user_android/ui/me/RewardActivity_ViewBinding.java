/*
 * Attaches RewardActivity's title bar and RecyclerView by id and clears both on unbind. This
 * screen has no click handlers of its own.
 */
package com.dx.ybb_user_android.ui.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.widget.TitleBar;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  /**
   * Each lookup throws IllegalStateException when the id is missing or the view has another type,
   * so the layout must hold a TitleBar and a RecyclerView.
   */
  public RewardActivity_ViewBinding(RewardActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RewardActivity target = this.target;
    // unbind may run only once; the cleared target makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
