/*
 * Shows the user's avatar and nickname and opens NickNameActivity from the nickname row. The
 * profile is requested in onResume, so it loads on first display and again after returning from
 * editing.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.UserBean;
import com.dx.ybb_user_android.presenter.UserPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人信息：头像和昵称，点昵称进入修改昵称；每次回到本页重新拉取
 */
public class SettingActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.iv_avatar)
    CircleImageView avatarIv;
    @BindView(R.id.tv_nickname)
    TextView nickNameTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    /**
     * Left empty because all loading happens in onResume.
     */
    @Override
    public void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadUserInfo();
    }

    @OnClick(R.id.layout_nickname)
    public void onClick(View v) {
        startActivity(new Intent(getContext(), NickNameActivity.class));
    }

    @Override
    public void response(int code, Object data) {
        // Other codes and a null payload leave the views unchanged.
        if (code == 53 && data != null) {
            UserBean userBean = (UserBean) data;
            nickNameTv.setText(userBean.getNiackName());
            // The avatar URL is AppConfig.imageUrl plus the relative avatar path; the person icon
            // shows while the image loads.
            Picasso.with(getContext()).load(AppConfig.imageUrl + userBean.getAvatar()).placeholder(R.mipmap.icon_person_logo).into(avatarIv);
        }
    }
}
