/*
 * Shows one order awaiting payment as a single scrolling list and lets the user pay for it.
 * initView reads orderId and cate from the intent and asks OrderPresenter for the order detail,
 * its photos and its events; replies come back through response, which stores them in fields
 * shared with the inner Adapter and redraws the whole list. The Adapter lays out a header built
 * from the detail, one row per event, and a footer with order number, prices and contact. Header
 * and footer skip order fields until the detail arrives, so the list can draw before every reply
 * is in.
 */
package com.dx.ybb_user_android.ui.index;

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
import butterknife.OnClick;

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
import com.dx.ybb_user_android.ui.DriverReceivedActivity;
import com.dx.ybb_user_android.ui.PayActivity;
import com.dx.ybb_user_android.ui.orders.TrackActivity;
import com.dx.ybb_user_android.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PayOrderActivity extends BaseActivity<OrderPresenter> implements EntityView {
    Adapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * cate chooses which picture set the header opens and is passed on to the screens started from
     * tags 41 and 48.
     */
    String orderId;
    String cate;

    /**
     * Null until the detail reply arrives; the header, footer, pay button and tag 48 all read it.
     */
    OrderDetail orderDetail;
    PicResponse picResponse;
    /**
     * Grows by appending each events reply and is never cleared in this class.
     */
    List<OrderEvent> events = new ArrayList<>();
    /**
     * Copied from the detail on arrival; this class only stores it.
     */
    int status;

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        orderId = getIntent().getStringExtra("orderId");
        cate = getIntent().getStringExtra("cate");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Adapter();
        recyclerView.setAdapter(adapter);

        // The three requests go out together, and each reply is handled on its own in response.
        presenter.getOrderDetail(orderId);
        presenter.loadOrderPhotos(orderId);
        presenter.getOrderEvents(orderId);
    }

    @OnClick
    public void onClick(View view){
        switch (view.getId()){
            // Requires orderDetail, which is set only by reply 35; a tap before it does nothing.
            case R.id.tv_pay:
                if (orderDetail == null)
                    break;
                Intent intent = new Intent(getContext(), PayActivity.class);
                intent.putExtra("orderId", orderDetail.getId());
                intent.putExtra("orderSn", orderDetail.getOrderSn());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void response(int tag, Object data) {
        switch (tag) {
            // Each case casts data to the type its tag carries, so a tag paired with other data
            // throws ClassCastException.
            case 35:
                orderDetail = (OrderDetail)data;
                status = orderDetail.getStatus();
                adapter.notifyDataSetChanged();
                break;

            case 37:
                picResponse = (PicResponse)data;
                adapter.notifyDataSetChanged();
                break;

            case 36:
                // Appends rather than replaces, so a repeated events reply would list the events
                // twice.
                events.addAll((List<OrderEvent>) data);
                adapter.notifyDataSetChanged();
                break;

            case 41:
                ToastUtils.showToast("提交成功");
                // Moves on to DriverReceivedActivity with the same cate and orderId and closes
                // this screen, so back does not return here.
                Intent intent = new Intent(getContext(), DriverReceivedActivity.class);
                intent.putExtra("cate", cate);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
                break;

            case 48:
                ToastUtils.showToast("提交成功");
                intent = new Intent(getContext(), PayActivity.class);
                intent.putExtra("cate", cate);
                // Unlike the tv_pay button this passes cate but no orderSn, and this screen stays
                // open beneath PayActivity.
                intent.putExtra("orderId", orderDetail.getId());
                startActivity(intent);
                break;


        }
    }

    /**
     * The constants serve as view types through ordinal(); getItemViewType and onCreateViewHolder
     * both convert the same way, so they stay matched if the order changes.
     */
    public enum ItemType {
        HEADER,
        BODY,
        FOOTER
    }


    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater;

        public Adapter() {
            inflater = LayoutInflater.from(getContext());
        }


        // One header, one row per event, one footer
        @Override
        public int getItemCount() {
            return 2 + events.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Example with three events: the count is 5, position 0 is HEADER, 1 to 3 are BODY and
            // 4 (events.size() + 1) is FOOTER. With no events, position 1 is already the footer.
            ItemType itemType = ItemType.BODY;

            if (position == 0) {
                itemType = ItemType.HEADER;
            } else if (position == events.size() + 1) {
                itemType = ItemType.FOOTER;
            }
            return itemType.ordinal();
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
            // The holder class, not the view type, picks the branch; any holder that is neither
            // header nor body is handled as the footer.
            if (viewHolder instanceof HeaderViewHolder) {
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder)viewHolder;
                // The title is set before the null check, so the header shows it even before the
                // detail arrives.
                headerViewHolder.titleTv.setText("待用户付款");
                if (orderDetail == null)
                    return;

                headerViewHolder.timeTv.setText(orderDetail.getAppointTime());
                headerViewHolder.carNumberTv.setText(orderDetail.getCardNumber());
                headerViewHolder.nameTv.setText(orderDetail.getReceiveName());
                headerViewHolder.phoneTv.setText(orderDetail.getPhone());
                // Tonnage and cart are joined with + into one label.
                headerViewHolder.specTv.setText(orderDetail.getTonnage() + orderDetail.getCart());
                // The avatar path from the order is appended to AppConfig.imageUrl to form the
                // full image address.
                Picasso.with(getContext()).load(AppConfig.imageUrl + orderDetail.getAvatar()).into(headerViewHolder.avatar);
                headerViewHolder.startTv.setText(orderDetail.getDeparturePlaceName());
                headerViewHolder.endTv.setText(orderDetail.getDestinationName());
                // Listeners are replaced on every bind and read the orderDetail field when tapped,
                // so they use the newest detail.
                headerViewHolder.dialIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        Intent telIntent = new Intent(Intent.ACTION_DIAL);
                        telIntent.setData(Uri.parse("tel:" + orderDetail.getPhone()));
                        startActivity(telIntent);
                    }
                });

                headerViewHolder.trackLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), TrackActivity.class);
                        Bundle bundle = new Bundle();
                        // The detail travels as a Serializable extra under orderInfo for
                        // TrackActivity to read.
                        bundle.putSerializable("orderInfo", orderDetail);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                headerViewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String orderImg;
                        if (picResponse == null)
                            return;
                        // cate "0" selects the getJiehuo picture set, any other value the
                        // getXiehuo set.
                        if(cate.equals("0")){
                            if (picResponse.getJiehuo() == null) {
                                return;
                            }
                            orderImg = picResponse.getJiehuo().getOrderImg();
                        }else {
                            if (picResponse.getXiehuo() == null) {
                                return;
                            }
                            orderImg = picResponse.getXiehuo().getOrderImg();
                        }
                        // Returns silently when the pictures have not arrived, there is no
                        // picture set or the image string is empty.
                        if (TextUtils.isEmpty(orderImg))
                            return;

                        ArrayList<String> images = new ArrayList<>();
                        // orderImg holds comma-separated relative paths; for "a.jpg,b.jpg" the
                        // pager gets imageUrl + "a.jpg" and imageUrl + "b.jpg". split drops
                        // trailing empty pieces, so "a.jpg," yields one image.
                        String[] paths = orderImg.split(",");
                        for(int i = 0; i < paths.length; i++)
                            images.add(AppConfig.imageUrl + paths[i]);
                        // The pager opens on the first image, shows its index and offers no
                        // download.
                        PictureConfig options = new PictureConfig.Builder().setListData(images).setPosition(0).setDownloadPath("ybbuser").setIsShowNumber(true).needDownload(false).build();
                        ImagePagerActivity.startActivity(getContext(), options);
                    }
                });

            } else if (viewHolder instanceof BodyViewHolder) {
                // Position 1 is the first event, so position - 1 indexes events.
                OrderEvent orderEvent = events.get(position - 1);

                final BodyViewHolder bodyViewHolder = (BodyViewHolder)viewHolder;
                bodyViewHolder.timeTv.setText(orderEvent.getOptTime());
                bodyViewHolder.titleTv.setText(orderEvent.getOptContent());

            } else {
                // The footer stays blank until the detail arrives; storing the detail calls
                // notifyDataSetChanged, which binds it again.
                if (orderDetail == null)
                    return;

                FooterViewHolder footerViewHolder = (FooterViewHolder)viewHolder;
                footerViewHolder.orderNoTv.setText(orderDetail.getOrderSn());
                // Both prices are shown after a ¥ sign exactly as the detail returns them.
                footerViewHolder.priceTv.setText("¥" + orderDetail.getFinalPrice());
                footerViewHolder.prePriceTv.setText("¥" + orderDetail.getFrontPrice());

                footerViewHolder.linkmanTv.setText(orderDetail.getContactName());
                footerViewHolder.linkPhoneTv.setText(orderDetail.getContactTel());

            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Stays null only for a view type other than the three ordinals getItemViewType
            // returns.
            RecyclerView.ViewHolder viewHolder = null;

            if (viewType == ItemType.HEADER.ordinal()) {
                View view = inflater.inflate(R.layout.item_order_header, viewGroup, false);
                viewHolder = new HeaderViewHolder(view);
            } else if (viewType == ItemType.BODY.ordinal()) {
                View view = inflater.inflate(R.layout.item_order_body, viewGroup, false);
                viewHolder = new BodyViewHolder(view);
            } else if (viewType == ItemType.FOOTER.ordinal()) {
                View view = inflater.inflate(R.layout.item_order_footer, viewGroup, false);
                viewHolder = new FooterViewHolder(view);
            }

            return viewHolder;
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
            @BindView(R.id.iv_dial)
            ImageView dialIv;
            @BindView(R.id.layout_pic)
            LinearLayout picLayout;
            @BindView(R.id.layout_track)
            LinearLayout trackLayout;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills the annotated fields through the generated
                // HeaderViewHolder binding class.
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
                // Setting any click listener makes the footer row clickable, so taps on it are
                // taken here and do nothing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }
    }
}
