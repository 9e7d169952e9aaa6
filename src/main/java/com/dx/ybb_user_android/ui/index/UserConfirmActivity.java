/*
 * Shows one order for the user to confirm, then submits the confirmation. initView reads the order
 * id and the "cate" extra from the intent and starts three presenter requests. Their results come
 * back through response, which stores the order detail, the photo data and the event list in
 * fields and then refreshes one RecyclerView. That list draws a header with order and vehicle
 * data, one row for each event, and a footer with prices and contacts. The ensure button opens a
 * dialog; confirming sends a new status chosen by category, and on success the screen opens the
 * next activity and closes.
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
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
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
import com.dx.ybb_user_android.ui.orders.TrackActivity;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.hb.dialog.myDialog.MyAlertDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserConfirmActivity extends BaseActivity<OrderPresenter> implements EntityView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Comes from the "orderId" extra. It is sent with every presenter call and passed on to the
     * next screen.
     */
    String orderId;
    /**
     * Null until a type 35 result arrives. While it is null, the header and footer skip all order
     * data.
     */
    OrderDetail orderDetail;
    /**
     * Holds the "cate" extra. "0" picks status "4", the getJiehuo photo set and
     * DriverReceivedActivity. Any other value picks status "5", the getXiehuo set and
     * PayOrderActivity.
     */
    String category;
    Adapter adapter;
    /**
     * Backs the body rows. It starts empty, so at first the list shows only the header and the
     * footer.
     */
    List<OrderEvent> events=new ArrayList<>();
    /**
     * Stays null until a type 37 result arrives. Until then, tapping the photo layout does
     * nothing.
     */
    PicResponse picResponse;
    /**
     * Copied from the order detail. It stays 0 until the detail arrives, so the header title keeps
     * its layout text until then.
     */
    int status;
    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        orderId=getIntent().getStringExtra("orderId");
        category=getIntent().getStringExtra("cate");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new Adapter();
        recyclerView.setAdapter(adapter);
        // response handles each result on its own and refreshes the whole list. No case depends on
        // another result having arrived first, so the screen fills in piece by piece.
        presenter.getOrderDetail(orderId);
        presenter.loadOrderPhotos(orderId);
        presenter.getOrderEvents(orderId);
    }

    @OnClick({R.id.tv_ensure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ensure:
                showConfirmDialog();
                break;
        }
    }
    /**
     * 确认提示框
     **/
    private void showConfirmDialog() {
        MyAlertDialog dialog = new MyAlertDialog(getContext());
        dialog.builder().setTitle("提示").setMsg("请打开订单详情查看图片，确认车辆信息，同意确认请点击确定。").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category "0" sends status "4"; every other category sends "5".
                if(category.equals("0")){
                    presenter.updateOrderStatus(orderId, "4");
                }else{
                    presenter.updateOrderStatus(orderId, "5");
                }
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm_user;
    }

    @Override
    public void response(int type, Object result) {
        switch (type) {
            // After the status update, the screen posts "refreshOrderList" on the default EventBus
            // so that any subscriber can reload, then hands over to the next screen.
            case 72:
                ToastUtils.showToast("提交成功");
                EventBus.getDefault().post(MessageWrap.getInstance("refreshOrderList"));
                Intent intent;
                // Both screens get this screen's orderId, so the order detail need not have
                // arrived. Both get "cate" and "orderId" extras.
                if(category.equals("0")){
                    intent = new Intent(getContext(), DriverReceivedActivity.class);
                }else{
                    ToastUtils.showToast("提交成功");
                    intent = new Intent(getContext(), PayOrderActivity.class);
                }
                intent.putExtra("cate",category);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                // Finishing here takes this activity off the back stack, so pressing back on the
                // next screen does not return to the confirmation screen.
                finish();
                break;
            case 35:
                // status is copied before the refresh, so the header's title check sees the new
                // value.
                orderDetail= (OrderDetail) result;
                status=orderDetail.getStatus();
                adapter.notifyDataSetChanged();
                break;
            case 37:
                // Only stored here. Nothing on screen shows it; the photo tap reads it when the
                // user taps.
                picResponse= (PicResponse) result;
                adapter.notifyDataSetChanged();
                break;
            case 36:
                //获取事件
                // Rows are appended, not replaced, so each further result adds rows after the
                // existing ones.
                events.addAll((List<OrderEvent>) result);
                adapter.notifyDataSetChanged();
                break;


        }

    }
    /**
     * The view type numbers are the ordinals: HEADER 0, BODY 1, FOOTER 2. getItemViewType and
     * onCreateViewHolder both use ordinal(), so they stay in step if the order of the constants
     * changes.
     */
    public enum  ItemType{
        HEADER,
        BODY,
        FOOTER;
    }
    /**
     * Lays out one header at position 0, one row for each event at positions 1 to n, and one
     * footer at position n + 1.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private LayoutInflater inflater;
        public Adapter(){
            inflater=LayoutInflater.from(getContext());
        }
        @Override
        public int getItemViewType(int position) {
            ItemType type;
            // For example, with 3 events the count is 5: position 0 is the header, positions 1 to
            // 3 are events 0 to 2, and position 4 is the footer.
            if(position==0){
                type=ItemType.HEADER;
            }else if(position==events.size()+1){
                type=ItemType.FOOTER;
            }else{
                type=ItemType.BODY;
            }
            return type.ordinal();
        }

        @Override
        public int getItemCount() {
            // The two extra slots are the header and the footer, so the count is 2 even when there
            // are no events.
            return events.size()+2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ItemType.HEADER.ordinal()) {
                View itemView = inflater.inflate(R.layout.item_order_header,parent,false);
                return new HeaderViewHolder(itemView);
            } else if (viewType == ItemType.BODY.ordinal()) {
                View itemView = inflater.inflate(R.layout.item_order_body,parent,false);
                return new BodyViewHolder(itemView);
            } else if (viewType == ItemType.FOOTER.ordinal()) {
                View itemView = inflater.inflate(R.layout.item_order_footer,parent,false);
                return new FooterViewHolder(itemView);
            }
            // getItemViewType returns only the three ordinals checked above.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The branch is chosen by holder class; any holder that is neither header nor body is
            // treated as the footer.
            if(holder instanceof HeaderViewHolder){
                // This check runs before the null check, so while status is still 0 the title
                // keeps the layout's text.
                if(status==3||status==10){
                    ((HeaderViewHolder) holder).titleTv.setText("待用户确认");
                }
                // The header is bound again when the detail arrives, because response calls
                // notifyDataSetChanged.
                if(orderDetail==null){
                    return;
                }
                ((HeaderViewHolder)holder).timeTv.setText(orderDetail.getAppointTime());
                ((HeaderViewHolder)holder).carNumberTv.setText(orderDetail.getCardNumber());
                ((HeaderViewHolder)holder).nameTv.setText(orderDetail.getReceiveName());
                ((HeaderViewHolder)holder).phoneTv.setText(orderDetail.getPhone());
                ((HeaderViewHolder)holder).specTv.setText(orderDetail.getTonnage()+orderDetail.getCart());
                // The avatar URL is AppConfig.imageUrl followed by the path stored in the order.
                Picasso.with(getContext()).load(AppConfig.imageUrl+orderDetail.getAvatar()).into(((HeaderViewHolder)holder).avatar);
                ((HeaderViewHolder)holder).startTv.setText(orderDetail.getDeparturePlaceName());
                ((HeaderViewHolder)holder).endTv.setText(orderDetail.getDestinationName());
                ((HeaderViewHolder)holder).dialIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The number is read from orderDetail when tapped, not when bound, so it
                        // reflects the latest detail.
                        Uri data = Uri.parse("tel:" + orderDetail.getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                ((HeaderViewHolder)holder).trackLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(getContext(), TrackActivity.class);
                        Bundle bundle =new Bundle();
                        // The whole order detail goes to TrackActivity as a Serializable under
                        // "orderInfo".
                        bundle.putSerializable("orderInfo",orderDetail);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                ((HeaderViewHolder)holder).picLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the photos have not loaded yet, the tap does nothing.
                        if(picResponse==null){
                            return;
                        }
                        String orderImg="";
                        // Category "0" uses the getJiehuo set and any other category uses
                        // getXiehuo. If the chosen set is null, the tap ends.
                        if(category.equals("0")){
                            if(picResponse.getJiehuo()==null){
                                return;
                            }
                            orderImg=picResponse.getJiehuo().getOrderImg();
                        }else{
                            if(picResponse.getXiehuo()==null){
                                return;
                            }
                            orderImg=picResponse.getXiehuo().getOrderImg();
                        }
                        // An empty or null image string opens no viewer.
                        if(!TextUtils.isEmpty(orderImg)){
                            ArrayList<String> imgs=new ArrayList<>();
                            // The string is a comma-separated list. For example, "a.jpg,b.jpg"
                            // gives two entries, each with AppConfig.imageUrl in front. The viewer
                            // starts at the first image, shows the count and offers no download.
                            String[] orderImgs = orderImg.split(",");
                            for(int i=0;i<orderImgs.length;i++){
                                imgs.add(AppConfig.imageUrl+orderImgs[i]);
                            }
                            PictureConfig options = new PictureConfig.Builder()
                                    .setListData(imgs)
                                    .setPosition(0)
                                    .setIsShowNumber(true)
                                    .needDownload(false)
                                    .build();
                            ImagePagerActivity.startActivity(getContext(), options);
                        }
                    }
                });
            }else if(holder instanceof BodyViewHolder){
                // Subtracting 1 skips the header row, so position 1 shows events.get(0).
                OrderEvent event=events.get(position-1);
                ((BodyViewHolder)holder).timeTv.setText(event.getOptTime());
                ((BodyViewHolder)holder).titleTv.setText(event.getOptContent());
            }else{
                // Until the detail arrives, the footer keeps its layout text. After that, prices
                // get a "¥" prefix. A null receiving contact name or phone shows "暂无"; an empty
                // string is shown as it is.
                if(orderDetail==null){
                    return;
                }
                ((FooterViewHolder)holder).orderNoTv.setText(orderDetail.getOrderSn());
                ((FooterViewHolder)holder).priceTv.setText("¥"+orderDetail.getFinalPrice());
                ((FooterViewHolder)holder).prePriceTv.setText("¥"+orderDetail.getFrontPrice());
                ((FooterViewHolder)holder).linkmanTv.setText(orderDetail.getContactName());
                ((FooterViewHolder)holder).linkPhoneTv.setText(orderDetail.getContactTel());
                ((FooterViewHolder)holder).linkManReceiveTv.setText(orderDetail.getContactNameEnd()==null?"暂无":orderDetail.getContactNameEnd());
                ((FooterViewHolder)holder).linkPhoneReceiveTv.setText(orderDetail.getContactTelEnd()!=null?orderDetail.getContactTelEnd():"暂无");
                ((FooterViewHolder)holder).copyIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 获取系统剪贴板
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

                        // The order number is read when the icon is tapped.
                        String clipDataText =  orderDetail.getOrderSn();

                        // 把订单号复制到剪贴板
                        clipboard.setText(clipDataText);
                        // The toast appears after the order number has been put on the clipboard.
                        ToastUtils.showToast("已经复制到粘贴板");
                    }
                });
            }
        }

        /**
         * Its fields stay null until ButterKnife.bind in the constructor fills them.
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
                // Binding must happen here, in the constructor, because onBindViewHolder uses
                // these fields straight away.
                ButterKnife.bind(this, itemView);
            }

        }
        /**
         * Holds the time and title text of one event row.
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
         * Holds the footer views; the copy icon's listener is set at bind time, not here.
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
            @BindView(R.id.iv_copy)
            ImageView copyIv;
            @BindView(R.id.tv_linkman_receive)
            TextView linkManReceiveTv;
            @BindView(R.id.tv_linkphone_receive)
            TextView linkPhoneReceiveTv;

            public FooterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The empty listener makes the whole footer row clickable without any action.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }
    }
}
