/*
 * Runs the balance-payment screen for one order. initView reads the order ids from the intent,
 * shows a one-row list of payment methods and asks the presenter for the order detail. The
 * presenter delivers each result to response(what, obj), which chooses the case by the what code.
 * The order detail fills in the price, and tapping the pay button asks the presenter to pay the
 * balance. Payment parameters are passed to the WeChat SDK, after which a timer polls the deposit
 * every two seconds until a status of 6 moves the user on to driver confirmation. onDestroy stops
 * the timer if it is still running.
 */
package com.dx.ybb_user_android.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.DepositBean;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.OrderDetail;
import com.dx.ybb_user_android.bean.WXPayBean;
import com.dx.ybb_user_android.presenter.OrderPresenter;
import com.dx.ybb_user_android.ui.index.DriverConfirmActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseActivity<OrderPresenter> implements EntityView {
    
    @BindView(R.id.reclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_ok)
    TextView okTv;
    @BindView(R.id.tv_title)
    TextView titleTv;

    /**
     * initView overwrites this empty default with the intent extra, which is null if the caller
     * passed no "orderId".
     */
    String orderId = "";
    String orderSn;

    /**
     * A new API object is created each time payment parameters arrive.
     */
    IWXAPI wxApi;
    OrderDetail orderDetail;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        titleTv.setText("支付尾款");

        orderId = getIntent().getStringExtra("orderId");
        orderSn = getIntent().getStringExtra("orderSn");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PayTypeAdapter adapter = new PayTypeAdapter();
        recyclerView.setAdapter(adapter);

        //获取订单详情
        presenter.getOrderDetail(orderId);
    }

    @OnClick({R.id.tv_ok})
    public void onClick(View v){
        // The presenter reports its result later, through response(what, obj), rather than
        // returning it here.
        if(v.getId() == R.id.tv_ok){
            presenter.payBalance(orderId);
        }
    }

    Timer timer;
    /**
     * The Timer runs this task on its own background thread, so the deposit request is posted to
     * the UI thread before the presenter is called.
     */
    TimerTask pollTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.getDeposit(orderId);
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the polling once the screen is gone, so no further getDeposit
        // calls are made for a destroyed activity.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    public void response(int what, Object obj) {
        // The what code tells which presenter result obj carries, and each case casts obj to the
        // matching bean.
        switch (what){
            case 80:
                DepositBean db = (DepositBean) obj;
                // On status 6 the polling stops first, so no further request is queued. A
                // refreshOrderList message is then posted on EventBus, and the driver confirmation
                // screen opens with the same orderId and cate "1" before this screen closes. Any
                // other status leaves the timer running, so the next poll two seconds later asks
                // again.
                if(db.getStatus() == 6){
                    if(timer != null){
                        timer.cancel();
                        timer = null;
                    }

                    EventBus.getDefault().post(MessageWrap.getInstance("refreshOrderList"));

                    startActivity(new Intent(getContext(), DriverConfirmActivity.class)
                            .putExtra("orderId", orderId).putExtra("cate", "1"));
                    finish();
                }
                break;
            case 35:
                this.orderDetail = (OrderDetail) obj;
                // For example, a due price of 150 shows "¥150" and a button that reads "支付 150元".
                priceTv.setText("¥" + orderDetail.getDuePrice());
                okTv.setText("支付 " + orderDetail.getDuePrice() + "元");
                break;

            case 281:
                // A null result does nothing: no payment request is sent and polling does not
                // start.
                if(obj != null){
                    WXPayBean bean = (WXPayBean) obj;
                    wxApi = WXAPIFactory.createWXAPI(getContext(), AppConstants.wechatAppId);
                    PayReq request = new PayReq();
                    request.appId = bean.getAppid();
                    request.partnerId = bean.getPartnerid();
                    request.prepayId = bean.getPrepayid();
                    // packageValue is the fixed "Sign=WXPay" value that WeChat app payment uses;
                    // every other field is copied unchanged from the server's bean.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = bean.getNoncestr();
                    request.timeStamp = bean.getTimestamp();
                    request.sign = bean.getSign();
                    wxApi.sendReq(request);
                    // The null check stops a repeated payment reply from starting a second timer.
                    // The first poll runs at once, then one runs every 2 × 1000 = 2000 ms.
                    if (timer == null) {
                        timer = new Timer();
                        timer.schedule(pollTask, 0, 2 * 1000);
                    }
                }
                break;
        }
    }


    /**
     * The adapter compares view types by ordinal, so NORMAL, BANK and TIP stand for 0, 1 and 2,
     * and reordering the constants changes the numbers.
     */
    public enum ItemType{
        NORMAL,
        BANK,
        TIP
    }

    /**
     * This is an inner class, so it takes the activity's context for its inflater when it is
     * created. Because getItemCount returns 1, only position 0 is laid out, and that position is
     * the NORMAL WeChat row.
     */
    class PayTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private LayoutInflater inflater = LayoutInflater.from(getContext());

        public PayTypeAdapter() {
        }

        @Override
        public int getItemViewType(int position) {
            // Position 1 would map to TIP and any later position back to NORMAL; this method never
            // returns BANK.
            if(position == 0) {
                return ItemType.NORMAL.ordinal();
            }else if(position == 1){
                return ItemType.TIP.ordinal();
            }
            return ItemType.NORMAL.ordinal();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than NORMAL or BANK falls through to the tip layout.
            if(viewType == ItemType.NORMAL.ordinal()) {
                View view = inflater.inflate(R.layout.item_paytype, parent, false);
                return new NormalViewHolder(view);
            }else if(viewType == ItemType.BANK.ordinal()){
                View view = inflater.inflate(R.layout.item_paytype_bank, parent, false);
                return new BankViewHolder(view);
            }else {
                View view = inflater.inflate(R.layout.item_paytype_tip, parent, false);
                return new TipViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            // Only normal rows get content here; bank and tip rows keep whatever their layouts
            // show.
            if(viewHolder instanceof PayTypeAdapter.NormalViewHolder){
                PayTypeAdapter.NormalViewHolder holder = (PayTypeAdapter.NormalViewHolder) viewHolder;
                holder.titleTv.setText("微信支付");
                holder.titleIv.setImageResource(R.mipmap.icon_wechatpay);
            }
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        public class NormalViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.tv_title)
            TextView titleTv;
            @BindView(R.id.iv_title)
            ImageView titleIv;

            public NormalViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public class TipViewHolder extends RecyclerView.ViewHolder{
            public TipViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public class BankViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.tv_title)
            TextView titleTv;
            @BindView(R.id.iv_title)
            ImageView titleIv;

            public BankViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
