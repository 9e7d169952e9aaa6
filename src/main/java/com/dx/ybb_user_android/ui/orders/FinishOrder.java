/*
 * Shows one finished order as a single scrolling list. The list has a header with driver, vehicle,
 * route and photo access, one row per order event, and a footer with the order number, prices and
 * contacts. On start the activity reads the order id from its intent and asks the presenter for
 * the detail, the photos and the events. Each answer comes back through response, which stores it
 * in a field and refreshes the whole list. The adapter reads those shared fields at bind time, so
 * header and footer stay mostly blank until the detail arrives, and the answers may come in any
 * order.
 */
package com.dx.ybb_user_android.ui.orders;

import android.content.ClipboardManager;
import android.content.Context;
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
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.OrderDetail;
import com.dx.ybb_user_android.bean.OrderEvent;
import com.dx.ybb_user_android.bean.PicResponse;
import com.dx.ybb_user_android.presenter.OrderPresenter;
import com.dx.ybb_user_android.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FinishOrder extends BaseActivity<OrderPresenter> implements EntityView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    String orderId;
    Adapter adapter;
    OrderDetail orderDetail;
    /**
     * Event rows in display order; body row n shows events.get(n - 1).
     */
    List<OrderEvent> events = new ArrayList<>();
    /**
     * Holds the photo answer. It is read only when the picture layout is tapped and stays null
     * until that answer arrives.
     */
    PicResponse picResponse;
    int status;

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    /**
     * Relies on recyclerView already being bound. The adapter is attached before the three
     * requests start, because response calls notifyDataSetChanged on it. The id read from the
     * "orderId" intent extra is passed to all three requests.
     */
    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("orderId");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);
        presenter.getOrderDetail(orderId);
        presenter.loadOrderPhotos(orderId);
        presenter.getOrderEvents(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_finish;
    }

    /**
     * Dispatches on the task id: 35 is cast to OrderDetail, 36 to a list of OrderEvent and 37 to
     * PicResponse. A null response or an unknown id returns before the refresh, so the list is
     * redrawn only after a stored answer. The casts are unchecked, so a response of another type
     * for one of these ids throws ClassCastException.
     */
    @Override
    public void response(int taskId, Object response) {
        if (response == null) {
            return;
        }
        switch (taskId) {
            case 35:
                orderDetail = (OrderDetail) response;
                status = orderDetail.getStatus();
                break;
            case 36:
                List<OrderEvent> items = (List<OrderEvent>) response;
                // Appends rather than replaces, so a repeated answer adds its events a second
                // time.
                events.addAll(items);
                break;
            case 37:
                picResponse = (PicResponse) response;
                break;
            default:
                return;
        }
        // One full refresh rebinds the header, every event row and the footer with whatever has
        // arrived so far.
        adapter.notifyDataSetChanged();
    }

    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;

        /**
         * The inflater comes from the activity context and is reused for every row created.
         */
        public Adapter() {
            inflater = LayoutInflater.from(getContext());
        }

        /**
         * Example with 3 events: position 0 is HEADER, positions 1 to 3 are BODY, and position 4
         * (events.size() + 1) is FOOTER. With no events the footer sits at position 1. The enum
         * ordinal is returned to match the ordinal checks in onCreateViewHolder.
         */
        @Override
        public int getItemViewType(int position) {
            ViewType viewType = null;
            if (position == 0) {
                viewType = ViewType.HEADER;
            } else if (position == events.size() + 1) {
                viewType = ViewType.FOOTER;
            } else {
                viewType = ViewType.BODY;
            }
            return viewType.ordinal();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
                // The title is set before the null check, so it shows even while the detail is
                // still loading.
                viewHolder.titleTv.setText("已完成");
                if (orderDetail == null) {
                    return;
                }
                viewHolder.timeTv.setText(orderDetail.getAppointTime());
                viewHolder.carNumberTv.setText(orderDetail.getCardNumber());
                viewHolder.nameTv.setText(orderDetail.getReceiveName());
                viewHolder.phoneTv.setText(orderDetail.getPhone());
                viewHolder.specTv.setText(orderDetail.getTonnage() + orderDetail.getCart());
                // The avatar path from the detail is appended to AppConfig.imageUrl to form the
                // full URL loaded into the round image.
                Picasso.with(getContext())
                        .load(AppConfig.imageUrl + orderDetail.getAvatar())
                        .into(viewHolder.avatar);
                viewHolder.startTv.setText(orderDetail.getDeparturePlaceName());
                viewHolder.endTv.setText(orderDetail.getDestinationName());
                viewHolder.dialIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 使用隐式意图，打开拨号界面
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // orderDetail is read when the icon is tapped, so the number is the one
                        // current at that moment. ACTION_DIAL opens the dialler with the number
                        // filled in but does not place the call.
                        intent.setData(Uri.parse("tel:" + orderDetail.getPhone()));
                        startActivity(intent);
                    }
                });
                // The track entry is hidden whenever the detail is bound.
                viewHolder.trackLayout.setVisibility(View.GONE);
                // 查看图片
                viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping before the photo answer arrives, or when it has no getXiehuo
                        // part, does nothing.
                        if (picResponse == null || picResponse.getXiehuo() == null) {
                            return;
                        }
                        String images = picResponse.getXiehuo().getOrderImg();
                        if (!TextUtils.isEmpty(images)) {
                            ArrayList<String> imageUrls = new ArrayList<>();
                            // The field holds comma-separated paths: "a.jpg,b.jpg" becomes two
                            // URLs, each prefixed with AppConfig.imageUrl. String.split drops
                            // trailing empty pieces, so a trailing comma adds no entry.
                            String[] imageArrays = images.split(",");
                            for (int i = 0; i < imageArrays.length; i++) {
                                imageUrls.add(AppConfig.imageUrl + imageArrays[i]);
                            }
                            // The viewer opens at the first image, shows an image counter and
                            // offers no download.
                            PictureConfig viewerOptions = new PictureConfig.Builder()
                                    .setListData(imageUrls)
                                    .setPosition(0)
                                    .setIsShowNumber(true)
                                    .needDownload(false)
                                    .build();
                            ImagePagerActivity.startActivity(getContext(), viewerOptions);
                        }
                    }
                });
            } else if (holder instanceof BodyViewHolder) {
                // The header takes position 0, so body positions start at 1 and events are read at
                // position - 1.
                OrderEvent event = events.get(position - 1);
                BodyViewHolder viewHolder = (BodyViewHolder) holder;
                viewHolder.timeTv.setText(event.getOptTime());
                viewHolder.titleTv.setText(event.getOptContent());
            } else {
                // The footer stays empty until the detail arrives; the refresh in response binds
                // it then.
                if (orderDetail == null) {
                    return;
                }
                FooterViewHolder viewHolder = (FooterViewHolder) holder;
                viewHolder.orderNoTv.setText(orderDetail.getOrderSn());
                // Both prices are shown with the yuan sign in front.
                viewHolder.priceTv.setText("¥" + orderDetail.getFinalPrice());
                viewHolder.prePriceTv.setText("¥" + orderDetail.getFrontPrice());
                viewHolder.linkmanTv.setText(orderDetail.getContactName());
                viewHolder.linkPhoneTv.setText(orderDetail.getContactTel());
                // A missing receiving contact name or phone shows a placeholder text. Only null
                // triggers it; an empty string is shown as is.
                viewHolder.linkManReceiveTv.setText(orderDetail.getContactNameEnd() == null ? "暂无" : orderDetail.getContactNameEnd());
                viewHolder.linkPhoneReceiveTv.setText(orderDetail.getContactTelEnd() == null ? "暂无" : orderDetail.getContactTelEnd());
                viewHolder.copyIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 获取剪贴板管理器
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the order number as plain text and confirms with a toast.
                        clipboard.setText(orderDetail.getOrderSn());
                        ToastUtils.showToast("已经复制到粘贴板");
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than these three ordinals yields null; getItemViewType produces
            // only these three.
            if (viewType == ViewType.HEADER.ordinal()) {
                return new HeaderViewHolder(inflater.inflate(R.layout.item_order_header, parent, false));
            } else if (viewType == ViewType.BODY.ordinal()) {
                return new BodyViewHolder(inflater.inflate(R.layout.item_order_body, parent, false));
            } else if (viewType == ViewType.FOOTER.ordinal()) {
                return new FooterViewHolder(inflater.inflate(R.layout.item_order_footer, parent, false));
            }
            return null;
        }

        // 头部和底部各占一项
        @Override
        public int getItemCount() {
            // Example: 3 events give 5 rows, and even with no events the header and footer give 2.
            return events.size() + 2;
        }

        /**
         * Header row views, filled from the row view by ButterKnife.bind in the constructor.
         */
        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_title)
            TextView titleTv;// 标题
            @BindView(R.id.iv_avatar)
            CircleImageView avatar;
            @BindView(R.id.tv_carnumber)
            TextView carNumberTv;
            @BindView(R.id.tv_name)
            TextView nameTv;
            @BindView(R.id.tv_spec)
            TextView specTv;// 规格
            @BindView(R.id.tv_time)
            TextView timeTv;// 订单时间
            @BindView(R.id.tv_phone_driver)
            TextView phoneTv;// 司机电话
            @BindView(R.id.tv_start)
            TextView startTv;// 出发
            @BindView(R.id.tv_end)
            TextView endTv;// 收货
            @BindView(R.id.iv_dial)
            ImageView dialIv;
            @BindView(R.id.layout_pic)
            LinearLayout picLayout;// 查看上传图片
            @BindView(R.id.layout_track)
            LinearLayout trackLayout;// 查看运输轨迹

            public HeaderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Timeline row with the event time and text. Its ids match two header ids, but they are
         * looked up in this row's own view.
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
         * Summary row holding the order number, both prices, both contact pairs and the copy icon,
         * filled by ButterKnife.bind from the row view.
         */
        public class FooterViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_orderno)
            TextView orderNoTv;// 订单编号
            @BindView(R.id.tv_price)
            TextView priceTv;// 尾款
            @BindView(R.id.tv_preprice)
            TextView prePriceTv;// 用户支付 定金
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
     * Only the ordinals serve as RecyclerView view types. getItemViewType and onCreateViewHolder
     * both compare ordinals, so reordering the constants keeps them consistent within this
     * adapter.
     */
    public enum ViewType {
        HEADER, BODY, FOOTER
    }
}
