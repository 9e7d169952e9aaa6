/*
 * Connects the twelve views of the order header row holder to ids in its layout: the title,
 * avatar, vehicle and driver text, time, both route ends, the dial icon, and the picture and track
 * layouts. The constructor looks each one up in the given row view. A lookup fails with an
 * exception naming the field when an id is missing or its view has another type. unbind then nulls
 * every field, so the holder drops its view references.
 */
package com.dx.ybb_user_android.ui.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FinishOrder$Adapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FinishOrder.Adapter.HeaderViewHolder target;

  public FinishOrder$Adapter$HeaderViewHolder_ViewBinding(
      FinishOrder.Adapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // The avatar is looked up as a CircleImageView, so the layout's iv_avatar must be that type
    // and not a plain ImageView.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", CircleImageView.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'carNumberTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'specTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_driver, "field 'phoneTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'endTv'", TextView.class);
    target.dialIv = Utils.findRequiredViewAsType(source, R.id.iv_dial, "field 'dialIv'", ImageView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'picLayout'", LinearLayout.class);
    target.trackLayout = Utils.findRequiredViewAsType(source, R.id.layout_track, "field 'trackLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FinishOrder.Adapter.HeaderViewHolder target = this.target;
    // Binding is one-shot: once target has been cleared, any later unbind throws.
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
