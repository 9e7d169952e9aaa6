/*
 * Shows the order's start, destination and time while waiting. It listens on EventBus from
 * initView until onDestroy. An OrderStatusChange message whose JSON carries msgId 2 opens
 * DriverReceiveActivity with the order id and closes this screen; anything else leaves it open.
 */
package com.dx.ybb_user_android.ui;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.OrderResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 派单中：订单已提交，等待司机接单
 */
public class DispatchActivity extends BaseActivity {
    @BindView(R.id.tv_start)
    TextView startTv;
    @BindView(R.id.tv_end)
    TextView endTv;
    @BindView(R.id.tv_time)
    TextView timeTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dispatch;
    }

    OrderResponse orderInfo;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // The Intent must carry an OrderResponse under orderInfo; its id is forwarded when the
        // screen advances.
        orderInfo = (OrderResponse) getIntent().getSerializableExtra("orderInfo");
        startTv.setText(orderInfo.getDeparturePlaceName());
        endTv.setText(orderInfo.getDestinationName());
        timeTv.setText(orderInfo.getAppointTime());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery once the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    /** A driver took the order (msgId 2): hand it over to DriverReceiveActivity and close. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        if (messageWrap.getMessage().equals("OrderStatusChange")) {
            // fastjson's getIntValue yields 0 for a missing msgId, so such messages are ignored
            // like any other id.
            if (JSON.parseObject(messageWrap.getJsonStr()).getIntValue("msgId") == 2) {
                startActivity(new Intent(this, DriverReceiveActivity.class).putExtra("orderId", orderInfo.getId()));
                finish();
            }
        }
    }
}
