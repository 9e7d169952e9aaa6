/*
 * Shows the order's route, time, vehicle and deposit, and on confirm asks the presenter for WeChat
 * Pay parameters. The reply handled as 68 becomes a PayReq sent to WeChat. A Timer then polls the
 * deposit state every two seconds on the UI thread. A reply handled as 80 with a non-zero status
 * stops the Timer and replaces this screen with DispatchActivity. onDestroy also cancels any
 * running Timer.
 */
package com.dx.ybb_user_android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.DepositBean;
import com.dx.ybb_user_android.bean.OrderResponse;
import com.dx.ybb_user_android.bean.WXPayBean;
import com.dx.ybb_user_android.presenter.HomePresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 支付定金：微信支付后轮询订单状态，状态不再是 0（待付定金）时进入派单页
 */
public class DepositActivity extends BaseActivity<HomePresenter> implements EntityView {
    @BindView(R.id.tv_start)
    TextView startTv;
    @BindView(R.id.tv_end)
    TextView endTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_car)
    TextView carTv;
    @BindView(R.id.tv_price)
    TextView priceTv;

    OrderResponse orderInfo;
    /**
     * Null whenever no poll is running; non-null means a poll is scheduled.
     */
    Timer timer;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_deposit;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initView() {
        // The Intent must carry an OrderResponse under orderInfo; its id drives both payment and
        // polling.
        orderInfo = (OrderResponse) getIntent().getSerializableExtra("orderInfo");
        startTv.setText(orderInfo.getDeparturePlaceName());
        endTv.setText(orderInfo.getDestinationName());
        timeTv.setText(orderInfo.getAppointTime());
        carTv.setText(getIntent().getStringExtra("carInfo"));
        priceTv.setText("¥" + orderInfo.getFrontPrice());
    }

    @OnClick(R.id.tv_ok)
    public void onClick(View v) {
        presenter.createWxPay(orderInfo.getId());
    }

    @Override
    public void response(int what, Object obj) {
        switch (what) {
            case 68:
                WXPayBean bean = (WXPayBean) obj;
                // The API object uses the app's own WeChat app id, while the request fields come
                // from the WXPayBean.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(getContext(), AppConstants.wechatAppId);
                PayReq request = new PayReq();
                request.appId = bean.getAppid();
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                // A fixed package value that the WeChat SDK expects for app payments.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = bean.getNoncestr();
                request.timeStamp = bean.getTimestamp();
                request.sign = bean.getSign();
                wxApi.sendReq(request);
                // 每 2 秒查询一次订单状态
                if (timer == null) {
                    // Created only when no poll exists, so a second pay reply does not start
                    // another poll alongside the first.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // A TimerTask runs on the Timer's own thread, so the presenter call is
                            // posted to the main thread. A delay of 0 makes the first query
                            // immediate.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.loadDeposit(orderInfo.getId());
                                }
                            });
                        }
                    }, 0, 2 * 1000);
                }
                break;
            case 80:
                // The timer check lets only the first non-zero reply navigate. Status 0 keeps
                // polling, while status 1, for example, cancels the timer and opens
                // DispatchActivity once.
                if (((DepositBean) obj).getStatus() != 0 && timer != null) {
                    timer.cancel();
                    timer = null;
                    startActivity(new Intent(getContext(), DispatchActivity.class).putExtra("orderInfo", orderInfo));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling when the screen goes away without a status change.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
