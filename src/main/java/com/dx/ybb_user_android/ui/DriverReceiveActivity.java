/*
 * Shows one order as a scrolling list: a header with contact name, phone, avatar, plate and route,
 * one row per order event, and a footer with the order number, prices and contacts. initView reads
 * the order id from the intent, installs a fresh adapter and asks the presenter for detail, photos
 * and events. Each result comes back through response, which stores it in a field and refreshes
 * the list; the adapter reads those fields directly, so whatever has arrived is shown. An EventBus
 * status message can replace this screen with the confirmation screen, and submit or cancel
 * results restart the loading.
 */
package com.dx.ybb_user_android.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.OrderDetail;
import com.dx.ybb_user_android.bean.OrderEvent;
import com.dx.ybb_user_android.bean.PicResponse;
import com.dx.ybb_user_android.presenter.OrderPresenter;
import com.dx.ybb_user_android.ui.index.UserConfirmActivity;
import com.dx.ybb_user_android.ui.orders.TrackActivity;
import com.dx.ybb_user_android.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverReceiveActivity extends BaseActivity<OrderPresenter> implements EntityView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Body rows come from this list; response replaces its contents and the adapter indexes it by
     * position minus one.
     */
    List<OrderEvent> events = new ArrayList<>();

    Adapter adapter;
    /**
     * Null until the detail response arrives; header and footer bind nothing while it is null, and
     * their click listeners read it at click time.
     */
    OrderDetail orderDetail;
    PicResponse picResponse;
    String orderId;


    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        // initView runs again after a submit or cancel result, and this check stops EventBus from
        // throwing on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A missing extra gives null here, and that value is passed on to all three loads and to
        // the confirmation screen.
        orderId = getIntent().getStringExtra("orderId");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made on each call, so a reload drops the old one and every row is bound
        // again.
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
        // Each load reports back through response with its own type code; the list is refreshed
        // after each response, not once after all three.
        presenter.getOrderDetail(orderId);
        presenter.loadOrderPhotos(orderId);
        presenter.getOrderEvents(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no further messages reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        if (messageWrap.getMessage().equals("OrderStatusChange")) {
            JSONObject jsonObject = JSON.parseObject(messageWrap.getJsonStr());
            // getIntValue yields 0 when msgId is absent, so such a message never matches the check
            // below.
            int msgId = jsonObject.getIntValue("msgId");
            if (msgId == 3) {
                startActivity(new Intent(DriverReceiveActivity.this, UserConfirmActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("cate", "0"));
                // Finishing removes this screen, so going back from the confirmation screen does
                // not return here.
                finish();
            }
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_receive_driver;
    }

    @Override
    public void response(int type, Object bean) {
        // A null result is dropped without touching any field or refreshing, so earlier data stays
        // on screen.
        if (bean == null) return;
        switch (type) {
            // The cast sets the contract: type 35 must carry an OrderDetail, or a
            // ClassCastException is thrown here.
            case 35:
                orderDetail = (OrderDetail) bean;
                break;
            case 37: // 图片
                picResponse = (PicResponse) bean;
                break;
            case 36:
                // The presenter must deliver a List<OrderEvent> for type 36. The list is replaced,
                // so a reload after a submit or cancel shows each event once.
                List<OrderEvent> list = (List<OrderEvent>) bean;
                events.clear();
                events.addAll(list);
                break;
            case 41:
            case 48:
                ToastUtils.showToast("提交成功");
                // These results restart the whole load; the return skips the refresh below because
                // initView installs a new adapter and the reloaded data arrives through later
                // responses.
                initView();
                return;
            case 40:
                ToastUtils.showToast("取消成功");
                initView();
                return;
            default:
                return;
        }
        // One full refresh per stored result. For example, detail arriving after the events fills
        // in the header and footer, which were bound empty before.
        adapter.notifyDataSetChanged();
    }

    /**
     * As an inner class it reads the activity's events and orderDetail directly instead of keeping
     * copies.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mInflater;

        public Adapter() {
            mInflater = LayoutInflater.from(getContext());
        }

        // header + events + footer
        @Override
        public int getItemCount() {
            // There are always at least two rows, so the header and footer exist even with no
            // events or before any data arrives.
            return events.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            // With three events the count is 5: position 0 is HEADER, 1 to 3 are BODY for events 0
            // to 2, and 4 (events.size()+1) is FOOTER. With no events, position 1 is the footer.
            ItemType itemType =
                    position == 0 ? ItemType.HEADER : position == events.size() + 1 ? ItemType.FOOTER : ItemType.BODY;
            return itemType.ordinal();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderViewHolder) {
                // A header bound before the detail arrives keeps its layout defaults until the
                // next refresh.
                if (orderDetail == null) return;
                final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.titleTv.setText("待接货");
                headerHolder.timeTv.setText(orderDetail.getAppointTime());
                headerHolder.carNumberTv.setText(orderDetail.getCardNumber());
                headerHolder.nameTv.setText(orderDetail.getReceiveName());
                headerHolder.phoneTv.setText(orderDetail.getPhone());
                headerHolder.specTv.setText(orderDetail.getTonnage() + orderDetail.getCart());
                // The avatar path is appended to the configured image base URL, and Picasso loads
                // it asynchronously into the circular view.
                Picasso.with(getContext()).load(AppConfig.imageUrl + orderDetail.getAvatar()).into(headerHolder.avatar);

                headerHolder.startTv.setText(orderDetail.getDeparturePlaceName());
                headerHolder.endTv.setText(orderDetail.getDestinationName());

                // The picture section is hidden on this screen whatever photos were loaded.
                headerHolder.picLayout.setVisibility(View.GONE);

                headerHolder.dialIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL only opens the dialer with the number filled in; it places
                        // no call and needs no call permission.
                        Uri data = Uri.parse("tel:" + orderDetail.getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                headerHolder.trackLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), TrackActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole detail is passed as a Serializable extra, so OrderDetail must
                        // stay Serializable.
                        bundle.putSerializable("orderInfo", orderDetail);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            } else if (holder instanceof BodyViewHolder) {
                // Minus one skips the header, mapping positions 1 to events.size() onto list
                // indices 0 to events.size()-1.
                OrderEvent event = events.get(position - 1);
                BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
                bodyViewHolder.timeTv.setText(event.getOptTime());
                bodyViewHolder.titleTv.setText(event.getOptContent());
            } else {
                // Any holder other than header or body is treated as the footer, which, like the
                // header, waits for orderDetail.
                if (orderDetail == null) return;
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                footerViewHolder.orderNoTv.setText(orderDetail.getOrderSn());
                footerViewHolder.priceTv.setText("¥" + orderDetail.getFinalPrice());
                footerViewHolder.prePriceTv.setText("¥" + orderDetail.getFrontPrice());
                footerViewHolder.linkmanTv.setText(orderDetail.getContactName());
                footerViewHolder.linkPhoneTv.setText(orderDetail.getContactTel());
                // A null receiving contact name or phone shows a placeholder text; an empty string
                // is shown as empty.
                footerViewHolder.linkManReceiveTv.setText(orderDetail.getContactNameEnd() == null ? "暂无" : orderDetail.getContactNameEnd());
                footerViewHolder.linkPhoneReceiveTv.setText(orderDetail.getContactTelEnd() != null ? orderDetail.getContactTelEnd() : "暂无");

                footerViewHolder.copyIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the order number as read at click time, then confirms with a
                        // toast.
                        cmb.setText(orderDetail.getOrderSn());
                        ToastUtils.showToast("已经复制到粘贴板");
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types are enum ordinals, so they match getItemViewType as long as both sides go
            // through ItemType.
            if (viewType == ItemType.HEADER.ordinal()) {
                return new HeaderViewHolder(mInflater.inflate(R.layout.item_order_header, parent, false));
            } else if (viewType == ItemType.BODY.ordinal()) {
                return new BodyViewHolder(mInflater.inflate(R.layout.item_order_body, parent, false));
            } else if (viewType == ItemType.FOOTER.ordinal()) {
                return new FooterViewHolder(mInflater.inflate(R.layout.item_order_footer, parent, false));
            } else
                return null;
        }

        /**
         * Holds the header row's views; ButterKnife.bind in the constructor fills the fields, and
         * the header branch of onBindViewHolder reads them.
         */
        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.layout_trans)
            LinearLayout transLayout;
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
            @BindView(R.id.layout_way)
            LinearLayout wayLayout;
            @BindView(R.id.layout_track)
            LinearLayout trackLayout;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class BodyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_time)
            TextView timeTv;
            @BindView(R.id.tv_title)
            TextView titleTv;

            public BodyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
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
            @BindView(R.id.tv_linkman_receive)
            TextView linkManReceiveTv;
            @BindView(R.id.tv_linkphone_receive)
            TextView linkPhoneReceiveTv;

            public FooterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }


    }


    /**
     * Each constant's ordinal is used as the RecyclerView view type; reordering the constants
     * changes those numbers but keeps the three types distinct.
     */
    public enum ItemType {
        HEADER,
        BODY,
        FOOTER
    }


}
