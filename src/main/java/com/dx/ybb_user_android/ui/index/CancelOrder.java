/*
 * Shows a cancelled order as one list: a header with time, vehicle, receiver, route and a photo
 * link, one row per order event, and a footer with order number, prices and contact. initView
 * starts three presenter requests: detail, photos and events. response() stores each reply in a
 * field and refreshes the whole adapter, so rows draw with whatever has arrived and fill in as
 * more comes. While the screen exists it is registered on EventBus for order status changes. The
 * "cate" extra decides which photo set the header's picture link opens.
 */
package com.dx.ybb_user_android.ui.index;

import android.content.Intent;
import android.net.Uri;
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
import com.dx.ybb_user_android.ui.DriverReceivedActivity;
import com.dx.ybb_user_android.ui.PayActivity;
import com.dx.ybb_user_android.ui.orders.FinishOrder;
import com.dx.ybb_user_android.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelOrder extends BaseActivity<OrderPresenter> implements EntityView {
    /**
     * Both come from the launching intent. orderId keys every presenter request, and cate picks
     * the photo set and is passed on to later screens.
     */
    String cate, orderId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Adapter adapter;
    /**
     * Copy of the detail's status, set when the detail reply arrives.
     */
    int status;
    /**
     * Null until the detail reply (flag 35) arrives. Until then the header binds only its title
     * and the footer binds nothing.
     */
    OrderDetail orderDetail;
    /**
     * Null until the photo reply (flag 37) arrives. Until then the picture link does nothing.
     */
    PicResponse picResponse;

    /**
     * Events fill the rows between header and footer: event i is drawn at adapter position i + 1.
     */
    List<OrderEvent> events = new ArrayList<>();

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    public void initView() {
        // Registration must be matched by the unregister in onDestroy. Without it the bus keeps a
        // reference to this activity after it closes.
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra("orderId");
        cate = getIntent().getStringExtra("cate");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);


        // The three replies can come back in any order. Each one triggers a full refresh, so no
        // order is needed.
        presenter.getOrderDetail(orderId);
        presenter.loadOrderPhotos(orderId);
        presenter.getOrderEvents(orderId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * ThreadMode.MAIN delivers on the main thread, which starting an activity requires. Only an
     * "OrderStatusChange" message with msgId 10 acts. It swaps this screen for FinishOrder on the
     * same orderId, and every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        switch (messageWrap.getMessage()) {
            case "OrderStatusChange":
                // The message body is JSON. getIntValue returns 0 when msgId is absent, which
                // matches no case.
                JSONObject jsonObject = JSON.parseObject(messageWrap.getJsonStr());
                int msgId = jsonObject.getIntValue("msgId");
                switch (msgId) {
                    case 10:
                        startActivity(new Intent(getContext(), FinishOrder.class).putExtra("orderId", orderId));
                        finish();
                        break;
                }

                break;
        }

    }


    /**
     * The ordinals serve as RecyclerView view type ints: HEADER 0, BODY 1, FOOTER 2.
     */
    public enum ViewType {
        HEADER, BODY, FOOTER
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;

        public Adapter() {
            this.inflater = LayoutInflater.from(getContext());
        }

        /**
         * With 3 events the count is 5: position 0 is HEADER, positions 1 to 3 are BODY, and
         * position 4 (events.size() + 1) is FOOTER. With no events, the header is at 0 and the
         * footer at 1.
         */
        @Override
        public int getItemViewType(int position) {
            ViewType type = null;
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
        public int getItemCount() {
            // Adds 2 for the header and footer, so both rows exist even before any reply arrives.
            return events.size() + 2;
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
            // Reached only for a type that getItemViewType never returns.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // The title and the hidden track layout are set before the null check, so the
                // header reads as cancelled even before the detail arrives.
                headerViewHolder.titleTv.setText("订单已取消");
                headerViewHolder.trackLayout.setVisibility(View.GONE);
                if (orderDetail == null) return;

                final OrderDetail item = orderDetail;
                //时间、车牌、姓名司机、规格、司机头像
                headerViewHolder.timeTv.setText(item.getAppointTime());
                headerViewHolder.carNumberTv.setText(item.getCardNumber());
                headerViewHolder.nameTv.setText(item.getReceiveName());
                headerViewHolder.phoneTv.setText(item.getPhone());
                // Tonnage and vehicle type are joined with no separator.
                headerViewHolder.specTv.setText(item.getTonnage() + item.getCart());

                Picasso.with(getContext()).load(AppConfig.imageUrl + item.getAvatar()).into(headerViewHolder.avatar);
                headerViewHolder.startTv.setText(item.getDeparturePlaceName());
                headerViewHolder.endTv.setText(item.getDestinationName());
                // The listener reads orderDetail when tapped. ACTION_DIAL opens the dialer with
                // the number filled in and does not place the call.
                headerViewHolder.dialIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + orderDetail.getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });

                headerViewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String orderImg = "";
                        // cate "0" shows the jiehuo images, any other cate the xiehuo images.
                        // Nothing opens before the pictures arrive, or when that entry is null
                        // or its image string is empty.
                        if (picResponse == null) return;
                        if (cate.equals("0")) {
                            if (picResponse.getJiehuo() == null) return;
                            orderImg = picResponse.getJiehuo().getOrderImg();
                        } else {
                            if (picResponse.getXiehuo() == null) return;
                            orderImg = picResponse.getXiehuo().getOrderImg();
                        }
                        // The image string is a comma-separated list of paths. For "a.jpg,b.jpg"
                        // the viewer gets two URLs, each prefixed with AppConfig.imageUrl, and
                        // opens at the first with a page number shown and downloading turned off.
                        if (!TextUtils.isEmpty(orderImg)) {
                            ArrayList<String> imageUrlList = new ArrayList<>();
                            String[] split = orderImg.split(",");
                            for (int i = 0; i < split.length; i++) {
                                imageUrlList.add(AppConfig.imageUrl + split[i]);
                            }
                            PictureConfig options = new PictureConfig.Builder()
                                    .setListData(imageUrlList)
                                    .setPosition(0)
                                    .setIsShowNumber(true)
                                    .needDownload(false).build();
                            ImagePagerActivity.startActivity(getContext(), options);
                        }
                    }
                });

            } else if (holder instanceof BodyViewHolder) {
                // Subtracting 1 skips the header, so adapter position 1 shows events[0].
                OrderEvent event = events.get(position - 1);
                BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
                bodyViewHolder.timeTv.setText(event.getOptTime());
                bodyViewHolder.titleTv.setText(event.getOptContent());
            } else {
                // The footer stays blank until the detail has arrived.
                if (orderDetail == null) return;
                OrderDetail item = orderDetail;
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

                footerViewHolder.orderNoTv.setText(item.getOrderSn());
                footerViewHolder.priceTv.setText("¥" + item.getFinalPrice());
                footerViewHolder.prePriceTv.setText("¥" + item.getFrontPrice());
                footerViewHolder.linkmanTv.setText(item.getContactName());
                footerViewHolder.linkPhoneTv.setText(item.getContactTel());
            }
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_title)
            TextView titleTv;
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
            @BindView(R.id.iv_avatar)
            CircleImageView avatar;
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


    @Override
    public void response(int flag, Object data) {
        // Flags 35, 36 and 37 store their data and break to the shared refresh below. Flags 41 and
        // 48 show a toast and open another screen, returning before the refresh; 41 also closes
        // this screen and 48 keeps it. Any other flag is ignored.
        switch (flag) {
            case 41:
                ToastUtils.showToast("提交成功");
                startActivity(new Intent(getContext(), DriverReceivedActivity.class).putExtra("cate", cate).putExtra("orderId", orderId));
                finish();
                return;
            case 48:
                ToastUtils.showToast("提交成功");
                startActivity(new Intent(getContext(), PayActivity.class).putExtra("cate", cate).putExtra("orderId", orderDetail.getId()));
                return;
            case 35:
                orderDetail = (OrderDetail) data;
                status = orderDetail.getStatus();
                break;
            case 36:
                // Events are appended, not replaced, so each reply adds to the rows already shown.
                events.addAll((List<OrderEvent>) data);
                break;
            case 37:
                picResponse = (PicResponse) data;
                break;
            default:
                return;
        }
        adapter.notifyDataSetChanged();
    }
}
