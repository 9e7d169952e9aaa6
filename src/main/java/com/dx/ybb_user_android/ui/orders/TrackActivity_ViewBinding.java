/*
 * Connects TrackActivity's view fields and dial button to the views found under source, and undoes
 * this on unbind. The constructor looks up each view by id and casts it, and a missing required
 * view makes that lookup throw. unbind clears the same fields and the click listener, and works
 * only once.
 */
package com.dx.ybb_user_android.ui.orders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dx.ybb_user_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TrackActivity_ViewBinding implements Unbinder {
  private TrackActivity target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View dialView;

  public TrackActivity_ViewBinding(final TrackActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.route_map, "field 'mapView'", MapView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.carTv = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'carTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dial, "method 'onClick'");
    dialView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the others to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrackActivity target = this.target;
    // target is set to null just below, so a second call to unbind ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.carTv = null;

    dialView.setOnClickListener(null);
    dialView = null;
  }
}
