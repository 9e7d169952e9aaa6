/*
 * Sends the user's order requests: creating an order, pricing a trip, cancelling, changing status,
 * locating the driver, reading details, events and photos, paging past orders, paying the balance,
 * checking payment, commenting and tipping. Every method follows one path. FastClickUtils may stop
 * the call. The arguments become either plain call arguments or a fastjson JSON body. apiStores
 * sends the request, and ResponseTransformer unwraps the BaseResponse. An anonymous ApiSubscriber
 * then toasts errors or passes the data to view.response with the method's code. The class holds
 * no fields of its own, so no call depends on an earlier one having run.
 */
package com.dx.ybb_user_android.presenter;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.base.BasePresenter;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.CustomerPhone;
import com.dx.ybb_user_android.bean.DepositBean;
import com.dx.ybb_user_android.bean.DistanceAndPrice;
import com.dx.ybb_user_android.bean.DriverLocation;
import com.dx.ybb_user_android.bean.NullBean;
import com.dx.ybb_user_android.bean.OrderDetail;
import com.dx.ybb_user_android.bean.OrderEvent;
import com.dx.ybb_user_android.bean.OrderRecord;
import com.dx.ybb_user_android.bean.OrderResponse;
import com.dx.ybb_user_android.bean.PicResponse;
import com.dx.ybb_user_android.bean.WXPayBean;
import com.dx.ybb_user_android.bean.WXPayResult;
import com.dx.ybb_user_android.rx.ApiSubscriber;
import com.dx.ybb_user_android.rx.ResponseTransformer;
import com.dx.ybb_user_android.utils.CommonUtil;
import com.dx.ybb_user_android.utils.FastClickUtils;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;
import com.dx.ybb_user_android.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;

/**
 * Each request reports success through view.response with its own code (6, 5, 40, 72, 85, 82, 35, 36,
 * 37, 32, 281, 69, 80, 38, 56), so the view can tell the replies apart. Keep codes unique, and
 * change the view's dispatch whenever a code changes.
 */
public class OrderPresenter extends BasePresenter<EntityView> {

