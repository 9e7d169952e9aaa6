/*
 * Shows the user's invite code, a QR code of the invite link, the invite count and the reward
 * amount, and lets the user copy the link or open the reward screen. initView asks the presenter
 * for the invite data, and the code 73 reply stores it in inviteCode and fills the views; the copy
 * action reads that stored value.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.InviteCode;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.QRCodeUtil;
import com.dx.ybb_user_android.utils.ToastUtils;

public class InviteActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.tv_code)
    TextView codeTv;

    @BindView(R.id.iv_qrcode)
    ImageView qrCodeIv;


    @BindView(R.id.tv_num_invite)
    TextView inviteNumTv;

    @BindView(R.id.tv_reward_invite)
    TextView rewardTv;
    /**
     * Null until the code 73 reply arrives; the copy button depends on it.
     */
    InviteCode inviteCode;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invite;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        presenter.loadInviteCode();
    }

    @OnClick({R.id.tv_copy, R.id.layout_reward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // nothing to copy before code 73 arrives
                if (inviteCode == null) break;
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the invite URL, the same value encoded in the QR image, not the self code
                // shown in codeTv.
                myClipboard.setText(inviteCode.getUrl());
                ToastUtils.showToast("已复制到您的粘贴板");
                break;
            case R.id.layout_reward:
                Intent intent = new Intent(getContext(),RewardActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void response(int code, Object obj) {
        // Only code 73 is handled; other codes are ignored.
        switch (code){
            case 73:
                inviteCode = (InviteCode)obj;
                codeTv.setText(inviteCode.getSelfCode());
                // The QR bitmap is generated at the image view's width and height at the moment
                // the reply arrives.
                qrCodeIv.setImageBitmap(
                        QRCodeUtil.createQRCodeBitmap(inviteCode.getUrl(), qrCodeIv.getWidth(), qrCodeIv.getHeight()));
                rewardTv.setText(inviteCode.getAmount());
                inviteNumTv.setText(inviteCode.getNum());
                break;
        }
    }
}
