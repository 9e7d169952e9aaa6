/*
 * Binds the twelve views of PayOrderActivity's header row when HeaderViewHolder calls
 * ButterKnife.bind: text views for title, plate, name, spec, time, phone, start and end, the
 * circular avatar, the dial icon, and the picture and track layouts. Every lookup is required and
 * typed, so a missing id or a mismatched view class throws during binding. unbind nulls each field
 * and refuses to run twice.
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

public class PayOrderActivity$Adapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PayOrderActivity.Adapter.HeaderViewHolder target;

  public PayOrderActivity$Adapter$HeaderViewHolder_ViewBinding(
      PayOrderActivity.Adapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // Typed as CircleImageView, so the layout's avatar view must be that class, not a plain
    // ImageView.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", CircleImageView.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'carNumberTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'specTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    // The phone field reads the tv_phone_driver id, so the field and id names differ here.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_driver, "field 'phoneTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'endTv'", TextView.class);
    target.dialIv = Utils.findRequiredViewAsType(source, R.id.iv_dial, "field 'dialIv'", ImageView.class);
    // The two layouts are bound for their click listeners, which the adapter sets again on every
    // header bind.
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'picLayout'", LinearLayout.class);
    target.trackLayout = Utils.findRequiredViewAsType(source, R.id.layout_track, "field 'trackLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayOrderActivity.Adapter.HeaderViewHolder target = this.target;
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
