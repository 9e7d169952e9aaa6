/*
 * Displays one order, identified by the orderId extra, as a list whose header and footer come from
 * the order detail and whose middle rows are the order's events, and offers cancel and tip
 * actions. initView asks the presenter for the detail, photos and events, and each answer comes
 * back through response with a code. Data codes store the result and refresh the adapter, while
 * action codes show a toast and rerun initView to reload everything. The nested Adapter reads
 * orderDetail and events straight from the activity, so those two fields are the state it shares.
 * An EventBus subscription replaces this screen with DriverReceiveActivity when a matching
 * status-change message arrives.
 */
package com.dx.ybb_user_android.ui.orders;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.alibaba.fastjson.JSON;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.OrderDetail;
import com.dx.ybb_user_android.bean.OrderEvent;
import com.dx.ybb_user_android.bean.PicResponse;
import com.dx.ybb_user_android.presenter.OrderPresenter;
import com.dx.ybb_user_android.ui.DriverReceiveActivity;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.hb.dialog.myDialog.MyAlertDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnGrapOrderDetailActivity extends BaseActivity<OrderPresenter> implements EntityView {

    /**
     * Read from the intent in initView, defaulting to 0 when the extra is absent.
     */
    int status;
    String orderId;
    /**
     * Null until code 35 arrives; while it is null, the adapter fills in neither the header's
     * detail fields nor the footer.
     */
    OrderDetail orderDetail;
    PicResponse picResponse;
    @BindView(R.id.tv_cancel)
    TextView cancelTv;
    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindView(R.id.tv_evaluate)
    TextView evaluateTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Adapter adapter;
    /**
     * Holds the latest tip dialog so that its cancel view and the code-56 response can dismiss it;
     * each showTipDialog call replaces it.
     */
    AlertDialog dialog;

    /**
     * Shared with the adapter: its size fixes the row count, and row p shows events.get(p - 1). It
     * is created once and refilled in place, so every adapter reads the same list across reloads.
     */
    List<OrderEvent> events = new ArrayList<>();

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    /**
     * Reruns from response after each action code, so each step must tolerate repeating: the
     * EventBus registration is guarded, and a fresh Adapter replaces the old one before the three
     * requests go out.
     */
    @Override
    public void initView() {
        // Registering the same subscriber twice makes EventBus throw, which a rerun would
        // otherwise do.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        status = getIntent().getIntExtra("status", 0);
        orderId = getIntent().getStringExtra("orderId");
        // Cancel and tip are shown and evaluate is hidden, so on this screen only the cancel and
        // tip branches of onClick can be reached.
        cancelTv.setVisibility(View.VISIBLE);
        tipTv.setVisibility(View.VISIBLE);
        evaluateTv.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
        // The three requests are independent, and each answer's code in response decides which
        // field it fills.
        presenter.getOrderDetail(orderId);
        presenter.loadOrderPhotos(orderId);
        presenter.getOrderEvents(orderId);
    }

    /**
     * Chooses the flow by the clicked view's id, and each branch works on the current orderId.
     */
    @OnClick({R.id.tv_evaluate, R.id.tv_tip, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_evaluate:
                startActivity(new Intent(getContext(), EvaluateActivity.class).putExtra("orderId", orderId));
                break;
            case R.id.tv_cancel:
                showCancelDialog(orderId);
                break;
            case R.id.tv_tip:
                showTipDialog(orderId);
                break;
        }
    }

    /**
     * Asks for confirmation first. Only the positive button calls presenter.cancelOrder, and its
     * outcome arrives later through response.
     */
    private void showCancelDialog(String orderId) {
        new MyAlertDialog(getContext())
                .builder()
                .setTitle("提示")
                .setMsg("取消订单后，定金退回请联系客服，请确定是否取消订单？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.cancelOrder(orderId);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    // Left empty, so the negative button makes no request.
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    /**
     * Builds a custom dialog from layout_tip whose ensure button sends the typed amount to
     * presenter.addTip as the raw text, with no number parsing here.
     */
    private void showTipDialog(final String orderId) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tip, null, false);
        dialog = new AlertDialog.Builder(getContext())
                .setView(contentView)
                .create();
        View cancelView = contentView.findViewById(R.id.tv_cancel);
        TextView ensureTv = contentView.findViewById(R.id.tv_ensure);
        final EditText contentEt = contentView.findViewById(R.id.et_content);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ensureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected, with a toast; any other text, even " ", is sent
                // unchanged, since TextUtils.isEmpty treats only null or zero length as empty.
                if (TextUtils.isEmpty(contentEt.getText().toString())) {
                    ToastUtils.showToast("请输入小费金额");
                    return;
                }
                // The dialog stays open after sending, and the code-56 branch of response is what
                // dismisses it.
                presenter.addTip(orderId, contentEt.getText().toString());
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, which lets it start an activity and finish this one directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Only "OrderStatusChange" messages are inspected. Their JSON body is read for msgId: a
        // value of 2 swaps this screen for DriverReceiveActivity on the same order, and a missing
        // msgId reads as 0 through getIntValue and is ignored.
        if (messageWrap.getMessage().equals("OrderStatusChange")) {
            if (JSON.parseObject(messageWrap.getJsonStr()).getIntValue("msgId") == 2) {
                startActivity(new Intent(this, DriverReceiveActivity.class).putExtra("orderId", orderId));
                finish();
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_detail_noaction;
    }

    /**
     * Data codes 35, 36 and 37 store the result and fall through to notifyDataSetChanged. Action
     * codes show a toast, call initView and return early, because initView installs a new adapter
     * and requests everything again. For example, code 40 shows the cancel-success toast and then
     * reloads the detail, photos and events.
     */
    @Override
    public void response(int code, Object data) {
        switch (code) {
            case 35:
                orderDetail = (OrderDetail) data;
                break;
            case 36:
                // Replaces the list the adapter reads, so a reload after an action adds no duplicates.
                events.clear();
                events.addAll(((List<OrderEvent>) data));
                break;
            case 37:
                picResponse = (PicResponse) data;
                break;
            case 40:
                ToastUtils.showToast("取消成功");
                initView();
                return;
            case 48:
                ToastUtils.showToast("提交成功");
                initView();
                return;
            case 56:
                dialog.dismiss();
                initView();
                ToastUtils.showToast("提交成功");
                return;
            case 41:
                ToastUtils.showToast("提交成功");
                initView();
                return;
            default:
                return;
        }
        // Reached only by the three data codes; any unknown code returns above without touching
        // the list.
        adapter.notifyDataSetChanged();
    }


    /**
     * The ordinals double as RecyclerView view types (HEADER 0, BODY 1, FOOTER 2), and both
     * getItemViewType and onCreateViewHolder go through ordinal(), so the two stay consistent.
     */
    public enum RowType {
        HEADER,
        BODY,
        FOOTER
    }

    /**
     * Reads the activity's orderDetail and events at bind time, showing the detail in the first
     * and last rows and one event in each row between them.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;

        public Adapter() {
            inflater = LayoutInflater.from(getContext());
        }

        // one header row, one row per event, one footer row
        @Override
        public int getItemCount() {
            // With 3 events the list has 5 rows (0 header, 1 to 3 events, 4 footer); with no
            // events it still shows the header and the footer.
            return events.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer is the position one past the last event, so this needs events to keep the
            // same size between getItemCount and binding.
            RowType rowType = position == 0 ? RowType.HEADER : position == events.size() + 1 ? RowType.FOOTER : RowType.BODY;
            return rowType.ordinal();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // The title is set before the null check, so the header shows it even before the
                // detail arrives.
                headerViewHolder.titleTv.setText("待接单");
                // Until code 35 arrives, the header shows only its title and the footer keeps its
                // inflated content; the refresh that follows code 35 rebinds both.
                if (null == orderDetail)
                    return;
                headerViewHolder.driverLayout.setVisibility(View.GONE);
                headerViewHolder.picLayout.setVisibility(View.GONE);
                headerViewHolder.timeTv.setText(orderDetail.getAppointTime());
                headerViewHolder.carNumberTv.setText(orderDetail.getCardNumber());
                headerViewHolder.nameTv.setText(orderDetail.getReceiveName());
                headerViewHolder.phoneTv.setText(orderDetail.getPhone());
                // Tonnage and cart are joined with no separator.
                headerViewHolder.specTv.setText(orderDetail.getTonnage() + orderDetail.getCart());
                // The avatar URL is AppConfig.imageUrl followed by the avatar path from the
                // detail.
                Picasso.with(getContext()).load(AppConfig.imageUrl + orderDetail.getAvatar()).into(headerViewHolder.avatar);
                headerViewHolder.startTv.setText(orderDetail.getDeparturePlaceName());
                headerViewHolder.endTv.setText(orderDetail.getDestinationName());
                headerViewHolder.dialIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + orderDetail.getPhone()));
                        startActivity(intent);
                    }
                });
                headerViewHolder.trackLayout.setVisibility(View.GONE);
                headerViewHolder.picLayout.setVisibility(View.GONE);
            } else if (holder instanceof BodyViewHolder) {
                BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
                // The header takes position 0, so position 1 shows events.get(0).
                OrderEvent orderEvent = events.get(position - 1);
                bodyViewHolder.timeTv.setText(orderEvent.getOptTime());
                bodyViewHolder.titleTv.setText(orderEvent.getOptContent());
            } else {
                if (null == orderDetail)
                    return;
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                footerViewHolder.orderNoTv.setText(orderDetail.getOrderSn());
                // Both prices are shown as the ¥ sign followed by the value's string form, with no
                // formatting.
                footerViewHolder.priceTv.setText("¥" + orderDetail.getFinalPrice());
                footerViewHolder.prePriceTv.setText("¥" + orderDetail.getFrontPrice());
                footerViewHolder.linkmanTv.setText(orderDetail.getContactName());
                footerViewHolder.linkPhoneTv.setText(orderDetail.getContactTel());
                footerViewHolder.copyIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Puts the order number on the system clipboard so the user can paste it
                        // elsewhere.
                        ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        manager.setText(orderDetail.getOrderSn());
                        ToastUtils.showToast("已经复制到粘贴板");
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Maps each ordinal back to its row layout; a view type matching none of them falls
            // through to null.
            if (viewType == RowType.HEADER.ordinal())
                return new HeaderViewHolder(inflater.inflate(R.layout.item_order_header, parent, false));
            else if (viewType == RowType.BODY.ordinal())
                return new BodyViewHolder(inflater.inflate(R.layout.item_order_body, parent, false));
            else if (viewType == RowType.FOOTER.ordinal())
                return new FooterViewHolder(inflater.inflate(R.layout.item_order_footer, parent, false));
            return null;

        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_title)
            TextView titleTv;

            @BindView(R.id.iv_avatar)
            CircleImageView avatar;
            @BindView(R.id.tv_carnumber)
            TextView carNumberTv;
            @BindView(R.id.tv_name)
            TextView nameTv;
            @BindView(R.id.tv_spec)
            TextView specTv;
            @BindView(R.id.tv_time)
            TextView timeTv;
            @BindView(R.id.tv_phone_driver)
            TextView phoneTv;
            @BindView(R.id.tv_start)
            TextView startTv;
            @BindView(R.id.tv_end)
            TextView endTv;

            @BindView(R.id.iv_1)
            ImageView iv1;
            @BindView(R.id.iv_dial)
            ImageView dialIv;

            @BindView(R.id.layout_pic)
            LinearLayout picLayout;
            @BindView(R.id.layout_driver)
            LinearLayout driverLayout;
            @BindView(R.id.layout_track)
            LinearLayout trackLayout;

            public HeaderViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public class BodyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_time)
            TextView timeTv;
            @BindView(R.id.tv_title)
            TextView titleTv;

            public BodyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_orderno)
            TextView orderNoTv;
            @BindView(R.id.tv_price)
            TextView priceTv;
            @BindView(R.id.tv_preprice)
            TextView prePriceTv;
            @BindView(R.id.tv_linkman)
            TextView linkmanTv;
            @BindView(R.id.tv_linkphone)
            TextView linkPhoneTv;
            @BindView(R.id.iv_copy)
            ImageView copyIv;

            public FooterViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }
}
