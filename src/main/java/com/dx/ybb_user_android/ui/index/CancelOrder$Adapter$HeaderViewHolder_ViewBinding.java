/*
 * Looks up the cancelled-order header row's views inside that row: text fields for title, vehicle
 * number, name, spec, time, phone, start and end, plus the round avatar, the dial icon and the
 * picture and track layouts. unbind nulls every one of these fields and throws if called again.
 */
package com.dx.ybb_user_android.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CancelOrder$Adapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CancelOrder.Adapter.HeaderViewHolder target;

  public CancelOrder$Adapter$HeaderViewHolder_ViewBinding(CancelOrder.Adapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // The avatar must be a CircleImageView from the de.hdodenhof library, not a plain ImageView,
    // or the typed lookup fails.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", CircleImageView.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'carNumberTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'specTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    // The id tv_phone_driver fills phoneTv, which the adapter sets from the order's phone.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_driver, "field 'phoneTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'endTv'", TextView.class);
    target.dialIv = Utils.findRequiredViewAsType(source, R.id.iv_dial, "field 'dialIv'", ImageView.class);
    // picLayout is the tap target that opens the order photos. trackLayout is hidden by the
    // adapter for cancelled orders, but it must still exist in the layout.
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'picLayout'", LinearLayout.class);
    target.trackLayout = Utils.findRequiredViewAsType(source, R.id.layout_track, "field 'trackLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CancelOrder.Adapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.avatar = null;
    target.carNumberTv = null;
    target.nameTv = null;
    target.specTv = null;
    target.timeTv = null;
    target.phoneTv = null;
    target.startTv = null;
    target.endTv = null;
    target.dialIv = null;
    target.picLayout = null;
    target.trackLayout = null;
  }
}
