package com.dx.ybb_user_android.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.bean.OrderResponse;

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

    @Override
    public void initView() {
        OrderResponse orderInfo = (OrderResponse) getIntent().getSerializableExtra("orderInfo");
        startTv.setText(orderInfo.getDeparturePlaceName());
        endTv.setText(orderInfo.getDestinationName());
        timeTv.setText(orderInfo.getAppointTime());
    }
}
