/*
 * Rebuilds a freight order from an earlier one and submits it as a new order. initView copies the
 * passed order's vehicle, addresses and contacts into the screen and asks the presenter for
 * distance and price. response then shows that result or, after submission, opens the next screen
 * by payment type. onClick drives three actions: a remark screen whose text returns through
 * onActivityResult, a date and hour dialog with three wheels that fills the appointment fields,
 * and validation plus submission. The dialog listeners and the submit step share state through the
 * selectedDate, startTime, endTime, hours and appoint fields.
 */
package com.dx.ybb_user_android.ui.index;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.AddressInfo;
import com.dx.ybb_user_android.bean.CarType;
import com.dx.ybb_user_android.bean.DistanceAndPrice;
import com.dx.ybb_user_android.bean.OrderRecord;
import com.dx.ybb_user_android.bean.OrderResponse;
import com.dx.ybb_user_android.presenter.OrderPresenter;
import com.dx.ybb_user_android.ui.DepositActivity;
import com.dx.ybb_user_android.ui.DispatchActivity;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;
import com.dx.ybb_user_android.utils.TimeUtil;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.dx.ybb_user_android.widget.AreaDialog;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReOrderActivity extends BaseActivity<OrderPresenter> implements EntityView {
    @BindView(R.id.iv_car)
    ImageView carIv;
    @BindView(R.id.tv_car)
    TextView carTv;
    @BindView(R.id.tv_distance)
    TextView distanceTv;
    @BindView(R.id.tv_end)
    TextView endTv;
    @BindView(R.id.et_linkman)
    EditText linkmanEt;
    @BindView(R.id.et_linkman_load)
    EditText loadLinkmanEt;
    @BindView(R.id.et_linkphone_load)
    EditText loadLinkPhoneEt;
    @BindView(R.id.et_linkphone)
    EditText linkphoneEt;
    @BindView(R.id.et_price)
    EditText priceEt;
    @BindView(R.id.tv_remark)
    TextView remarkTv;
    @BindView(R.id.tv_price_s)
    TextView sPriceTv;
    @BindView(R.id.tv_start)
    TextView startTv;
    @BindView(R.id.tl_1)
    SegmentTabLayout tabLayout;
    @BindView(R.id.tv_time)
    TextView timeTv;

    /**
     * selectedDate, startTime and endTime follow the dialog wheels as they move, so they keep the
     * last positions even when the dialog is cancelled; they reach timeTv only when the user
     * confirms.
     */
    String selectedDate;
    String startTime;
    String endTime;
    String appointTime;
    String appointEndTime;
    ArrayWheelAdapter hoursAdapter;
    // 支付方式
    private String[] payTypes = {"定金", "货到付款"};
    /**
     * Tab position plus one, as a string: the first tab gives "1" and the second gives "2".
     * response sends "1" to the deposit screen and anything else to the dispatch screen.
     */
    String payType = "1";
    /**
     * Hour labels shared by both hour wheels. The wheel listeners index into this field and the
     * confirm check searches it by value, so it must always be the list the wheels currently show.
     */
    List<String> hours = new ArrayList<>();
    AreaDialog timeDialog;
    CarType carType = new CarType();
    AddressInfo startAddress = new AddressInfo(), endAddress = new AddressInfo();
    /**
     * Source order read from the "orderInfo" extra; only initView uses it.
     */
    OrderRecord.Order order;

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm;
    }

    @Override
    public void initView() {
        // The extra must be present, because every following line reads from order.
        order = (OrderRecord.Order) getIntent().getSerializableExtra("orderInfo");
        this.carType.setName(order.getCardName());
        this.carType.setId(order.getCartTypeId());
        this.carType.setCardImg(order.getCartImg());
        this.carType.setTonnage(order.getTonnage());
        carTv.setText(this.carType.getName());
        Picasso.with(getContext()).load(this.carType.getCardImg())
                .into(carIv);
        this.startAddress.setRegion(order.getStartRegion());
        // Longitude comes from the order's X field and latitude from its Y field; the submit map
        // writes them back under the same X and Y keys.
        this.startAddress.setLng(order.getLngStartX());
        this.startAddress.setLat(order.getLngStartY());
        this.startAddress.setAddressInfo(order.getDeparturePlace());
        this.startAddress.setAddress(order.getDeparturePlaceName());

        this.endAddress.setRegion(order.getDestRegion());
        this.endAddress.setLng(order.getLngEndX());
        this.endAddress.setLat(order.getLngEndY());
        this.endAddress.setAddressInfo(order.getDestination());
        this.endAddress.setAddress(order.getDestinationName());

        remarkTv.setText(order.getOrderRemark());
        loadLinkmanEt.setText(order.getContactName());
        loadLinkPhoneEt.setText(order.getContactTel());
        linkmanEt.setText(order.getContactNameEnd());
        linkphoneEt.setText(order.getContactTelEnd());

        if (startAddress != null) {
            startTv.setText(startAddress.getAddress());
        }
        if (endAddress != null) {
            endTv.setText(endAddress.getAddress());
        }
        tabLayout.setTabData(payTypes);
        // Set to position 0 plus one, to match the first tab.
        payType = "1";
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 1 becomes "2". Reselecting writes the same value, so payType depends only on
                // the tab's position.
                payType = position + 1 + "";
            }

            @Override
            public void onTabReselect(int position) {
                payType = position + 1 + "";
            }
        });
        // Uses the coordinates and vehicle id copied above, so this call must come after that
        // setup; the reply is handled in response.
        presenter.loadDistanceAndPrice(startAddress.getLng(), startAddress.getLat(),
                endAddress.getLng(), endAddress.getLat(), carType.getId());
    }

    //今天及之后两天的日期
    private List<String> buildDateList() {
        // Index 0 is today, which is why the date wheel listener treats index 0 as today. Each
        // call recomputes the dates through TimeUtil.
        List<String> date = new ArrayList<>();
        date.add(TimeUtil.beforeAfterDate(0));
        date.add(TimeUtil.beforeAfterDate(1));
        date.add(TimeUtil.beforeAfterDate(2));
        return date;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, because the only screen this class starts for a result is
        // RemarkActivity (request 10081). A cancelled remark screen leaves the current text
        // unchanged.
        if (resultCode == RESULT_OK) {
            String remark = data.getStringExtra("remark");
            remarkTv.setText(remark);
        }
    }

    @OnClick({R.id.tv_time, R.id.tv_remark, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_remark: {
                Intent intent = new Intent(this, RemarkActivity.class);
                startActivityForResult(intent, 10081);
            }
            break;
            case R.id.tv_time: {
                // A new dialog with new listeners is built on every tap, so earlier wheel picks in
                // the fields are overwritten by the defaults set below.
                timeDialog = new AreaDialog(this);

                timeDialog.setContentView(R.layout.layout_time_confirm);
                timeDialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeDialog.dismiss();
                    }
                });
                timeDialog.findViewById(R.id.iv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These are positions in the current hours list, and equal positions also
                        // fail. For example, start at index 3 and end at index 3 is rejected,
                        // while start at 2 and end at 5 passes. Both picks begin at hours.get(0),
                        // so confirming without moving an hour wheel is rejected.
                        int start = hours.indexOf(startTime);
                        int end = hours.indexOf(endTime);
                        if (start >= end) {
                            ToastUtils.showToast("结束时间不能早于开始时间");
                            return;
                        }
                        timeDialog.dismiss();
                        timeTv.setText(selectedDate + " " + startTime + "-" + endTime);
                        // Only a confirmed pick sets the "date hour:00" strings the submit map sends.
                        appointTime = selectedDate + " " + startTime + ":00";
                        appointEndTime = selectedDate + " " + endTime + ":00";
                    }
                });
                final WheelView wheelDate = timeDialog.findViewById(R.id.wheelview1);
                wheelDate.setCyclic(false);

                final WheelView wheelView2 = timeDialog.findViewById(R.id.wheelview2);
                wheelView2.setCyclic(false);

                final WheelView wheelView3 = timeDialog.findViewById(R.id.wheelview3);
                wheelView3.setCyclic(false);

                wheelDate.setAdapter(new ArrayWheelAdapter(buildDateList()));
                // Matches the date wheel's first entry; the listener below replaces it when the
                // wheel moves.
                selectedDate = buildDateList().get(0);
                wheelDate.setOnItemSelectedListener(new OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(int index) {
                        selectedDate = buildDateList().get(index);
                        Boolean today = false;
                        // hoursArray receives true only for index 0 and false for the two later
                        // days.
                        if (index == 0) {
                            today = true;
                        }
                        // Replacing the list and adapter resets both hour picks to its first
                        // entry, so changing the date discards the chosen hours. The re-registered
                        // listeners read the hours field, so they index into the new list.
                        hours = TimeUtil.hoursArray(today);
                        hoursAdapter = new ArrayWheelAdapter(hours);

                        startTime = hours.get(0);
                        wheelView2.setAdapter(hoursAdapter);
                        wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                startTime = hours.get(index);
                            }
                        });
                        wheelView3.setAdapter(hoursAdapter);
                        endTime = hours.get(0);
                        wheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                endTime = hours.get(index);
                            }
                        });
                    }
                });

                // Initial hour list uses true because the date wheel starts at index 0. The list
                // needs at least one entry, since get(0) is read straight away.
                hours = TimeUtil.hoursArray(true);
                hoursAdapter = new ArrayWheelAdapter(hours);


                startTime = hours.get(0);
                wheelView2.setAdapter(hoursAdapter);
                wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        startTime = hours.get(index);
                    }
                });
                wheelView3.setAdapter(hoursAdapter);
                endTime = hours.get(0);
                wheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        endTime = hours.get(index);
                    }
                });
                timeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                timeDialog.show();
            }
            break;
            case R.id.tv_next: {
                // Fields are checked in this order, and the first empty one shows its toast and
                // stops: price, then the loading contact's name and phone, then the other
                // contact's name and phone.
                String price = priceEt.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showToast("请输入您的价格");
                    return;
                }
                if (TextUtils.isEmpty(loadLinkmanEt.getText().toString())) {
                    ToastUtils.showToast("请输入接货联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(loadLinkPhoneEt.getText().toString())) {
                    ToastUtils.showToast("请输入接货联系电话");
                    return;
                }
                if (TextUtils.isEmpty(linkmanEt.getText().toString())) {
                    ToastUtils.showToast("请输入联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(linkphoneEt.getText().toString())) {
                    ToastUtils.showToast("请输入联系人电话");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // An empty string is sent if no user id is stored.
                map.put("customerId", SharedPreferenceUtil.getString(getContext(), "userId", ""));
                map.put("contactTelEnd", linkphoneEt.getText().toString());
                map.put("contactNameEnd", linkmanEt.getText().toString());
                map.put("departurePlace", startAddress.getAddressInfo());
                map.put("destination", endAddress.getAddressInfo());
                map.put("lngStartX", startAddress.getLng());
                map.put("lngStartY", startAddress.getLat());
                map.put("lngEndX", endAddress.getLng());
                map.put("lngEndY", endAddress.getLat());
                map.put("initialPrice", price);
                map.put("orderRemark", remarkTv.getText().toString());
                map.put("contactName", loadLinkmanEt.getText().toString());
                map.put("contactTel", loadLinkPhoneEt.getText().toString());
                // Both are null if no time was confirmed in the dialog.
                map.put("appointTime", appointTime);
                map.put("appointEndTime", appointEndTime);
                map.put("destinationName", endAddress.getAddress());
                map.put("departurePlaceName", startAddress.getAddress());
                // The vehicle id comes from the original order; this screen offers no new vehicle
                // choice.
                map.put("cardTypeId", carType.getId());
                map.put("createWhere", 2);
                map.put("startRegion", startAddress.getRegion());
                map.put("destRegion", endAddress.getRegion());
                // response reads the same field to choose the next screen, so switching tabs after
                // submitting changes that choice.
                map.put("payType", payType);
                presenter.submitOrder(map);
            }
            break;
        }
    }

    @Override
    public void response(int what, Object obj) {
        // The casts show the payload for each code: 5 carries a DistanceAndPrice and 6 carries an
        // OrderResponse.
        switch (what) {
            case 5: {
                DistanceAndPrice distanceAndPrice = (DistanceAndPrice) obj;
                // The distance is shown with a "km" suffix; for example, 12.5 becomes "12.5km".
                distanceTv.setText(distanceAndPrice.getDistance() + "km");
                sPriceTv.setText(distanceAndPrice.getPrice());
            }
            break;
            case 6: {
                OrderResponse orderInfo = (OrderResponse) obj;
                Intent intent;
                Bundle bundle = null;
                // The deposit path also passes carInfo, which joins tonnage and name with no
                // separator; the other path passes only the order.
                if (payType.equals("1")) {
                    intent = new Intent(getContext(), DepositActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("orderInfo", orderInfo);
                    bundle.putString("carInfo", carType.getTonnage() + carType.getName());
                } else {
                    intent = new Intent(this, DispatchActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("orderInfo", orderInfo);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
        }
    }
}
