/*
 * Binds UpdateActivity's annotated fields to views found in the given source view. It routes
 * clicks on tv_update to the activity's onClick through a debouncing listener. unbind clears those
 * references and detaches the listener; a second call throws.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.widget.xrichtext.XRichText;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View updateButton;

  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.richText = Utils.findRequiredViewAsType(source, R.id.richText, "field 'richText'", XRichText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.updateLayout = Utils.findRequiredViewAsType(source, R.id.layout_update, "field 'updateLayout'", LinearLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'progressLayout'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'progressBar'", NumberProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    updateButton = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double press reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    // Because target is cleared first, a second unbind fails at once instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.richText = null;
    target.titleTv = null;
    target.updateLayout = null;
    target.progressLayout = null;
    target.progressBar = null;

    updateButton.setOnClickListener(null);
    updateButton = null;
  }
}
