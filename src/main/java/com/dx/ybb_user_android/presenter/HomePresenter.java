/*
 * Sends the home screen's requests: vehicle types, the ad notice, a deposit payment, an order's
 * payment status, a tip change and the version check. Each method returns quietly when
 * FastClickUtils reports a fast repeat. Otherwise it sends one apiStores call, runs it through
 * ResponseTransformer.handleResponse and subscribes with an anonymous ApiSubscriber. Success goes
 * to view.response with one code per request (1, 2, 68, 80, 56, 86). Failures become a toast
 * through showMessage and never reach the view. Results arrive on the main thread because of the
 * transformer's scheduling.
 */
package com.dx.ybb_user_android.presenter;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.base.BasePresenter;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.CarType;
import com.dx.ybb_user_android.bean.DepositBean;
import com.dx.ybb_user_android.bean.IndexPic;
import com.dx.ybb_user_android.bean.NullBean;
import com.dx.ybb_user_android.bean.UpdateInfo;
import com.dx.ybb_user_android.bean.WXPayBean;
import com.dx.ybb_user_android.rx.ApiSubscriber;
import com.dx.ybb_user_android.rx.ResponseTransformer;
import com.dx.ybb_user_android.utils.CommonUtil;
import com.dx.ybb_user_android.utils.FastClickUtils;
import com.dx.ybb_user_android.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;

public class HomePresenter extends BasePresenter<EntityView> {

    public void loadCarTypes(){
        if (FastClickUtils.isFastDoubleClick()) return;
        // No parameters are sent beyond the common headers. The reply is a list of CarType, passed
        // on whole under code 1.
        apiStores.getCarTypes( CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<List<CarType>>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(List<CarType> carTypes) {
                        view.response(1, carTypes);
                    }
                });
    }

    public void loadIndexPic(){
        if (FastClickUtils.isFastDoubleClick()) return;
        // The reply is one IndexPic object, not a list, delivered under code 2.
        apiStores.getAdNotice( CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<IndexPic>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(IndexPic indexPic) {
                        view.response(2, indexPic);
                    }
                });
    }

    public void createWxPay(String orderNo) {
        if (FastClickUtils.isFastDoubleClick()) return;
        // fastjson serializes these three fields into a JSON body. payType is the fixed string "1"
        // and the description is fixed text, so only orderNo changes from call to call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("description", "支付定金");
        params.put("orderNo", orderNo);
        params.put("payType", "1");

        JSONObject jsonObject = new JSONObject(params);
        String json = jsonObject.toJSONString();

        // The body is sent with media type application/json. The WXPayBean reply goes to the view
        // under code 68, the same code UserPresenter.createWxPayOrder uses for its WXPayBean.
        apiStores.payDeposit( CommonUtil.headerMap(), RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<WXPayBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(WXPayBean wxPayBean) {
                        view.response(68, wxPayBean);
                    }
                });
    }

    public void loadDeposit(String orderNo){
        if (FastClickUtils.isFastDoubleClick()) return;
        // Uses the same getOrderStatus endpoint and code 80 as OrderPresenter.getDeposit, with
        // orderNo passed as a plain argument rather than in a JSON body.
        apiStores.getOrderStatus( CommonUtil.headerMap(),
                orderNo)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<DepositBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(DepositBean deposit) {
                        view.response(80, deposit);
                    }
                });
    }

    public void updateTipPrice(String orderId, String tipPrice){
        if (FastClickUtils.isFastDoubleClick()) return;
        // Builds the same id and tipPrice body, with the same reply code 56, as
        // OrderPresenter.addTip. tipPrice is passed through as a string without checks.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("tipPrice", tipPrice);

        JSONObject jsonObject = new JSONObject(params);
        String json = jsonObject.toJSONString();
        apiStores.tipOrder( CommonUtil.headerMap(), RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(NullBean orderResponse) {
                        view.response(56, orderResponse);
                    }
                });
    }

    public void checkUpdate(String versionCode){
        if (FastClickUtils.isFastDoubleClick()) return;
        // The second argument is the fixed string "0" and versionCode is sent as given. The
        // UpdateInfo reply reaches the view under code 86.
        apiStores.getNewVersion( CommonUtil.headerMap(),"0", versionCode)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<UpdateInfo>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(UpdateInfo updateInfo) {
                        view.response(86, updateInfo);
                    }
                });
    }

}
