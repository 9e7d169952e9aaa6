/*
 * Shows the balance and the transaction list, both requested in initView, and starts a WeChat
 * recharge from the amount field. The reply handled as 68 sends the PayReq and starts a Timer that
 * asks for the pay result every two seconds using payOrderNo. A SUCCESS result under 69 stops the
 * Timer, clears the amount and reloads balance and records. The records list is owned here and
 * shared with RecordAdapter.
 */
package com.dx.ybb_user_android.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.UserExtraInfo;
import com.dx.ybb_user_android.bean.WXPayBean;
import com.dx.ybb_user_android.bean.WXPayResult;
import com.dx.ybb_user_android.bean.WalletRecord;
import com.dx.ybb_user_android.presenter.UserPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的钱包：余额、流水，微信充值后轮询支付结果，成功后重新加载
 */
public class WalletActivity extends BaseActivity<UserPresenter> implements EntityView {

    @BindView(R.id.tv_balance)
    TextView balanceTv;
    @BindView(R.id.et_amount)
    EditText amountEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Same instance the adapter displays; it is refilled in place and never reassigned.
     */
    List<WalletRecord.Record> records = new ArrayList<>();
    RecordAdapter adapter;
    /**
     * Set on each recharge tap and read by each poll when it runs.
     */
    String payOrderNo;
    /**
     * Non-null while a poll is scheduled; reset to null after success.
     */
    Timer timer;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecordAdapter(records);
        recyclerView.setAdapter(adapter);
        presenter.loadBalance();
        presenter.loadWalletRecords();
    }

    @OnClick(R.id.tv_recharge)
    public void onClick(View v) {
        // Only emptiness is checked; the raw text is sent as the amount string.
        if (TextUtils.isEmpty(amountEt.getText().toString())) {
            ToastUtils.showToast("请输入充值金额");
            return;
        }
        // A local order number: "R" followed by the current time in milliseconds, so 1234 gives
        // R1234.
        payOrderNo = "R" + System.currentTimeMillis();
        presenter.createWxPayOrder(payOrderNo, amountEt.getText().toString());
    }

    @Override
    public void response(int code, Object data) {
        // A null payload is ignored for every code.
        if (data == null) return;
        switch (code) {
            case 55:
                UserExtraInfo info = (UserExtraInfo) data;
                // A null money prints as ¥0; otherwise the value follows the sign as given.
                balanceTv.setText("¥" + (info.getMoney() == null ? 0 : info.getMoney()));
                break;
            case 67:
                // clear and addAll keep the adapter's list instance, and notifyDataSetChanged then
                // redraws it.
                records.clear();
                records.addAll(((WalletRecord) data).getList());
                adapter.notifyDataSetChanged();
                break;
            case 68:
                WXPayBean payBean = (WXPayBean) data;
                IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), AppConstants.wechatAppId);
                PayReq request = new PayReq();
                request.appId = payBean.getAppid();
                request.partnerId = payBean.getPartnerid();
                request.prepayId = payBean.getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = payBean.getNoncestr();
                request.timeStamp = payBean.getTimestamp();
                request.sign = payBean.getSign();
                msgApi.sendReq(request);
                // 每2秒查询一次支付结果，直到成功
                if (timer != null) timer.cancel();
                // Any earlier timer has just been cancelled, so only one poll runs. A delay of 0
                // makes the first query immediate.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's thread, so the query is posted to the
                        // main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                presenter.queryWxPayResult(payOrderNo);
                            }
                        });
                    }
                }, 0, 2000);
                break;
            case 69:
                // Only the exact text SUCCESS ends polling; any other result leaves the timer
                // asking again two seconds later.
                if ("SUCCESS".equals(((WXPayResult) data).getResult())) {
                    timer.cancel();
                    timer = null;
                    amountEt.setText("");
                    presenter.loadBalance();
                    presenter.loadWalletRecords();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling once the screen is destroyed.
        if (timer != null) timer.cancel();
    }

    /**
     * Inner adapter bound to item_wallet; convert fills remark, money and creation time as plain
     * text for each row.
     */
    class RecordAdapter extends BaseQuickAdapter<WalletRecord.Record, BaseViewHolder> {

        public RecordAdapter(List<WalletRecord.Record> data) {
            super(R.layout.item_wallet, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, WalletRecord.Record record) {
            holder.setText(R.id.tv_remark, record.getRemark());
            holder.setText(R.id.tv_money, record.getMoney());
            holder.setText(R.id.tv_time, record.getCreateTime());
        }
    }
}
