/*
 * A tapped message arrives whole in the "msg" extra, so no fetch is needed to display it. The only
 * server call is readMessage, and its answer sets needRefresh. onDestroy then posts
 * "refreshMessageList" so that MessageActivity reloads its list.
 */
package com.dx.ybb_user_android.ui.me;

import android.widget.TextView;

import butterknife.BindView;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.MsgListBean;
import com.dx.ybb_user_android.presenter.UserPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the message passed in the "msg" extra and calls readMessage for its first send entry
 * each time it opens.
 */
public class MessageInfoActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.tv_title_content)
    TextView titleTv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.iv_avatar)
    CircleImageView avatarIv;
    @BindView(R.id.tv_time)
    TextView timeTv;

    MsgListBean message;

    /**
     * Set by any response, whatever its code. If the screen closes before the server answers, it
     * stays false and no reload event is posted.
     */
    Boolean needRefresh = false;

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // Requires the "msg" extra that MessageActivity puts in. Without it, message is null and
        // the next line throws.
        message = (MsgListBean) getIntent().getSerializableExtra("msg");
        titleTv.setText(message.getMsgTitle());
        contentTv.setText(message.getMsgText());
        timeTv.setText(message.getCreateTime());

        String msgId = message.getMessageSendList().get(0).getId();
        presenter.readMessage(msgId);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_info;
    }

    @Override
    public void response(int code, Object data) {
        needRefresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // let the message list reload once the server has answered
        if(needRefresh)
            EventBus.getDefault().post(MessageWrap.getInstance("refreshMessageList"));
    }
}
