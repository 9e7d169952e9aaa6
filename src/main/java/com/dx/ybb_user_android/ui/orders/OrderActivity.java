/*
 * Lists the user's orders of one type in a paged, pull-to-refresh list and sends taps to the
 * screen or action that fits each order's status code. initView wires the refresh layout and
 * adapter and asks the presenter for page one. Every presenter reply comes back through response,
 * keyed by request code: pages are merged into the shared orders list, and other replies trigger
 * toasts, a dialer, a WeChat payment or a reload. A payment reply starts a Timer that keeps asking
 * for the pay result until a "SUCCESS" reply or onDestroy cancels it, and an EventBus message can
 * also force a reload.
 */
package com.dx.ybb_user_android.ui.orders;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.CustomerPhone;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.OrderRecord;
import com.dx.ybb_user_android.bean.OrderResponse;
import com.dx.ybb_user_android.bean.WXPayBean;
import com.dx.ybb_user_android.bean.WXPayResult;
import com.dx.ybb_user_android.presenter.OrderPresenter;
import com.dx.ybb_user_android.ui.DepositActivity;
import com.dx.ybb_user_android.ui.DriverReceiveActivity;
import com.dx.ybb_user_android.ui.DriverReceivedActivity;
import com.dx.ybb_user_android.ui.index.CancelOrder;
import com.dx.ybb_user_android.ui.index.DriverConfirmActivity;
import com.dx.ybb_user_android.ui.index.PayOrderActivity;
import com.dx.ybb_user_android.ui.index.ReOrderActivity;
import com.dx.ybb_user_android.ui.index.UserConfirmActivity;
import com.dx.ybb_user_android.utils.CommonUtil;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.hb.dialog.myDialog.MyAlertDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity<OrderPresenter> implements EntityView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set from the intent extra in initView and passed unchanged to every page request.
     */
    String orderType = "";
    OrderAdapter adapter;
    /**
     * Handed to the adapter in initView. Each change here is followed by notifyDataSetChanged, and
     * the click handlers read rows from it by adapter position.
     */
    List<OrderRecord.Order> orders = new ArrayList<>();
    /**
     * Number of the last page requested, counting from 1. Load-more raises it before its request
     * is sent, and the page reply compares it with the total page count.
     */
    int page = 1;

    /**
     * Order number that each poll sends to the pay-result query.
     */
    String payOrderNo = "";
    /**
     * Non-null only while payment polling runs; the null check in the pay reply relies on this to
     * avoid starting a second timer.
     */
    Timer timer;
    /**
     * The most recent tip dialog. showTipDialog replaces it on each call, and request code 56
     * dismisses it.
     */
    AlertDialog alertDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        // getStringExtra gives null when the extra is absent, and that value is then sent with
        // each page request.
        orderType = getIntent().getStringExtra("orderType");
        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The list is emptied before the request, and the first page's reply fills it
                // again. The adapter is told at once, so no tap or scroll meanwhile reads a row
                // that is gone.
                page = 1;
                orders.clear();
                adapter.notifyDataSetChanged();
                presenter.getOrderRecords(orderType, page + "", smartRefreshLayout);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The counter moves ahead before the reply, so the reply handler sees the page it
                // asked for; for example, going from page 2 to 3 and getting 3 of 3 pages turns
                // load-more off.
                page++;
                presenter.getOrderRecords(orderType, page + "", smartRefreshLayout);
            }
        });
        adapter = new OrderAdapter(orders);
        // The adapter shows this while the list is empty, such as just after a refresh clears it;
        // MATCH_PARENT lets it fill the list area.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_order, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Status 0 opens the deposit screen rather than a detail screen, with an
                // OrderResponse built from the row's own fields; the price is passed as text.
                if (orders.get(position).getStatus() == 0) {
                    OrderResponse response = new OrderResponse();
                    response.setId(orders.get(position).getId());
                    response.setAppointTime(orders.get(position).getAppointTime());
                    response.setDeparturePlaceName(orders.get(position).getDeparturePlaceName());
                    response.setDeparturePlace(orders.get(position).getDeparturePlace());
                    response.setDestination(orders.get(position).getDestination());
                    response.setDestinationName(orders.get(position).getDestinationName());
                    response.setFrontPrice(orders.get(position).getFrontPrice() + "");
                    Intent intent = new Intent(getContext(), DepositActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderInfo", response);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                }
                Intent intent;
                // Each other status opens its own screen with the order id, and most also pass a
                // cate flag. Statuses with no branch here, such as 7, do nothing on a row tap.
                if (orders.get(position).getStatus() == 1) {
                    intent = new Intent(getContext(), UnGrapOrderDetailActivity.class);
                    intent.putExtra("status", orders.get(position).getStatus());
                    intent.putExtra("orderId", orders.get(position).getId());
                    startActivity(intent);
                } else if (orders.get(position).getStatus() == 2) {
                    intent = new Intent(getContext(), DriverReceiveActivity.class).putExtra("orderId", orders.get(position).getId());
                    startActivity(intent);
                } else if (orders.get(position).getStatus() == 3) {
                    // Statuses 3 and 10 open the same screen, told apart by cate "0" or "1".
                    intent = new Intent(getContext(), UserConfirmActivity.class).putExtra("orderId", orders.get(position).getId()).putExtra("cate", "0");
                    startActivity(intent);
                } else if (orders.get(position).getStatus() == 4) {
                    intent = new Intent(getContext(), DriverReceivedActivity.class);
                    intent.putExtra("cate", "0");
                    intent.putExtra("orderId", orders.get(position).getId());
                    startActivity(intent);
                } else if (orders.get(position).getStatus() == 5) {
                    intent = new Intent(getContext(), PayOrderActivity.class);
                    intent.putExtra("cate", "1");
                    intent.putExtra("orderId", orders.get(position).getId());
                    startActivity(intent);
                } else if (orders.get(position).getStatus() == 6) {
                    intent = new Intent(getContext(), DriverConfirmActivity.class).putExtra("orderId", orders.get(position).getId()).putExtra("cate", "1");
                    startActivity(intent);
                } else if (orders.get(position).getStatus() == 8) {
                    intent = new Intent(getContext(), FinishOrder.class).putExtra("orderId", orders.get(position).getId()).putExtra("cate", "1");
                    startActivity(intent);
                } else if (orders.get(position).getStatus() == 10) {
                    intent = new Intent(getContext(), UserConfirmActivity.class).putExtra("orderId", orders.get(position).getId()).putExtra("cate", "1");
                    startActivity(intent);
                } else if (orders.get(position).getStatus() == 9) {
                    intent = new Intent(getContext(), CancelOrder.class).putExtra("orderId", orders.get(position).getId()).putExtra("cate", "1");
                    startActivity(intent);
                }
            }
        });
        // Only these four views raise child-click events; they are the buttons and area that
        // convert labels and shows per status.
        adapter.addChildClickViewIds(R.id.tv_evaluate, R.id.tv_cancel, R.id.tv_tip, R.id.layout_customer);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The customer area fetches a service number whatever the status. The switches
                // below have no case for this view, so nothing else happens for that tap.
                if (view.getId() == R.id.layout_customer) {
                    presenter.getCustomerPhone(orders.get(position).getId());
                }
                // What each button does depends on the status and matches the label convert gives
                // it; a button tapped in a status with no matching case does nothing.
                if (orders.get(position).getStatus() == 0) {
                    switch (view.getId()) {
                        // For status 0, convert labels this button as a deposit action, so it
                        // opens the deposit screen the same way a row tap does.
                        case R.id.tv_evaluate:
                            OrderResponse response = new OrderResponse();
                            response.setId(orders.get(position).getId());
                            response.setAppointTime(orders.get(position).getAppointTime());
                            response.setDeparturePlaceName(orders.get(position).getDeparturePlaceName());
                            response.setDeparturePlace(orders.get(position).getDeparturePlace());
                            response.setDestination(orders.get(position).getDestination());
                            response.setDestinationName(orders.get(position).getDestinationName());
                            response.setFrontPrice(orders.get(position).getFrontPrice() + "");
                            Intent intent = new Intent(getContext(), DepositActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderInfo", response);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case R.id.tv_cancel:
                            showCancelDialog(orders.get(position).getId());
                            break;
                        case R.id.tv_tip:
                            showTipDialog(orders.get(position).getId());
                            break;
                    }
                } else if (orders.get(position).getStatus() == 1) {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            showCancelDialog(orders.get(position).getId());
                            break;
                        case R.id.tv_tip:
                            showTipDialog(orders.get(position).getId());
                            break;
                    }
                } else if (orders.get(position).getStatus() == 2) {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            showCancelDialog(orders.get(position).getId());
                            break;
                        case R.id.tv_tip:
                            showTipDialog(orders.get(position).getId());
                            break;
                    }
                } else if (orders.get(position).getStatus() == 3) {
                    // Under statuses 3 and 10, the cancel button carries a confirm label and opens
                    // the confirm dialog instead of cancelling; the second argument picks the new
                    // status.
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            showConfirmDialog(orders.get(position).getId(), "0");
                            break;
                        case R.id.tv_tip:
                            showTipDialog(orders.get(position).getId());
                            break;
                    }
                } else if (orders.get(position).getStatus() == 4) {
                    switch (view.getId()) {
                        case R.id.tv_tip:
                            showTipDialog(orders.get(position).getId());
                            break;
                    }
                } else if (orders.get(position).getStatus() == 5) {
                    switch (view.getId()) {
                        case R.id.tv_tip:
                            // Status 5 relabels the tip button, and here it opens the payment
                            // screen instead of the tip dialog.
                            Intent intent = new Intent(getContext(), PayOrderActivity.class);
                            intent.putExtra("cate", "1");
                            intent.putExtra("orderId", orders.get(position).getId());
                            startActivity(intent);
                    }
                } else if (orders.get(position).getStatus() == 7) {
                    switch (view.getId()) {
                        // Only status 7 rows lead to the evaluation screen, through the button
                        // convert shows for that status.
                        case R.id.tv_evaluate:
                            Intent intent = new Intent(getContext(), EvaluateActivity.class).putExtra("orderId", orders.get(position).getId());
                            startActivity(intent);
                    }
                } else if (orders.get(position).getStatus() == 10) {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            showConfirmDialog(orders.get(position).getId(), "1");
                            break;
                        case R.id.tv_tip:
                            showTipDialog(orders.get(position).getId());
                            break;
                    }
                } else if (orders.get(position).getStatus() == 8) {
                    switch (view.getId()) {
                        // Status 8 labels this button for ordering again and hands the whole row
                        // object to ReOrderActivity; putSerializable requires the order type to be
                        // Serializable.
                        case R.id.tv_evaluate:
                            Intent intent = new Intent(getContext(), ReOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("orderInfo", orders.get(position));
                            intent.putExtras(bundle);

                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        // The first page is requested only after the adapter is attached, so the reply has a list
        // to fill.
        recyclerView.setAdapter(adapter);
        presenter.getOrderRecords(orderType, page + "", smartRefreshLayout);
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void response(int requestCode, Object resp) {
        // Each presenter reply arrives here with its request code. Codes that no case matches fall
        // to default, where only 32, the order page, is handled.
        switch (requestCode) {
            case 40:
                ToastUtils.showToast("取消成功");
                refreshOrders();
                break;
            case 85:
                // A null phone reply shows a toast instead of opening the dialer.
                if (resp == null) {
                    ToastUtils.showToast("暂无客服电话");
                    return;
                }
                CustomerPhone phone = (CustomerPhone) resp;
                // ACTION_DIAL only puts the number into the dialer, and the user still places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone.getServiceTelephone()));
                startActivity(intent);
                break;
            case 41:
            case 48:
            case 72:
                ToastUtils.showToast("提交成功");
                refreshOrders();
                break;
            case 56:
                // Code 56 closes the tip dialog held in alertDialog before reloading.
                alertDialog.dismiss();
                ToastUtils.showToast("提交成功");
                refreshOrders();
                break;

            case 68:
                // A null reply skips both the payment request and the polling.
                if (resp != null) {
                    WXPayBean payBean = (WXPayBean) resp;
                    // Builds a WeChat pay request from the signed fields in the server reply;
                    // packageValue is the fixed value the WeChat SDK uses for app payments, and
                    // sendReq hands the request to the WeChat app.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), AppConstants.wechatAppId);
                    PayReq request = new PayReq();
                    request.appId = payBean.getAppid();
                    request.partnerId = payBean.getPartnerid();
                    request.prepayId = payBean.getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr =  payBean.getNoncestr();
                    request.timeStamp =  payBean.getTimestamp();
                    request.sign = payBean.getSign();
                    msgApi.sendReq(request);
                    // Polling starts right after the payment request is sent. The first query runs
                    // at once (delay 0), then every 2000 ms. A reply while polling runs keeps the
                    // one timer; each new timer gets a new task, since a TimerTask is scheduled once.
                    if (timer == null) {
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                payQueryTask.run();
                            }
                        }, 0, 2000);
                    }

                }
                break;
            case 69:
                WXPayResult result = (WXPayResult) resp;
                // Only a "SUCCESS" result stops the polling and reloads the list. Any other result
                // leaves the timer running; a query still under way finds it already stopped.
                if (result.getResult().equals("SUCCESS") && timer != null) {
                    timer.cancel();
                    timer = null;
                    refreshOrders();
                }

                break;
            default:
                if (requestCode == 32) {
                    if (resp != null) {
                        OrderRecord orderRecord = (OrderRecord) resp;
                        // Load-more stays on only while pages remain. With 3 pages, page 1 or 2
                        // enables it and page 3 disables it, and a count of 0 disables it as well.
                        boolean enableLoadmore = orderRecord.getPages() != page && orderRecord.getPages() != 0;
                        smartRefreshLayout.setEnableLoadMore(enableLoadmore);
                        // The reply is appended; the first page's replaces the list, so reloads
                        // that overlap show each order once. A null reply leaves the list as it is.
                        if (page == 1) orders.clear();
                        orders.addAll(orderRecord.getList());
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

        }
    }

    // Polls the WeChat pay result every two seconds while the timer runs.
    TimerTask payQueryTask = new TimerTask() {

        @Override
        public void run() {
            // Timer runs this task on its own background thread, so the query is posted to the UI
            // thread before the presenter is called.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    presenter.getWxPayResult(payOrderNo);
                }
            });
        }
    };

    /**
     * Binds one order row: the fixed text fields first, then the three action buttons' labels and
     * visibility by status code.
     */
    class OrderAdapter extends BaseQuickAdapter<OrderRecord.Order, BaseViewHolder> {
        public OrderAdapter(List<OrderRecord.Order> data) {
            super(R.layout.item_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderRecord.Order item) {
            helper.setText(R.id.tv_start, item.getDeparturePlaceName());
            helper.setText(R.id.tv_start_info, item.getDeparturePlace());
            helper.setText(R.id.tv_end, item.getDestinationName());
            helper.setText(R.id.tv_end_info, item.getDestination());
            // The status text comes from CommonUtil, and the price shown is the final price.
            helper.setText(R.id.tv_price, "合计:¥" + item.getFinalPrice());
            helper.setText(R.id.tv_status, CommonUtil.getOrderStatus(item.getStatus()));
            helper.setText(R.id.tv_time, item.getAppointTime());
            // Rows are recycled: the labels a branch sets go back to the layout's before each bind.
            helper.setText(R.id.tv_cancel, "取消订单");
            helper.setText(R.id.tv_tip, "加小费");
            helper.setText(R.id.tv_evaluate, "去评价");

            // Each listed status branch sets the visibility of all three buttons.
            // setVisible(false) keeps a button's space in the row, while setGone removes it.
            if (item.getStatus() == 0) {
                helper.setVisible(R.id.tv_cancel, true);
                helper.setVisible(R.id.tv_tip, true);
                helper.setVisible(R.id.tv_evaluate, true);
                helper.setText(R.id.tv_evaluate, "支付定金");
            } else if (item.getStatus() == 1) {
                helper.setVisible(R.id.tv_cancel, true);
                helper.setVisible(R.id.tv_tip, true);
                helper.setText(R.id.tv_tip, "加小费");
                helper.setVisible(R.id.tv_evaluate, false);
            } else if (item.getStatus() == 2) {
                helper.setGone(R.id.tv_cancel, true);
                helper.setVisible(R.id.tv_tip, true);
                helper.setText(R.id.tv_tip, "加小费");
                helper.setGone(R.id.tv_evaluate, true);

            } else if (item.getStatus() == 3) {
                helper.setVisible(R.id.tv_cancel, true);
                helper.setText(R.id.tv_cancel, "确认");
                helper.setVisible(R.id.tv_tip, true);
                helper.setVisible(R.id.tv_evaluate, false);
            } else if (item.getStatus() == 4) {
                helper.setGone(R.id.tv_cancel, true);
                helper.setVisible(R.id.tv_tip, true);
                helper.setVisible(R.id.tv_evaluate, false);
            } else if (item.getStatus() == 5) {
                helper.setGone(R.id.tv_cancel, true);
                helper.setText(R.id.tv_tip, "付尾款");
                helper.setVisible(R.id.tv_tip, true);
                helper.setVisible(R.id.tv_evaluate, false);
            } else if (item.getStatus() == 6 || item.getStatus() == 9) {
                helper.setVisible(R.id.tv_cancel, false);
                helper.setVisible(R.id.tv_tip, false);
                helper.setVisible(R.id.tv_evaluate, false);
            } else if (item.getStatus() == 7) {
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_tip).setVisibility(View.GONE);
                helper.setVisible(R.id.tv_evaluate, true);
            } else if (item.getStatus() == 10) {
                helper.setVisible(R.id.tv_cancel, true);
                helper.setText(R.id.tv_cancel, "确认");
                helper.setVisible(R.id.tv_tip, true);
                helper.setVisible(R.id.tv_evaluate, false);
            } else if (item.getStatus() == 8) {
                helper.setGone(R.id.tv_cancel, true);
                helper.setGone(R.id.tv_tip, true);
                helper.setVisible(R.id.tv_evaluate, true);
                helper.setText(R.id.tv_evaluate, "再来一单");
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Only the refreshOrderList message reloads, and other messages are ignored.
        // ThreadMode.MAIN runs this on the UI thread, where the adapter may be touched.
        if (messageWrap.getMessage().equals("refreshOrderList")) {
            refreshOrders();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so EventBus keeps no reference to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        // Payment polling ends with the screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Resets to page one, empties the list, updates the adapter at once and asks for the first
     * page again; the reply then refills the list. Used after replies that change an order and on
     * the refresh message.
     */
    private void refreshOrders() {
        page = 1;
        orders.clear();
        adapter.notifyDataSetChanged();
        presenter.getOrderRecords(orderType, page + "", smartRefreshLayout);
    }

    /**
     * The confirm button sends the cancel request for this order id, and the negative button does
     * nothing of its own.
     */
    private void showCancelDialog(String orderId) {
        new MyAlertDialog(getContext()).builder().setTitle("提示").setMsg("取消订单后，定金退回请联系客服，请确定是否取消订单？").setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancelOrder(orderId);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * category "0" comes from status 3 and moves the order to status "4". Any other value comes
     * from status 10 and moves it to "5".
     */
    private void showConfirmDialog(String orderId, String category) {
       MyAlertDialog dialog = new MyAlertDialog(getContext()).builder().setTitle("提示").setMsg("请打开订单详情查看图片，确认车辆信息，同意确认请点击确定。").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (category.equals("0")) {
                    presenter.updateOrderStatus(orderId, "4");
                } else {
                    presenter.updateOrderStatus(orderId, "5");
                }
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }


    /**
     * Builds a new dialog on each call and stores it in alertDialog, so that a later reply can
     * close it.
     */
    private void showTipDialog(String orderId) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_tip, null, false);
        alertDialog = new AlertDialog.Builder(getContext()).setView(inflate).create();
        TextView ensure = inflate.findViewById(R.id.tv_ensure);
        EditText editText = inflate.findViewById(R.id.et_content);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is refused with a toast, and any other text is sent as typed. The
                // dialog stays open until its cancel button or a reply closes it.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtils.showToast("请输入小费金额");
                    return;
                }
                presenter.addTip(orderId, editText.getText().toString());
            }
        });
        alertDialog.show();
    }
}
