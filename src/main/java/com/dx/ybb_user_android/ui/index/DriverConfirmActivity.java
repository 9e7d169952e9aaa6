/*
 * Shows one order waiting for driver confirmation as a single list: a header with driver and
 * route, one row per order event, and a footer with order number, prices and contacts. initView
 * reads orderId and category from the intent, then asks the presenter for the detail, photos and
 * events. Each reply arrives in response, is stored in a field and refreshes the whole list. The
 * adapter reads those fields when it binds, so the header and footer stay mostly blank until the
 * detail arrives. An OrderStatusChange message with msgId 10 replaces this screen with
 * FinishOrder.
 */
package com.dx.ybb_user_android.ui.index;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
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
import com.dx.ybb_user_android.ui.orders.FinishOrder;
import com.dx.ybb_user_android.ui.orders.TrackActivity;
import com.dx.ybb_user_android.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverConfirmActivity extends BaseActivity<OrderPresenter> implements EntityView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Taken from the "orderId" extra; used for all three presenter requests and passed on to
     * FinishOrder.
     */
    String orderId;
    OrderDetail orderDetail;
    /**
     * response only appends to this list, and its size sets the number of body rows.
     */
    List<OrderEvent> events = new ArrayList<>();
    PicResponse picResponse;
    Adapter adapter;
    /**
     * The "cate" extra; "0" makes the header's photo tap show the jiehuo images, and any other
     * value shows the xiehuo ones.
     */
    String category;
    int orderStatus;

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        // EventBus throws if a subscriber registers twice, so the check keeps a repeated initView
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        orderId = getIntent().getStringExtra("orderId");
        category = getIntent().getStringExtra("cate");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter has to exist before the requests below, because every handled reply calls
        // notifyDataSetChanged on it.
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
        // The three requests are handled independently in response, so the list shows whatever has
        // arrived so far.
        presenter.getOrderDetail(orderId);
        presenter.loadOrderPhotos(orderId);
        presenter.getOrderEvents(orderId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it may start an activity and finish this one directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        // Only OrderStatusChange messages are parsed. fastjson's getIntValue gives 0 when msgId is
        // absent, so such messages fall through without effect.
        if (wrap.getMessage().equals("OrderStatusChange")) {
            JSONObject jsonObject = JSON.parseObject(wrap.getJsonStr());
            int msgId = jsonObject.getIntValue("msgId");
            if (msgId == 10) {
                startActivity(new Intent(getContext(), FinishOrder.class).putExtra("orderId", orderId));
                finish();
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm_driver;
    }

    @Override
    public void response(int tag, Object data) {
        // Tags 35, 36 and 37 deliver the order detail, the event list and the photo response, as
        // the casts show. Any other tag returns without refreshing the list.
        switch (tag) {
            case 35:
                orderDetail = (OrderDetail) data;
                orderStatus = orderDetail.getStatus();
                break;
            case 36:
                events.addAll((List<OrderEvent>) data);
                break;
            case 37:
                picResponse = (PicResponse) data;
                break;
            default:
                return;
        }
        // A full refresh is needed because the row count follows events.size() and the header and
        // footer read the other fields.
        adapter.notifyDataSetChanged();

    }


    /**
     * The ordinals serve as RecyclerView view type ids: HEADER 0, BODY 1, FOOTER 2.
     */
    public enum ViewType {HEADER, BODY, FOOTER}

    /**
     * Position 0 is the header, positions 1 to events.size() are events, and the last position is
     * the footer.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;

        public Adapter() {
            inflater = LayoutInflater.from(getContext());
        }

        @Override
        public int getItemCount() {
            // The header and footer always add two rows, so an empty event list still shows both;
            // 3 events give 5 rows.
            return events.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            ViewType type;
            if (position == 0) {
                type = ViewType.HEADER;
            } else if (position == events.size() + 1) {
                type = ViewType.FOOTER;
            } else {
                type = ViewType.BODY;
            }
            return type.ordinal();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ViewType.HEADER.ordinal()) {
                return new HeaderViewHolder(inflater.inflate(R.layout.item_order_header, parent, false));
            } else if (viewType == ViewType.BODY.ordinal()) {
                return new BodyViewHolder(inflater.inflate(R.layout.item_order_body, parent, false));
            } else if (viewType == ViewType.FOOTER.ordinal()) {
                return new FooterViewHolder(inflater.inflate(R.layout.item_order_footer, parent, false));
            }

            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each branch is chosen by holder class, and each class matches the view type created
            // in onCreateViewHolder.
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
                // The title is set before the null check, so the header shows it even before the
                // detail has loaded.
                viewHolder.titleTv.setText("待司机确认");
                if (orderDetail == null) return;
                viewHolder.timeTv.setText(orderDetail.getAppointTime());
                viewHolder.carNumberTv.setText(orderDetail.getCardNumber());
                viewHolder.nameTv.setText(orderDetail.getReceiveName());
                viewHolder.phoneTv.setText(orderDetail.getPhone());
                // Tonnage and cart are joined with no separator between them.
                viewHolder.specTv.setText(orderDetail.getTonnage() + orderDetail.getCart());
                // The avatar field holds a path, and AppConfig.imageUrl is prefixed to it to make
                // the full URL.
                Picasso.with(getContext())
                        .load(AppConfig.imageUrl + orderDetail.getAvatar())
                        .into(viewHolder.avatar);
                viewHolder.startTv.setText(orderDetail.getDeparturePlaceName());
                viewHolder.endTv.setText(orderDetail.getDestinationName());

                // The click handlers are recreated on every bind and read orderDetail when tapped,
                // so they use the latest detail.
                viewHolder.dialIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + orderDetail.getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });

                viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String picUrls = null;
                        ArrayList<String> urls = new ArrayList<>();
                        // pictures not loaded yet
                        if (picResponse == null) return;
                        if (category.equals("0")) {
                            if (picResponse.getJiehuo() == null) return;
                            picUrls = picResponse.getJiehuo().getOrderImg();
                        } else {
                            if (picResponse.getXiehuo() == null) return;
                            picUrls = picResponse.getXiehuo().getOrderImg();
                        }

                        if (!TextUtils.isEmpty(picUrls)) {
                            // orderImg is a comma-separated list of paths; "a.jpg,b.jpg" becomes
                            // two URLs, each prefixed with AppConfig.imageUrl.
                            String[] split = picUrls.split(",");
                            for (int i = 0; i < split.length; i++) {
                                urls.add(AppConfig.imageUrl + split[i]);
                            }

                            // The viewer opens on the first image, shows its index, and offers no
                            // download.
                            PictureConfig viewerConfig = new PictureConfig.Builder()
                                    .setListData(urls)
                                    .setPosition(0)
                                    .setIsShowNumber(true)
                                    .needDownload(false)
                                    .build();

                            ImagePagerActivity.startActivity(getContext(), viewerConfig);
                        }
                    }
                });

                viewHolder.trackLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), TrackActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole detail travels as a Serializable extra under "orderInfo", so
                        // OrderDetail must stay Serializable.
                        bundle.putSerializable("orderInfo", orderDetail);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            } else if (holder instanceof BodyViewHolder) {
                // Subtracting one skips the header row, so position 1 maps to events.get(0).
                OrderEvent event = events.get(position - 1);
                BodyViewHolder viewHolder = (BodyViewHolder) holder;
                viewHolder.timeTv.setText(event.getOptTime());
                viewHolder.titleTv.setText(event.getOptContent());
            } else {
                FooterViewHolder viewHolder = (FooterViewHolder) holder;
                // The footer stays blank until the detail reply has set orderDetail.
                if (orderDetail == null) return;
                viewHolder.orderNoTv.setText(orderDetail.getOrderSn());
                viewHolder.priceTv.setText("¥" + orderDetail.getFinalPrice());
                viewHolder.prePriceTv.setText("¥" + orderDetail.getFrontPrice());
                viewHolder.linkmanTv.setText(orderDetail.getContactName());
                viewHolder.linkPhoneTv.setText(orderDetail.getContactTel());
                // A null receiver name or phone shows a fixed placeholder, while an empty string
                // is shown as it is.
                viewHolder.linkManReceiveTv.setText(orderDetail.getContactNameEnd() == null ? "暂无" : orderDetail.getContactNameEnd());
                viewHolder.linkPhoneReceiveTv.setText(orderDetail.getContactTelEnd() != null ? orderDetail.getContactTelEnd() : "暂无");
                viewHolder.copyIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setText(orderDetail.getOrderSn());
                        // The toast confirms the copy of the order number.
                        ToastUtils.showToast("已经复制到粘贴板");
                    }
                });
            }

        }

        /**
         * ButterKnife.bind in the constructor fills these fields from the inflated header layout
         * through the matching binding class.
         */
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
            @BindView(R.id.iv_dial)
            ImageView dialIv;
            @BindView(R.id.layout_pic)
            LinearLayout picLayout;
            @BindView(R.id.layout_track)
            LinearLayout trackLayout;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holds one event row, showing the event's time and content.
         */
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

        /**
         * Holds the footer row; its copy icon gets its handler in onBindViewHolder, not here.
         */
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
            @BindView(R.id.tv_linkman_receive)
            TextView linkManReceiveTv;
            @BindView(R.id.tv_linkphone_receive)
            TextView linkPhoneReceiveTv;

            @BindView(R.id.iv_copy)
            ImageView copyIv;

            public FooterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // Setting a listener makes the footer row clickable, so it takes taps, but the
                // handler does nothing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }
}
