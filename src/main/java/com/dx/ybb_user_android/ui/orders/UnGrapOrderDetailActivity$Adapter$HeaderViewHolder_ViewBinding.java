/*
 * Fills the header holder of the order-detail list with its text views, avatar image, two icons
 * and three section layouts, looking each one up by id in the inflated header layout, and clears
 * the same fields on unbind. The holder is usable only after this constructor returns, and the
 * activity's adapter writes to these fields whenever it binds the header row. Unbinding twice
 * throws, because the first call drops the target reference.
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

public class UnGrapOrderDetailActivity$Adapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private UnGrapOrderDetailActivity.Adapter.HeaderViewHolder target;

    public UnGrapOrderDetailActivity$Adapter$HeaderViewHolder_ViewBinding(
            UnGrapOrderDetailActivity.Adapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: an id missing from the header layout, or one that belongs to a
        // view of another type, makes construction fail instead of leaving a null field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", CircleImageView.class);
        target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'carNumberTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.specTv = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'specTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
        // The field name and the id differ here, because phoneTv is read from tv_phone_driver.
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_driver, "field 'phoneTv'", TextView.class);
        target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startTv'", TextView.class);
        target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'endTv'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.dialIv = Utils.findRequiredViewAsType(source, R.id.iv_dial, "field 'dialIv'", ImageView.class);
        // The three section views are cast to LinearLayout, so changing their container type in
        // the layout breaks this binding.
        target.picLayout = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'picLayout'", LinearLayout.class);
        target.driverLayout = Utils.findRequiredViewAsType(source, R.id.layout_driver, "field 'driverLayout'", LinearLayout.class);
        target.trackLayout = Utils.findRequiredViewAsType(source, R.id.layout_track, "field 'trackLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UnGrapOrderDetailActivity.Adapter.HeaderViewHolder target = this.target;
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
        target.iv1 = null;
        target.dialIv = null;
        target.picLayout = null;
        target.driverLayout = null;
        target.trackLayout = null;
    }
}
