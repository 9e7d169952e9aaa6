/*
 * Collects a freight order (pickup and drop-off addresses, vehicle type, an appointment window, a
 * price, a remark and two contact pairs) and submits it through the OrderPresenter. initView reads
 * the addresses and car type from the launching intent, prefills contacts saved after an earlier
 * successful order, and requests a distance and reference price. The presenter answers through
 * response, with type 5 for that quote and type 6 for the created order. The time dialog writes
 * the shared fields selectedDate, hours, startTime and endTime, and only its OK button turns them
 * into appointTime and appointEndTime, which the submit click requires. After type 6 the contacts
 * are stored and the user moves to DepositActivity or DispatchActivity depending on payType.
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

import com.contrarywind.view.WheelView;
import com.dx.ybb_user_android.R;
import com.dx.ybb_user_android.base.BaseActivity;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.AddressInfo;
import com.dx.ybb_user_android.bean.CarType;
import com.dx.ybb_user_android.bean.DistanceAndPrice;
import com.dx.ybb_user_android.bean.OrderResponse;
import com.dx.ybb_user_android.presenter.OrderPresenter;
import com.dx.ybb_user_android.ui.DepositActivity;
import com.dx.ybb_user_android.ui.DispatchActivity;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;
import com.dx.ybb_user_android.utils.TimeUtil;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.dx.ybb_user_android.widget.AreaDialog;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 确认下单
 */