    /**
     * The caller's map is handed to createOrder as is, with no conversion to a JSON body here. Its
     * keys and value types must already be what that endpoint takes, because nothing in this
     * method renames or checks them.
     */
    public void submitOrder(HashMap<String, Object> order){
        if (FastClickUtils.isFastDoubleClick()) return;
        apiStores.createOrder( CommonUtil.headerMap(),order)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<OrderResponse>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(OrderResponse orderResponse) {
                        // OrderResponse reaches the view under code 6 only after the server's
                        // reply carried code 200 or 0.
                        view.response(6, orderResponse);
                    }
                });
    }

    public void loadDistanceAndPrice(String city, String departure, String destination, String rtTrip, String scheduleTime){
        if (FastClickUtils.isFastDoubleClick()) return;
        // All five strings go out unchanged as separate arguments. The presenter neither checks
        // nor formats them, so, for example, rtTrip and scheduleTime must already be in the form
        // the endpoint reads.
        apiStores.getPrice( CommonUtil.headerMap(),  city,  departure,  destination,  rtTrip,  scheduleTime)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<DistanceAndPrice>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(DistanceAndPrice distanceAndPrice) {
                        // The DistanceAndPrice object is delivered under code 5 with no local
                        // recalculation of distance or price.
                        view.response(5, distanceAndPrice);
                    }
                });
    }


    /**
     * 取消订单
     */
    public void cancelOrder(String id){
        // A call caught by the double-click check returns with no request, no toast and no
        // view.response. Callers must not wait for a reply in that case. The check tells methods
        // apart by their caller, so only a repeat of this same method is dropped.
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",id);
        // The map keys become the JSON field names the server reads. This endpoint uses "id",
        // while getOrderEvents and loadOrderPhotos use "orderId".
        String json = new JSONObject(params).toJSONString();

        // Server-side failures reach showMessage as a toast. Only a successful reply reaches
        // onSuccess and code 40.
        apiStores.cancelOrder(CommonUtil.headerMap(), RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(NullBean data) {
                        // NullBean carries no data, so code 40 itself is the signal that the
                        // cancel was accepted.
                        view.response(40,data);
                    }
                });

    }

    /**
     * 更新订单状态
     */
    public void updateOrderStatus(String id,String status){
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        // The body has two fields, id and status, both as the caller's strings, and the status
        // value is not checked here. Success carries a NullBean under code 72, so the view learns
        // only that the change was accepted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",id);
        params.put("status",status);
        String json = new JSONObject(params).toJSONString();
        // changeOrder gets an application/json body. ResponseTransformer turns any server code
        // other than 200, 0 or 401 into an error whose message is the server's msg, and that
        // message is shown as a toast.
        apiStores.changeOrder(CommonUtil.headerMap(), RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(NullBean data) {
                        view.response(72,data);
                    }
                });
    }

    /**
     * 根据订单Id获取客户电话
     */
    public void getCustomerPhone(String orderId){
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        // The order id is passed as its own call argument, not inside a JSON body.
        apiStores.getServiceTrackOrder(CommonUtil.headerMap(),orderId)
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<CustomerPhone>(view.getContext()){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(CustomerPhone data) {
                        // The CustomerPhone object is passed on unchanged under code 85.
                        view.response(85,data);
                    }
                });

    }

    /**
     * 获取司机位置信息
     */
    public void getDriverLocation(String id){
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        // Unlike getOrderDetail, the id here is a plain argument. Each call fetches the position
        // once, so to refresh it the caller calls again, and a call that comes too soon after the
        // last is dropped by the check above. The DriverLocation reply reaches the view under code
        // 82.
        apiStores.getDriverLocation(CommonUtil.headerMap(),id)
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<DriverLocation>(view.getContext()){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(DriverLocation data) {
                        view.response(82,data);
                    }
                });
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(String orderId){
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",orderId);
        // fastjson serializes the map to a JSON object string with a single id field.
        String json = new JSONObject(params).toJSONString();
        // The key is "id" here even though the parameter is named orderId.
        apiStores.getOrderDetail(CommonUtil.headerMap(), RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<OrderDetail>(view.getContext()){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(OrderDetail data) {
                        // OrderDetail arrives under code 35, kept apart from the event list (36)
                        // and the photos (37) that the same order id fetches.
                        view.response(35,data);
                    }
                });
    }

    /**
     * 获取订单状态列表
     */
    public void getOrderEvents(String orderId){
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId",orderId);
        String json = new JSONObject(params).toJSONString();
        apiStores.getOrderTree(CommonUtil.headerMap(), RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<List<OrderEvent>>(view.getContext()){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(List<OrderEvent> data) {
                        view.response(36,data);
                    }
                });

    }

    /**
     * 拉取订单图片
     */
    public void loadOrderPhotos(String orderId){
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId",orderId);
        // fastjson turns the map into a one-field JSON object, for example {"orderId":"123"} for
        // orderId "123".
        String json = new JSONObject(params).toJSONString();
        // The body carries only orderId. No image bytes are added in this request.
        apiStores.selectOrderPhotos(CommonUtil.headerMap(), RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<PicResponse>(view.getContext()){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(PicResponse data) {
                        // PicResponse is passed on under code 37. submitComment also replies with
                        // PicResponse, but under code 38.
                        view.response(37,data);
                    }
                });

    }

    /**
     * 获取历史订单列表
     */
    public void getOrderRecords(String customerId, String pageNum, SmartRefreshLayout refreshLayout){
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        // The page size is fixed at "10" and pageNum goes out as given. The refresh layout is
        // handed to the subscriber along with the context.
        apiStores.getOrderList(CommonUtil.headerMap(),"10",pageNum,customerId)
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<OrderRecord>(view.getContext(),refreshLayout){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(OrderRecord data) {
                        // OrderRecord is one object, not a list, delivered under code 32. Page
                        // bookkeeping stays with the caller, which chooses pageNum.
                        view.response(32,data);
                    }
                });

    }

    /**
     * Sends a balance payment request with a fixed description and payType "1". The reply comes
     * back as WXPayBean under code 281.
     */
    public void payBalance(String orderNo){
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("description","支付尾款");
        params.put("orderNo",orderNo);
        params.put("payType","1");

        // The body is built inline from the map. It goes to payDue, a separate endpoint from
        // HomePresenter's payDeposit, although both send the same three keys.
        apiStores.payDue(CommonUtil.headerMap(),RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toJSONString()))
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<WXPayBean>(view.getContext()){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(WXPayBean data) {
                        // Code 281 keeps the balance reply apart from the deposit payment reply,
                        // which HomePresenter sends under 68.
                        view.response(281,data);
                    }
                });

    }

    /**
     * 获取微信支付结果
     */
    public void getWxPayResult(String orderNo){
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        // This is the same queryWxPayStatus call that UserPresenter.queryWxPayResult makes, and
        // both report under code 69.
        apiStores.queryWxPayStatus(CommonUtil.headerMap(),orderNo)
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<WXPayResult>(view.getContext()){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(WXPayResult data) {
                        // WXPayResult is passed on without inspection. Deciding whether the
                        // payment succeeded is left to the view.
                        view.response(69,data);
                    }
                });
    }

    /**
     * 获取订单支付信息
     */
    public void getDeposit(String id){
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        // Sends the id as a plain argument and passes the DepositBean on under code 80.
        // HomePresenter.loadDeposit uses the same endpoint and code.
        apiStores.getOrderStatus(CommonUtil.headerMap(),id)
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<DepositBean>(view.getContext()){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(DepositBean data) {
                        view.response(80,data);
                    }
                });
    }

    /**
     * 提交评论信息
     */
    public void submitComment(String orderId ,String commentLevel ,String commentText){
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        // The three caller values are sent as given. commentLevel is a string and is not checked
        // against any range here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId",orderId);
        params.put("commentLevel",commentLevel);
        params.put("commentText",commentText);
        // customerId comes from the stored "userId" and is sent as an empty string when none is
        // stored.
        params.put("customerId", SharedPreferenceUtil.getString(view.getContext(),"userId",""));
        String json = new JSONObject(params).toJSONString();
        apiStores.submitComment(CommonUtil.headerMap(), RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<PicResponse>(view.getContext()){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(PicResponse data) {
                        // The reply is read as PicResponse and delivered under code 38.
                        view.response(38,data);
                    }
                });

    }

    /**
     * 增加小费
     */
    public void addTip(String id,String tipPrice){
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",id);
        // tipPrice is sent as the caller's string, unchanged and unchecked here.
        params.put("tipPrice",tipPrice);
        String json = new JSONObject(params).toJSONString();
        // Shares tipOrder and code 56 with HomePresenter.updateTipPrice, so a view using both
        // presenters receives the same code from either.
        apiStores.tipOrder(CommonUtil.headerMap(),RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer .handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()){
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(NullBean data) {
                        view.response(56,data);
                    }
                });

    }
}
