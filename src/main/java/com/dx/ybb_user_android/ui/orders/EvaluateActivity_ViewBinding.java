/*
 * Binds EvaluateActivity's rating bar and text field, and routes clicks on the confirm view to the
 * activity's onClick through a debouncing listener. unbind() clears these once.
 */
package com.dx.ybb_user_android.ui.orders;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;
import com.hedgehog.ratingbar.RatingBar;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings are already cleared.
   */
  private EvaluateActivity target;

  private View viewTvOk;

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view has the wrong type.
    target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", RatingBar.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewTvOk = view;
    // The debouncing listener suppresses rapid repeat clicks on confirm, which keeps duplicate
    // submissions from reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingbar = null;
    target.contentEt = null;

    // Detaching the listener stops the confirm view from holding a reference to the activity.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
