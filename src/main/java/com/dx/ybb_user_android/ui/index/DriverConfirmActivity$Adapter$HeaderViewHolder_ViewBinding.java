/*
 * Connects the header row's holder to its driver and route views, the avatar, the dial icon and
 * two tappable layouts. The constructor resolves each id against the inflated header layout and
 * throws on any missing or mistyped view. unbind clears all twelve fields and rejects a second
 * call.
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

public class DriverConfirmActivity$Adapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private DriverConfirmActivity.Adapter.HeaderViewHolder target;

    public DriverConfirmActivity$Adapter$HeaderViewHolder_ViewBinding(DriverConfirmActivity.Adapter.HeaderViewHolder target,
            View source) {
        this.target = target;

        // Every field must be set here, because the header bind writes to them with no null
        // checks.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        // The avatar is typed as CircleImageView, so the layout view with this id must be that
        // class or the lookup throws.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", CircleImageView.class);
        target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'carNumberTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.specTv = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'specTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_driver, "field 'phoneTv'", TextView.class);
        target.startTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'startTv'", TextView.class);
        target.endTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'endTv'", TextView.class);
        target.dialIv = Utils.findRequiredViewAsType(source, R.id.iv_dial, "field 'dialIv'", ImageView.class);
        // The two layouts are plain containers that the header bind turns into tap targets for the
        // photo viewer and the track screen.
        target.picLayout = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'picLayout'", LinearLayout.class);
        target.trackLayout = Utils.findRequiredViewAsType(source, R.id.layout_track, "field 'trackLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DriverConfirmActivity.Adapter.HeaderViewHolder target = this.target;
        // A null target means unbind already ran for this holder.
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