public class ConfirmActivity extends BaseActivity<OrderPresenter> implements EntityView {

    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_car)
    TextView carTv;
    @BindView(R.id.iv_car)
    ImageView carIv;
    @BindView(R.id.tv_start)
    TextView startTv;
    @BindView(R.id.tv_end)
    TextView endTv;
    @BindView(R.id.tv_price_s)
    TextView sPriceTv;
    @BindView(R.id.tv_distance)
    TextView distanceTv;
    @BindView(R.id.et_price)
    EditText priceEt;
    @BindView(R.id.tv_remark)
    TextView remarkTv;
    @BindView(R.id.et_linkman)
    EditText linkmanEt;
    @BindView(R.id.et_linkman_load)
    EditText loadLinkmanEt;
    @BindView(R.id.et_linkphone_load)
    EditText loadLinkPhoneEt;
    @BindView(R.id.et_linkphone)
    EditText linkphoneEt;

    /**
     * Recreated on every tv_time click; kept as a field so the dialog's own button listeners can
     * dismiss it.
     */
    AreaDialog timeDialog;

    /**
     * startTime and endTime hold the current hour-wheel picks as entries of hours, and
     * selectedDate the current date entry. appointTime and appointEndTime stay null until the
     * dialog's OK is pressed, and the submit click refuses to proceed while either is empty.
     */
    String startTime,endTime,selectedDate,appointTime,appointEndTime;
    AddressInfo startAddress,endAddress;

    /**
     * Tab index i maps to payType i+1, so the first tab is "1" and the second "2"; response type 6
     * branches on "1".
     */
    private String[] payTypes = {"定金", "货到付款"};
    @BindView(R.id.tl_1)
    SegmentTabLayout tabLayout;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        // The views are filled only for extras that are present, but the quote request at the end
        // of this method reads all three objects, so the launching intent must supply
        // startAddress, endAddress and carType.
        startAddress = (AddressInfo) getIntent().getSerializableExtra("startAddress");
        endAddress = (AddressInfo) getIntent().getSerializableExtra("endAddress");
        carType = (CarType) getIntent().getSerializableExtra("carType");
        if(carType!=null){
            carTv.setText(carType.getName());
            Picasso.with(getContext()).load(carType.getCardImg()).into(carIv);
        }
        if(startAddress!=null){
            startTv.setText(startAddress.getAddress());
        }
        if(endAddress!=null){
            endTv.setText(endAddress.getAddress());
        }
        // Prefill is keyed on the pickup contact name alone: if it is empty, none of the four
        // fields is filled even when the other keys hold values. All four keys are written
        // together in response type 6.
        String userLinkName = SharedPreferenceUtil.getString(getContext(),"user_linkman","");
        if(userLinkName.length()>0){
            loadLinkmanEt.setText(userLinkName);
            loadLinkPhoneEt.setText(SharedPreferenceUtil.getString(getContext(),"user_linkphone",""));
            linkmanEt.setText(SharedPreferenceUtil.getString(getContext(),"user_linkman_end",""));
            linkphoneEt.setText(SharedPreferenceUtil.getString(getContext(),"user_linkphone_end",""));
        }
        tabLayout.setTabData(payTypes);
        // Matches the first tab before any selection event arrives, so an untouched tab still
        // submits "1".
        payType = "1";
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Evaluation runs left to right, so the int sum comes before string concatenation:
                // i = 1 gives 1+1 = 2, then "2".
                payType = i+1+"";
            }

            @Override
            public void onTabReselect(int i) {
                payType = i+1+"";
            }
        });
        // Asynchronous; the distance and reference price come back through response with type 5.
        presenter.loadDistanceAndPrice(startAddress.getLng(),startAddress.getLat(),endAddress.getLng(),endAddress.getLat(),carType.getId());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode; the only screen started for a result
        // here is RemarkActivity, and its data is expected to carry "remark" whenever it returns
        // RESULT_OK.
        if(resultCode == RESULT_OK){
            String remark = data.getStringExtra("remark");
            remarkTv.setText(remark);
        }
    }

    @OnClick({R.id.tv_time,R.id.tv_remark,R.id.tv_next})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_remark:
                startActivityForResult(new Intent(this,RemarkActivity.class),10081);
                break;
            case R.id.tv_next:
                // Checks run in this order and the first failure shows its toast and breaks out of
                // the switch, so nothing is submitted until every field passes.
                if(TextUtils.isEmpty(appointTime)||TextUtils.isEmpty(appointEndTime)){
                    ToastUtils.showToast("请选择用车时间");
                    break;
                }
                // Only emptiness is checked; the text goes to the server unparsed as initialPrice.
                String priceStr = priceEt.getText().toString();
                if(TextUtils.isEmpty(priceStr)){
                    ToastUtils.showToast("请输入您的价格");
                    break;
                }
                if(TextUtils.isEmpty(loadLinkmanEt.getText().toString())){
                    ToastUtils.showToast("请输入接货联系人姓名");
                    break;
                }
                if(TextUtils.isEmpty(loadLinkPhoneEt.getText().toString())){
                    ToastUtils.showToast("请输入接货联系电话");
                    break;
                }
                if(TextUtils.isEmpty(linkmanEt.getText().toString())){
                    ToastUtils.showToast("请输入联系人姓名");
                    break;
                }
                if(TextUtils.isEmpty(linkphoneEt.getText().toString())){
                    ToastUtils.showToast("请输入联系人电话");
                    break;
                }
                // Keys are the request's field names; the X keys carry longitude and the Y keys
                // latitude for both ends, and createWhere is fixed at 2.
                HashMap<String,Object> params = new HashMap<>();
                params.put("customerId", SharedPreferenceUtil.getString(getContext(),"userId",""));
                params.put("contactTelEnd",linkphoneEt.getText().toString());
                params.put("contactNameEnd",linkmanEt.getText().toString());
                params.put("departurePlace",startAddress.getAddressInfo());
                params.put("destination",endAddress.getAddressInfo());
                params.put("lngStartX",startAddress.getLng());
                params.put("lngStartY",startAddress.getLat());
                params.put("lngEndX",endAddress.getLng());
                params.put("lngEndY",endAddress.getLat());
                params.put("initialPrice",priceStr);
                // Sends whatever the remark view currently shows, normally the text returned by
                // RemarkActivity.
                params.put("orderRemark",remarkTv.getText().toString());
                params.put("contactName",loadLinkmanEt.getText().toString());
                params.put("contactTel",loadLinkPhoneEt.getText().toString());
                params.put("appointTime",appointTime);
                params.put("appointEndTime",appointEndTime);
                params.put("destinationName",endAddress.getAddress());
                params.put("departurePlaceName",startAddress.getAddress());
                params.put("cardTypeId",carType.getId());
                params.put("createWhere",2);
                params.put("startRegion",startAddress.getRegion());
                params.put("destRegion",endAddress.getRegion());
                params.put("payType",payType);
                // The created order comes back through response with type 6.
                presenter.submitOrder(params);

                break;
            case R.id.tv_time:
                timeDialog = new AreaDialog(this);
                timeDialog.setContentView(R.layout.layout_time_confirm);
                timeDialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing here leaves any earlier appointTime, appointEndTime and label
                        // untouched.
                        timeDialog.dismiss();
                    }
                });
                timeDialog.findViewById(R.id.iv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Positions in hours are compared rather than the strings; an end at the
                        // same or an earlier position, e.g. start index 3 and end index 3, shows
                        // the toast and keeps the dialog open.
                        int startHour = hours.indexOf(startTime);
                        int endHour = hours.indexOf(endTime);
                        if(startHour>=endHour){
                            ToastUtils.showToast("结束时间不能早于开始时间");
                            return;
                        }
                        timeDialog.dismiss();
                        // The label shows "date start-end". Only a confirmed pick sets the times
                        // submitOrder sends, with the date prefix and ":00" appended.
                        timeTv.setText(selectedDate+" "+startTime+"-"+endTime);
                        appointTime = selectedDate+" "+startTime+":00";
                        appointEndTime = selectedDate+" "+endTime+":00";
                    }
                });
                // Three non-cyclic wheels: date, start hour and end hour.
                WheelView wheelView = timeDialog.findViewById(R.id.wheelview1);
                wheelView.setCyclic(false);
                WheelView wheelView2 = timeDialog.findViewById(R.id.wheelview2);
                wheelView2.setCyclic(false);
                WheelView wheelView3 = timeDialog.findViewById(R.id.wheelview3);
                wheelView3.setCyclic(false);
                // getDateList builds a fresh list on each call, so the adapter and the listener
                // below each use their own copy of the same three entries.
                wheelView.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(getDateList()));
                // Defaults to the first date, matching the wheel's starting position, so OK works
                // without touching the date wheel.
                selectedDate = getDateList().get(0);
                wheelView.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        selectedDate = getDateList().get(index);
                        // hoursArray receives true only for the first date. Changing the date
                        // rebuilds the hour list and resets startTime and endTime to its first
                        // entry, discarding earlier hour picks; the re-registered listeners read
                        // the field hours, so they index into the new list.
                        hours = TimeUtil.hoursArray(index==0);
                        // Both hour wheels share this one adapter over the same list, so start and
                        // end offer identical choices.
                        hoursAdapter = new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(hours);
                        startTime = hours.get(0);
                        wheelView2.setAdapter(hoursAdapter);
                        wheelView2.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                startTime = hours.get(index);
                            }
                        });
                        wheelView3.setAdapter(hoursAdapter);
                        endTime = hours.get(0);
                        wheelView3.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                endTime = hours.get(index);
                            }
                        });
                    }
                });

                // Repeats the date listener's first-date branch so the hour wheels are filled and
                // startTime and endTime are set before any date is chosen.
                hours = TimeUtil.hoursArray(true);
                hoursAdapter = new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(hours);
                startTime = hours.get(0);
                wheelView2.setAdapter(hoursAdapter);
                wheelView2.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        startTime = hours.get(index);
                    }
                });
                wheelView3.setAdapter(hoursAdapter);
                endTime = hours.get(0);
                wheelView3.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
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
                break;
        }
    }
    com.bigkoo.pickerview.adapter.ArrayWheelAdapter hoursAdapter;
    List<String> hours = new ArrayList<>();
    /**
     * Three entries from TimeUtil.beforeAfterDate with day offsets 0, 1 and 2, in that order;
     * position 0 is the one that selects the first-date hour list.
     */
    private List<String> getDateList(){
        List<String> dateList = new ArrayList<>();
        dateList.add(TimeUtil.beforeAfterDate(0));
        dateList.add(TimeUtil.beforeAfterDate(1));
        dateList.add(TimeUtil.beforeAfterDate(2));
        return dateList;
    }
    @Override
    public void response(int type, Object response) {
        switch (type){
            case 5:
                DistanceAndPrice priceInfo = (DistanceAndPrice) response;
                // The distance gets a "km" suffix; the price is shown as returned.
                distanceTv.setText(priceInfo.getDistance()+"km");
                sPriceTv.setText(priceInfo.getPrice());
                break;
            case 6:
                OrderResponse orderInfo = (OrderResponse) response;
                // Contacts are saved only after the order succeeds; initView reads these four keys
                // to prefill the next order.
                SharedPreferenceUtil.putString(getContext(),"user_linkman",loadLinkmanEt.getText().toString());
                SharedPreferenceUtil.putString(getContext(),"user_linkphone",loadLinkPhoneEt.getText().toString());
                SharedPreferenceUtil.putString(getContext(),"user_linkman_end",linkmanEt.getText().toString());
                SharedPreferenceUtil.putString(getContext(),"user_linkphone_end",linkphoneEt.getText().toString());
                // "1" opens DepositActivity with the order plus a car label made by joining
                // tonnage and name; any other value opens DispatchActivity with the order alone.
                if(payType.equals("1")){
                    Intent intent = new Intent(getContext(),DepositActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderInfo",orderInfo);
                    bundle.putString("carInfo",carType.getTonnage()+carType.getName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else{
                    Intent intent = new Intent(this,DispatchActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderInfo",orderInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
        }
    }
    /**
     * Written by the tab listener and read both when building the request and when routing after
     * creation.
     */
    String payType = "1";

    /**
     * Filled from the intent in initView; supplies the quote's id, the request's cardTypeId and
     * the car label for DepositActivity.
     */
    CarType carType;
}
