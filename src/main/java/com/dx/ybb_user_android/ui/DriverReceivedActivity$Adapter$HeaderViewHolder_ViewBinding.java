/*
 * Fills the sixteen header-row fields of the order screen from the header layout: the title,
 * driver details, route, photo, dial and track areas. The constructor runs while the holder is
 * being created and must finish before the adapter binds any data. unbind hands the views back by
 * nulling every field, and it can succeed only once per binding.
 */
package com.dx.ybb_user_android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.ybb_user_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriverReceivedActivity$Adapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DriverReceivedActivity.Adapter.HeaderViewHolder target;

  @UiThread
  public DriverReceivedActivity$Adapter$HeaderViewHolder_ViewBinding(DriverReceivedActivity.Adapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has the wrong
    // class.
    target.transLayout = Utils.findRequiredViewAsType(source, R.id.layout_trans, "field 'transLayout'", LinearLayout.class);
    // The tv_title and tv_time ids are also used by the body row, but each holder searches only
    // its own inflated row, so the shared ids do not clash.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", CircleImageView.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'carNumberTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.specTv = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'specTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    // The phone field reads tv_phone_driver, not a plain phone id, so the header layout must keep
    // that id.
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
  @CallSuper
  public void unbind() {
    DriverReceivedActivity.Adapter.HeaderViewHolder target = this.target;
    // Throwing here makes a double unbind visible instead of quietly nulling an already cleared
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order here follows the constructor's; any field added there must also be nulled here.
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
