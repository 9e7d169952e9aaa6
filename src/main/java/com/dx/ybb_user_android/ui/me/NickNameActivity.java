/*
 * Lets the user change their nickname. The OK tap checks the field and sends it through
 * updateUserInfo. On success the screen posts "refreshPersonInfo" so that MineFragment reloads the
 * shown name, then closes.
 */
package com.dx.ybb_user_android.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class NickNameActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.et_nickname)
    EditText nicknameEt;

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.tv_ok)
    public void onClick(View v){
        if(v.getId() == R.id.tv_ok){
            // Only an empty field is rejected. Text made only of spaces, such as "  ", passes and
            // is sent as is.
            if(TextUtils.isEmpty(nicknameEt.getText().toString())){
                ToastUtils.showToast("请输入昵称");
                return ;
            }

            HashMap<String,Object> params = new HashMap<>();
            // The key is spelled "niackName", like the getNiackName getter that MineFragment uses
            // to read the name back.
            params.put("niackName",nicknameEt.getText().toString());
            // The nickname is sent through updateUserInfo, and success comes back to response()
            // as code 25.
            presenter.updateUserInfo(params);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_nickname;
    }

    @Override
    public void response(int code, Object data) {
        // Any other code is ignored, and the screen stays open with the typed text.
        if(code == 25){
            ToastUtils.showToast("修改成功");
            EventBus.getDefault().post(MessageWrap.getInstance("refreshPersonInfo"));
            finish();
        }
    }
}
