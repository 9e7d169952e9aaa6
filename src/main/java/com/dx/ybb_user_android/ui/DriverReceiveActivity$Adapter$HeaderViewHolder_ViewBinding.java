/*
 * Looks up the sixteen views of the order header row and stores them in a HeaderViewHolder's
 * fields, then nulls every one on unbind so the holder stops referencing the row's views. Binding
 * runs once per holder, from its constructor, so rebinding a recycled header reuses these same
 * references.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriverReceiveActivity$Adapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DriverReceiveActivity.Adapter.HeaderViewHolder target;

  public DriverReceiveActivity$Adapter$HeaderViewHolder_ViewBinding(
      DriverReceiveActivity.Adapter.HeaderViewHolder target, View source) {
    this.target = target;

    // This field and the other LinearLayout fields are checked against LinearLayout, so changing
    // any of those containers to another layout type in the XML makes the lookup throw.
    target.transLayout = Utils.findRequiredViewAsType(source, R.id.layout_trans, "field 'transLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // The avatar must be a CircleImageView; Picasso later loads the remote image into it.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", CircleImageView.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'carNumberTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'specTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    // The phone field is bound to tv_phone_driver, so the field name and the resource id differ
    // here.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_driver, "field 'phoneTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'endTv'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.dialIv = Utils.findRequiredViewAsType(source, R.id.iv_dial, "field 'dialIv'", ImageView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'picLayout'", LinearLayout.class);
    target.driverLayout = Utils.findRequiredViewAsType(source, R.id.layout_driver, "field 'driverLayout'", LinearLayout.class);
    target.wayLayout = Utils.findRequiredViewAsType(source, R.id.layout_way, "field 'wayLayout'", LinearLayout.class);
    target.trackLayout = Utils.findRequiredViewAsType(source, R.id.layout_track, "field 'trackLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DriverReceiveActivity.Adapter.HeaderViewHolder target = this.target;
    // Copying the target to a local before clearing the field lets the nulling below proceed while
    // any later unbind still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transLayout = null;
    target.titleTv = null;
    target.avatar = null;
    target.carNumberTv = null;
    target.nameTv = null;
    target.specTv = null;
    target.timeTv = null;
    target.phoneTv = null;
    target.startTv = null;
    target.endTv = null;
    target.iv1 = null;
    target.dialIv = null;
    target.picLayout = null;
    target.driverLayout = null;
    target.wayLayout = null;
    target.trackLayout = null;
  }
}
