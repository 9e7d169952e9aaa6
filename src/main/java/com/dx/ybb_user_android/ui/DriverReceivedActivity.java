/*
 * Shows one order as a list with three kinds of row: a header with driver, route and photo
 * actions, one row for each order event, and a footer with order number, prices and contacts.
 * initView reads the order id and category from the launching intent. It then builds a new adapter
 * and fires three presenter requests. Their replies come back through response under separate
 * flags, in any order. Each reply stores its part in a field and refreshes the whole list, so rows
 * render with whatever parts have arrived. An EventBus message can replace this screen with the
 * confirmation screen.
 */
package com.dx.ybb_user_android.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.alibaba.fastjson.JSON;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.MessageWrap;
import com.dx.ybb_user_android.bean.OrderDetail;
import com.dx.ybb_user_android.bean.OrderEvent;
import com.dx.ybb_user_android.bean.PicResponse;
import com.dx.ybb_user_android.api.AppConfig;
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

public class DriverReceivedActivity extends BaseActivity<OrderPresenter> implements EntityView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced by a fresh Adapter each time initView runs, including the re-runs triggered from
     * response.
     */
    Adapter adapter;
    String orderId;
    /**
     * Compared with "0" to pick the pickup or the unloading photos, and to decide whether a submit
     * reply reloads the screen.
     */
    String category;
    /**
     * The adapter reads this very list for its count and body rows, so replies refill it in place
     * instead of replacing the reference.
     */
    List<OrderEvent> events = new ArrayList<>();
    OrderDetail orderDetail;
    PicResponse picResponse;

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        // initView can run again from response, and registering the same subscriber twice would
        // make EventBus throw; this check makes re-runs register only once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("orderId");
        category = getIntent().getStringExtra("cate");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
        // The three requests are independent; replies come back as flags 35, 37 and 36 in whatever
        // order the network delivers them.
        presenter.getOrderDetail(orderId);
        presenter.loadOrderPhotos(orderId);
        presenter.getOrderEvents(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering messages to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Only "OrderStatusChange" messages matter here; their JSON payload carries the msgId read
        // below.
        if (messageWrap.getMessage().equals("OrderStatusChange")) {
            int msgId = JSON.parseObject(messageWrap.getJsonStr()).getIntValue("msgId");
            // On msgId 6 this screen opens UserConfirmActivity for the same order with category
            // "1", then closes itself.
            if (msgId == 6) {
                startActivity(new Intent(getContext(), UserConfirmActivity.class).putExtra("orderId", orderId).putExtra("cate", "1"));
                finish();
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_received_driver;
    }

    @Override
    public void response(int flag, Object data) {
        // A null reply is ignored for every flag, so no toast is shown and no reload runs.
        if (data == null)
            return;
        // 35: order detail, 36: order events, 37: pictures, 40: cancelled, 72: submitted
        switch (flag) {
            case 35:
                orderDetail = (OrderDetail) data;
                adapter.notifyDataSetChanged();
                break;
            case 36:
                events.clear();
                // Clearing first means a repeated events reply replaces the rows instead of adding
                // duplicates.
                events.addAll((List<OrderEvent>) data);
                adapter.notifyDataSetChanged();
                break;
            case 37:
                picResponse = (PicResponse) data;
                adapter.notifyDataSetChanged();
                break;
            case 40:
                ToastUtils.showToast("取消成功");
                // Re-running initView fetches detail, photos and events again so the list shows
                // the order's new state.
                initView();
                break;
            case 72:
                ToastUtils.showToast("提交成功");
                // After a submit, only category "0" reloads; other categories show the toast and
                // keep the current data.
                if (category.equals("0"))
                    initView();
                break;

        }
    }

    /**
     * Row view types are the ordinals of these constants: HEADER is 0, BODY is 1 and FOOTER is 2.
     */
    public enum ItemType {
        HEADER, BODY, FOOTER
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;

        public Adapter() {
            this.inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getItemCount() {
            // One header and one footer surround the events; with 3 events there are 5 rows: 0 is
            // the header, 1 to 3 are events and 4 is the footer.
            return events.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            // With no events yet, the count is 2, so position 1 equals events.size() + 1 and
            // becomes the footer.
            if (position == 0) {
                return ItemType.HEADER.ordinal();
            } else if (position == events.size() + 1) {
                return ItemType.FOOTER.ordinal();
            } else {
                return ItemType.BODY.ordinal();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderViewHolder) {
                // Until the detail reply arrives, the header keeps its layout defaults and gets no
                // click listeners; the later notifyDataSetChanged binds it again.
                if (orderDetail == null)
                    return;
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.titleTv.setText("司机已接货");
                headerHolder.timeTv.setText(orderDetail.getAppointTime());
                headerHolder.carNumberTv.setText(orderDetail.getCardNumber());
                headerHolder.nameTv.setText(orderDetail.getReceiveName());
                headerHolder.phoneTv.setText(orderDetail.getPhone());
                headerHolder.specTv.setText(orderDetail.getTonnage() + orderDetail.getCart());
                Picasso.with(getContext()).load(AppConfig.imageUrl + orderDetail.getAvatar()).into(headerHolder.avatar);
                headerHolder.startTv.setText(orderDetail.getDeparturePlaceName());
                headerHolder.endTv.setText(orderDetail.getDestinationName());
                // Listeners are set again on every bind and replace the previous ones. ACTION_DIAL
                // opens the dialer with the number filled in rather than placing the call.
                headerHolder.dialIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + orderDetail.getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                headerHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Until the pictures reply has arrived there is nothing to show.
                        if (picResponse == null)
                            return;
                        String urlPics = null;
                        // Category "0" shows the pickup photos from getJiehuo; any other value
                        // shows the unloading photos from getXiehuo.
                        if (category.equals("0")) {
                            urlPics = picResponse.getJiehuo().getOrderImg();
                        } else {
                            urlPics = picResponse.getXiehuo().getOrderImg();
                        }
                        if (TextUtils.isEmpty(urlPics))
                            return;
                        ArrayList<String> urls = new ArrayList<>();
                        // The photos arrive as one comma-separated string of paths; "a.jpg,b.jpg"
                        // becomes two full URLs, each prefixed with AppConfig.imageUrl. The viewer
                        // opens on the first, shows a counter and offers no download.
                        String[] urlArrays = urlPics.split(",");
                        for (int i = 0; i < urlArrays.length; i++) {
                            urls.add(AppConfig.imageUrl + urlArrays[i]);
                        }
                        PictureConfig config = new PictureConfig.Builder().setListData(urls).setPosition(0).setIsShowNumber(true).needDownload(false).build();
                        ImagePagerActivity.startActivity(getContext(), config);
                    }
                });
                headerHolder.trackLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), TrackActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole detail object travels to TrackActivity as a Serializable extra
                        // under "orderInfo".
                        bundle.putSerializable("orderInfo", orderDetail);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

            } else if (holder instanceof BodyViewHolder) {
                // Subtracting 1 skips the header row, so position 1 shows events.get(0).
                OrderEvent event = events.get(position - 1);
                BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
                bodyViewHolder.timeTv.setText(event.getOptTime());
                bodyViewHolder.titleTv.setText(event.getOptContent());

            } else {
                // The footer, like the header, stays blank until the order detail has arrived.
                if (orderDetail == null)
                    return;
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.orderNoTv.setText(orderDetail.getOrderSn());
                footerHolder.priceTv.setText("¥" + orderDetail.getFinalPrice());
                footerHolder.prePriceTv.setText("¥" + orderDetail.getFrontPrice());
                footerHolder.linkmanTv.setText(orderDetail.getContactName());
                footerHolder.linkPhoneTv.setText(orderDetail.getContactTel());
                // Only a null receiver name or phone is replaced by the placeholder; an empty
                // string is shown as it is.
                footerHolder.linkManReceiveTv.setText(orderDetail.getContactNameEnd() == null ? "暂无" : orderDetail.getContactNameEnd());
                footerHolder.linkPhoneReceiveTv.setText(orderDetail.getContactTelEnd() == null ? "暂无" : orderDetail.getContactTelEnd());
                footerHolder.copyIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the order number to the clipboard and confirms with a toast.
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(orderDetail.getOrderSn());
                        ToastUtils.showToast("已经复制到粘贴板");
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each view type from getItemViewType picks its own row layout; the holder
            // constructors bind that layout's views straight away.
            if (viewType == ItemType.HEADER.ordinal()) {
                return new HeaderViewHolder(inflater.inflate(R.layout.item_order_header, parent, false));
            } else if (viewType == ItemType.BODY.ordinal()) {
                return new BodyViewHolder(inflater.inflate(R.layout.item_order_body, parent, false));
            } else if (viewType == ItemType.FOOTER.ordinal()) {
                return new FooterViewHolder(inflater.inflate(R.layout.item_order_footer, parent, false));
            }
            return null;
        }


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


            public HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                // ButterKnife.bind fills the @BindView fields below through the matching
                // _ViewBinding class, which throws if any id is missing from the row.
                ButterKnife.bind(this, itemView);

            }
        }

        public class BodyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_time)
            TextView timeTv;
            @BindView(R.id.tv_title)
            TextView titleTv;

            public BodyViewHolder(@NonNull View itemView) {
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

            public FooterViewHolder(@NonNull View itemView) {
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


}
