/*
 * Lists the user's messages and opens one in MessageInfoActivity when it is tapped. initView
 * registers for EventBus, wires a MessageAdapter to messageList and asks the presenter for
 * messages. The messages come back to response as code 8 and are appended to the list. A
 * "refreshMessageList" event empties the list and loads it again, so a message that was opened
 * returns with its new status.
 */
package com.dx.ybb_user_android.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.MsgListBean;
import com.dx.ybb_user_android.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list, so adding to it or clearing it changes what the
     * RecyclerView shows once the adapter is notified.
     */
    List<MsgListBean> messageList = new ArrayList<>();
    MessageAdapter adapter;

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so this check lets initView run
        // again safely.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter(messageList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The adapter holds messageList itself, so the clicked position indexes the same
                // bean. It travels as a Serializable extra under "msg", the key
                // MessageInfoActivity reads.
                bundle.putSerializable("msg",messageList.get(position));
                Intent intent1 =new Intent(getContext(),MessageInfoActivity.class);
                intent1.putExtras(bundle);
                startActivity(intent1);
            }
        });
        recyclerView.setAdapter(adapter);
        presenter.loadMessages();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void response(int code, Object data) {
        if(code == 8){
            if(data==null){
                return;
            }
            // Appends rather than replaces. A reload avoids duplicate rows only because
            // onGetMessage clears the list before asking again.
            messageList.addAll((List<MsgListBean>) data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap){
        if(messageWrap.getMessage().equals("refreshMessageList")){
            messageList.clear();
            presenter.loadMessages();
        }
    }

    class MessageAdapter extends BaseQuickAdapter<MsgListBean, BaseViewHolder>{

        public MessageAdapter(List<MsgListBean> data) {
            super(R.layout.item_message,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgListBean item) {
            helper.setText(R.id.tv_title,item.getMsgTitle());
            helper.setText(R.id.tv_content,item.getMsgText());
            helper.setText(R.id.tv_time,item.getCreateTime());
            // Only the first send entry decides the label: status 1 gives "已读" and any other value
            // gives "未读". An empty send list throws IndexOutOfBoundsException.
            helper.setText(R.id.tv_status,item.getMessageSendList().get(0).getStatus()==1 ?"已读":"未读");
        }
    }
}
