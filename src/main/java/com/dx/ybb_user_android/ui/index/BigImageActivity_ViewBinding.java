/*
 * Finds the PhotoView with id img in the source view and stores it in BigImageActivity's photoView
 * field. unbind clears that field and can run only once; a second call throws
 * IllegalStateException.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.dx.ybb_user_android.R;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  public BigImageActivity_ViewBinding(BigImageActivity target, View source) {
    this.target = target;

    // Throws when img is missing from the layout or is not a PhotoView.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
