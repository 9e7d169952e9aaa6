/*
 * Shows one filtered, paged list of the user's orders in a pull-to-refresh list and turns taps on
 * a row or its buttons into a screen, a dialog or a presenter request, chosen by the order's
 * status code. The presenter answers each request through response with an integer code. Most
 * success codes toast and then call refreshList, which reloads from page one. A "refreshOrderList"
 * event-bus message reloads the same way. A WeChat pay response starts a timer that asks for the
 * payment result every two seconds until a SUCCESS result arrives or the fragment is destroyed.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dx.ybb_user_android.AppConstants;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseFragment;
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

/**
 * Every presenter request is answered in response(code, object), so a new request needs a matching
 * code branch there.
 */
public class OrderFragment extends BaseFragment<OrderPresenter> implements EntityView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initView over the orders list; click listeners look rows up in orders by adapter
     * position, so both must stay in step.
     */
    OrderAdapter orderAdapter;
    /**
     * Passed unchanged to every getOrderRecords call as the list filter. initView reads it from
     * the arguments that newInstance sets.
     */
    String orderType = "";
    /**
     * Holds every page loaded so far, in load order. It is emptied before each reload and filled
     * in response.
     */
    List<OrderRecord.Order> orders = new ArrayList<>();
    /**
     * One-based number of the last page requested. Load-more raises it before asking, refresh and
     * refreshList set it back to 1, and response compares it with the server's page count.
     */
    int page = 1;
    /**
     * The dialog from the latest showTipDialog call; code 56 dismisses it, so that code relies on
     * a tip dialog having been shown first.
     */
    AlertDialog tipDialog;
    /**
     * Order id sent with each payment-result query by pollTask.
     */
    String pollOrderId="";
    /**
     * Non-null only while polling runs. The null check in code 68 keeps a second pay response from
     * starting a second timer; code 69 on SUCCESS and onDestroy cancel it and set it back to null.
     */
    Timer payTimer;
    /**
     * The type is stored in the field and in the arguments, which the system keeps when it builds
     * the fragment again.
     */
    public static OrderFragment newInstance(String type) {
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.orderType = type;
        Bundle args = new Bundle();
        args.putString("orderType", type);
        orderFragment.setArguments(args);
        return orderFragment;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        // Read again from the arguments because a fragment the system rebuilds through the
        // no-argument constructor has only the Bundle, not the field set in newInstance.
        orderType = getArguments().getString("orderType");
        // onViewCreated also registers. EventBus throws on a second registration of the same
        // subscriber, so both places check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset the page and empty the list before the request; the first page's response
                // fills it again. The adapter is told at once, so no tap or scroll meanwhile reads
                // a row that is gone.
                page = 1;
                orders.clear();
                orderAdapter.notifyDataSetChanged();
                presenter.getOrderRecords(orderType, page + "", smartRefreshLayout);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page; its response appends to orders and turns load-more off
                // once page reaches the page count.
                page += 1;
                presenter.getOrderRecords(orderType, page + "", smartRefreshLayout);
            }
        });

        orderAdapter = new OrderAdapter(orders);
        // Inflated without a parent, so the layout's own size is dropped; the next line sets full
        // width and height by hand.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_order,null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Each status opens its own screen. Status 7, and any status not listed, opens
                // nothing on a row tap.
                OrderRecord.Order order = orders.get(position);
                // An unpaid-deposit order: its row fields are copied into an OrderResponse, with
                // the front price turned into a string, and passed to the deposit screen.
                if (order.getStatus() == 0) {
                    OrderResponse orderInfo = new OrderResponse();
                    orderInfo.setId(order.getId());
                    orderInfo.setAppointTime(order.getAppointTime());
                    orderInfo.setDeparturePlaceName(order.getDeparturePlaceName());
                    orderInfo.setDeparturePlace(order.getDeparturePlace());
                    orderInfo.setDestination(order.getDestination());
                    orderInfo.setDestinationName(order.getDestinationName());
                    orderInfo.setFrontPrice(order.getFrontPrice()+"");
                    startActivity(new Intent(getContext(), DepositActivity.class).putExtra("orderInfo", orderInfo));
                } else if (order.getStatus() == 1) {
                    startActivity(new Intent(getContext(), UnGrapOrderDetailActivity.class).putExtra("status", order.getStatus()).putExtra("orderId", order.getId()));
                } else if (order.getStatus() == 2) {
                    startActivity(new Intent(getContext(), DriverReceiveActivity.class).putExtra("orderId", order.getId()));
                } else if (order.getStatus() == 3) {
                    // Statuses 3 and 10 open the same screen; "cate" tells them apart, "0" for 3
                    // and "1" for 10.
                    startActivity(new Intent(getContext(), UserConfirmActivity.class).putExtra("orderId", order.getId()).putExtra("cate", "0"));
                } else if (order.getStatus() == 4) {
                    startActivity(new Intent(getContext(), DriverReceivedActivity.class).putExtra("cate", "0").putExtra("orderId", order.getId()));
                } else if (order.getStatus() == 5) {
                    startActivity(new Intent(getContext(), PayOrderActivity.class).putExtra("cate", "1").putExtra("orderId", order.getId()));
                } else if (order.getStatus() == 6) {
                    startActivity(new Intent(getContext(), DriverConfirmActivity.class).putExtra("orderId", order.getId()).putExtra("cate", "1"));
                } else if (order.getStatus() == 8) {
                    startActivity(new Intent(getContext(), FinishOrder.class).putExtra("orderId", order.getId()).putExtra("cate", "1"));
                } else if (order.getStatus() == 10) {
                    startActivity(new Intent(getContext(), UserConfirmActivity.class).putExtra("orderId", order.getId()).putExtra("cate", "1"));
                } else if (order.getStatus() == 9) {
                    startActivity(new Intent(getContext(), CancelOrder.class).putExtra("orderId", order.getId()).putExtra("cate", "1"));
                }
            }
        });
        // Only these four child views report clicks to the listener below; other views in the row
        // fall through to the row click.
        orderAdapter.addChildClickViewIds(R.id.tv_evaluate, R.id.tv_cancel, R.id.tv_tip, R.id.layout_customer);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The customer button works for every status. None of the status branches below
                // match its id, so it does nothing else.
                if (view.getId() == R.id.layout_customer) {
                    presenter.getCustomerPhone(orders.get(position).getId());
                }
                // The same button means different things by status, matching the labels set in
                // convert. tv_cancel cancels for 0 to 2 and confirms for 3 and 10. tv_tip adds a
                // tip, but pays the balance for 5. tv_evaluate pays the deposit for 0, evaluates
                // for 7 and reorders for 8.
                if (orders.get(position).getStatus() == 0) {
                    if (view.getId() == R.id.tv_evaluate) {
                        OrderResponse orderInfo = new OrderResponse();
                        orderInfo.setId(orders.get(position).getId());
                        orderInfo.setAppointTime(orders.get(position).getAppointTime());
                        orderInfo.setDeparturePlaceName(orders.get(position).getDeparturePlaceName());
                        orderInfo.setDeparturePlace(orders.get(position).getDeparturePlace());
                        orderInfo.setDestination(orders.get(position).getDestination());
                        orderInfo.setDestinationName(orders.get(position).getDestinationName());
                        orderInfo.setFrontPrice(orders.get(position).getFrontPrice()+"");
                        startActivity(new Intent(getContext(), DepositActivity.class).putExtra("orderInfo",orderInfo));
                    } else if (view.getId() == R.id.tv_cancel) {
                        showCancelDialog(orders.get(position).getId());
                    } else if (view.getId() == R.id.tv_tip) {
                        showTipDialog(orders.get(position).getId());
                    }
                } else if (orders.get(position).getStatus() == 1) {
                    if (view.getId() == R.id.tv_cancel) {
                        showCancelDialog(orders.get(position).getId());
                    } else if (view.getId() == R.id.tv_tip) {
                        showTipDialog(orders.get(position).getId());
                    }
                } else if (orders.get(position).getStatus() == 2) {
                    if (view.getId() == R.id.tv_cancel) {
                        showCancelDialog(orders.get(position).getId());
                    } else if (view.getId() == R.id.tv_tip) {
                        showTipDialog(orders.get(position).getId());
                    }
                } else if (orders.get(position).getStatus() == 3) {
                    if (view.getId() == R.id.tv_cancel) {
                        // "0" leads showConfirmDialog to send status "4"; the status-10 branch
                        // below passes "1", which sends "5".
                        showConfirmDialog(orders.get(position).getId(), "0");
                    } else if (view.getId() == R.id.tv_tip) {
                        showTipDialog(orders.get(position).getId());
                    }
                } else if (orders.get(position).getStatus() == 4) {
                    if (view.getId() == R.id.tv_tip) {
                        showTipDialog(orders.get(position).getId());
                    }
                } else if (orders.get(position).getStatus() == 5) {
                    if (view.getId() == R.id.tv_tip) {
                        startActivity(new Intent(getContext(), PayOrderActivity.class).putExtra("cate", "1").putExtra("orderId", orders.get(position).getId()));
                    }
                } else if (orders.get(position).getStatus() == 7) {
                    if (view.getId() == R.id.tv_evaluate) {
                        startActivity(new Intent(getContext(), EvaluateActivity.class).putExtra("orderId",orders.get(position).getId()));
                    }
                } else if (orders.get(position).getStatus() == 10) {
                    if (view.getId() == R.id.tv_cancel) {
                        showConfirmDialog(orders.get(position).getId(), "1");
                    } else if (view.getId() == R.id.tv_tip) {
                        showTipDialog(orders.get(position).getId());
                    }
                } else if (orders.get(position).getStatus() == 8) {
                    if (view.getId() == R.id.tv_evaluate) {
                        Intent intent = new Intent(getContext(), ReOrderActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole row object goes to the reorder screen; putSerializable needs
                        // OrderRecord.Order to be Serializable.
                        bundle.putSerializable("orderInfo", orders.get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
        recyclerView.setAdapter(orderAdapter);

        // First load, page 1, once the adapter and listeners are in place.
        presenter.getOrderRecords(orderType, page + "", smartRefreshLayout);
    }

    /**
     * Asks before cancelling. Only the positive button sends the request; the negative listener
     * adds nothing.
     */
    private void showCancelDialog(String orderId) {
        new MyAlertDialog(getContext()).builder()
                .setTitle("提示")
                .setMsg("取消订单后，定金退回请联系客服，请确定是否取消订单？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.cancelOrder(orderId);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .show();
    }

    /**
     * category is "0" from status-3 rows and "1" from status-10 rows; other values would also take
     * the "5" path.
     */
    private void showConfirmDialog(String orderId, String category) {
        new MyAlertDialog(getContext()).builder()
                .setTitle("提示")
                .setMsg("请打开订单详情查看图片，确认车辆信息，同意确认请点击确定。")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // "0" sends "4" and anything else sends "5". The result comes back as code
                        // 72.
                        if (category.equals("0")) {
                            presenter.updateOrderStatus(orderId, "4");
                        } else {
                            presenter.updateOrderStatus(orderId, "5");
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .show();
    }

    /**
     * Builds a new dialog each call and keeps it in tipDialog so the tip response can close it.
     */
    private void showTipDialog(String orderId) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tip, null, false);
        tipDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        View cancelView = view.findViewById(R.id.tv_cancel);
        TextView ensureTv = view.findViewById(R.id.tv_ensure);
        EditText contentEdit = view.findViewById(R.id.et_content);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        ensureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field only toasts. Any other text is sent exactly as typed, and the
                // dialog stays open until code 56 closes it.
                if(TextUtils.isEmpty(contentEdit.getText().toString())){
                    ToastUtils.showToast("请输入小费金额");
                    return;
                }
                presenter.addTip(orderId, contentEdit.getText().toString());
            }
        });
        tipDialog.show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // BaseFragment runs initView for the first view only. A page whose view the pager built
        // again subscribes again and reloads what it missed meanwhile.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            refreshList();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered here rather than in onDestroy, so events never reach a fragment whose views
        // are gone.
        super.onDestroyView();
        // Pairs with the registration in initView or onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Payment polling ends with the fragment, before it leaves its activity.
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
    }

    /**
     * MAIN delivery keeps refreshList's adapter update on the UI thread, whichever thread posted
     * the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Any other message text is ignored.
        if (messageWrap.getMessage().equals("refreshOrderList")) {
            refreshList();
        }
    }

    /**
     * The same steps as pull-to-refresh, used after events and successful actions; the page-1
     * response refills the list.
     */
    private void refreshList(){
        page = 1;
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        presenter.getOrderRecords(orderType, page + "", smartRefreshLayout);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order;
    }

    /**
     * Binds one item_order row. Which of the three buttons show, and their labels, depend on the
     * order's status.
     */
    class OrderAdapter extends BaseQuickAdapter<OrderRecord.Order, BaseViewHolder> {
        public OrderAdapter(@Nullable List<OrderRecord.Order> data) {
            super(R.layout.item_order, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, OrderRecord.Order item) {
            helper.setText(R.id.tv_start, item.getDeparturePlaceName());
            helper.setText(R.id.tv_start_info, item.getDeparturePlace());
            helper.setText(R.id.tv_end, item.getDestinationName());
            helper.setText(R.id.tv_end_info, item.getDestination());
            // The total uses the final price after the yuan sign.
            helper.setText(R.id.tv_price,"合计:\u00A5"+item.getFinalPrice());
            helper.setText(R.id.tv_status, CommonUtil.getOrderStatus(item.getStatus()));
            helper.setText(R.id.tv_time, item.getAppointTime());
            // Rows are recycled: the labels a branch sets go back to the layout's before each bind.
            helper.setText(R.id.tv_cancel, "取消订单");
            helper.setText(R.id.tv_tip, "加小费");
            helper.setText(R.id.tv_evaluate, "去评价");
            // setVisible(id, false) hides a button but keeps its space, while setGone(id, true)
            // and setVisibility(GONE) remove it from the layout.
            if (item.getStatus() == 0) {
                helper.setVisible(R.id.tv_cancel, true);
                helper.setVisible(R.id.tv_tip, true);
                helper.setVisible(R.id.tv_evaluate, true);
                helper.setText(R.id.tv_evaluate,"支付定金");
            } else if (item.getStatus() == 1) {
                helper.setVisible(R.id.tv_cancel, true);
                helper.setVisible(R.id.tv_tip, true);
                helper.setText(R.id.tv_tip,"加小费");
                helper.setVisible(R.id.tv_evaluate, false);
            } else if (item.getStatus() == 2) {
                helper.setGone(R.id.tv_cancel,true);
                helper.setVisible(R.id.tv_tip, true);
                helper.setText(R.id.tv_tip,"加小费");
                helper.setGone(R.id.tv_evaluate, true);
            } else if (item.getStatus() == 3) {
                helper.setVisible(R.id.tv_cancel, true);
                helper.setText(R.id.tv_cancel,"确认");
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
            } else if (item.getStatus() == 7) {
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_tip).setVisibility(View.GONE);
                helper.setVisible(R.id.tv_evaluate, true);
            }else if (item.getStatus() == 6 || item.getStatus() == 9) {
                helper.setVisible(R.id.tv_cancel, false);
                helper.setVisible(R.id.tv_tip, false);
                helper.setVisible(R.id.tv_evaluate, false);
            }else if (item.getStatus() == 10) {
                helper.setVisible(R.id.tv_cancel, true);
                helper.setText(R.id.tv_cancel,"确认");
                helper.setVisible(R.id.tv_tip, true);
                helper.setVisible(R.id.tv_evaluate,false);
            }else if(item.getStatus()==8){
                helper.setGone(R.id.tv_cancel,true);
                helper.setGone(R.id.tv_tip,true);
                helper.setVisible(R.id.tv_evaluate,true);
                helper.setText(R.id.tv_evaluate,"再来一单");
            }
        }
    }

    // Result codes delivered by the presenter
    @Override
    public void response(int code, Object response) {
        // The list response appends one page; the first page's replaces the list, so reloads that
        // overlap show each order once. A null response leaves the list unchanged.
        if (code == 32) {
            if (response != null) {
                OrderRecord orderRecord = (OrderRecord) response;
                // Load-more stays on only while pages remain. With pages 3, page 2 leaves it on
                // and page 3 turns it off; an empty result with pages 0 also turns it off.
                smartRefreshLayout.setEnableLoadMore(!(orderRecord.getPages() == page || orderRecord.getPages() == 0));
                if (page == 1) orders.clear();
                orders.addAll(orderRecord.getList());
                orderAdapter.notifyDataSetChanged();
            }
        }else if (code == 85) {
            // Code 85 carries the customer-service number; null means there is none, and the user
            // is told so.
            if (response == null) {
                ToastUtils.showToast("暂无客服电话");
                return;
            }
            CustomerPhone phone = (CustomerPhone) response;
            // ACTION_DIAL only opens the dialer with the number filled in; the user places the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone.getServiceTelephone()));
            startActivity(intent);
        } else if (code == 40) {
            ToastUtils.showToast("取消成功");
            refreshList();
        } else if (code == 41) {
            ToastUtils.showToast("提交成功");
            refreshList();
        }else if(code==56){
            // Tip accepted: close the tip dialog and reload so the row shows the new state.
            tipDialog.dismiss();
            ToastUtils.showToast("提交成功");
            refreshList();
        }else if(code==68){
            if(response!=null){
                WXPayBean wxPayBean = (WXPayBean) response;
                // The WeChat API object is created with the app id from AppConstants, and the
                // order fields come from the server's prepay answer.
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), AppConstants.wechatAppId);
                PayReq payReq = new PayReq();
                payReq.appId = wxPayBean.getAppid();
                payReq.partnerId = wxPayBean.getPartnerid();
                payReq.prepayId = wxPayBean.getPrepayid();
                // Fixed package value that WeChat app pay expects.
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = wxPayBean.getNoncestr();
                payReq.timeStamp = wxPayBean.getTimestamp();
                payReq.sign = wxPayBean.getSign();
                // sendReq only hands the request to WeChat; the outcome is not reported here, so
                // the timer below asks the server for it.
                api.sendReq(payReq);
                // poll the payment result every two seconds
                if (payTimer == null) {
                    payTimer = new Timer();
                    // Delay 0 sends the first query at once. Later queries follow every 2000 ms
                    // until a SUCCESS result cancels the timer. A TimerTask is scheduled once, so
                    // each new timer gets a new task.
                    payTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            pollTask.run();
                        }
                    }, 0, 2000);
                }
            }
        }else if(code==69){
            // Answer to one poll from pollTask.
            WXPayResult result = (WXPayResult) response;
            // Only "SUCCESS" stops polling and reloads. Any other result leaves the timer running;
            // a query still under way finds it already stopped.
            if(result.getResult().equals("SUCCESS") && payTimer != null){
                payTimer.cancel();
                payTimer=null;
                refreshList();
            }
        }else if(code==48){
            ToastUtils.showToast("提交成功");
            refreshList();
        }else if(code==72){
            ToastUtils.showToast("提交成功");
            refreshList();
        }
    }

    /**
     * Runs on the Timer's own thread, so it passes the query to the activity's UI thread before
     * calling the presenter.
     */
    TimerTask pollTask=new TimerTask() {
        @Override
        public void run() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.getWxPayResult(pollOrderId);
                }
            });
        }
    };
}
