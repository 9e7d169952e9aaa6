/*
 * Sends the requests of the user screens for account, region, address, invoice, message, wallet
 * and payment. Each method builds its input as plain arguments, a raw map, a fastjson JSON body or
 * multipart parts. It sends that through apiStores, unwraps the reply with
 * ResponseTransformer.handleResponse and hands the data to view.response under a numeric code,
 * while errors become a toast through showMessage. Every method except uploadFile first returns
 * without sending anything when FastClickUtils reports a fast repeat. Some codes are shared:
 * loadUserExtraInfo and loadBalance both answer with 55, and the region lookups use 64, 65 and 66
 * in province, city, district order.
 */
package com.dx.ybb_user_android.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.api.AppConfig;
import com.dx.ybb_user_android.base.BasePresenter;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.FileResponse;
import com.dx.ybb_user_android.bean.InviteCode;
import com.dx.ybb_user_android.bean.InvoiceCustomer;
import com.dx.ybb_user_android.bean.InvoiceHeader;
import com.dx.ybb_user_android.bean.InvoiceRecord;
import com.dx.ybb_user_android.bean.LoginUserBean;
import com.dx.ybb_user_android.bean.MailAddress;
import com.dx.ybb_user_android.bean.MessageBean;
import com.dx.ybb_user_android.bean.MsgListBean;
import com.dx.ybb_user_android.bean.NullBean;
import com.dx.ybb_user_android.bean.OrderBean;
import com.dx.ybb_user_android.bean.Problem;
import com.dx.ybb_user_android.bean.Region;
import com.dx.ybb_user_android.bean.ServerBean;
import com.dx.ybb_user_android.bean.UserBean;
import com.dx.ybb_user_android.bean.UserExtraInfo;
import com.dx.ybb_user_android.bean.WXPayBean;
import com.dx.ybb_user_android.bean.WXPayResult;
import com.dx.ybb_user_android.bean.WalletRecord;
import com.dx.ybb_user_android.rx.ApiSubscriber;
import com.dx.ybb_user_android.rx.ResponseTransformer;
import com.dx.ybb_user_android.utils.CommonUtil;
import com.dx.ybb_user_android.utils.FastClickUtils;
import com.dx.ybb_user_android.utils.SharedPreferenceUtil;
import com.dx.ybb_user_android.utils.TimeUtils;
import com.dx.ybb_user_android.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserPresenter extends BasePresenter<EntityView> {

    public void loginWithAuth(HashMap<String, Object> params){
        if (FastClickUtils.isFastDoubleClick()) return;
        // Login sends its own header map, holding only authType "1", in place of
        // CommonUtil.headerMap(), so nothing that helper adds is part of this request.
        HashMap<String, String> heads = new HashMap<>();
        heads.put("authType", "1");
        // The caller's params map becomes the JSON body unchanged, and its keys are the field
        // names the login endpoint receives.
        JSONObject jsonObject = new JSONObject(params);
        String json = jsonObject.toJSONString();
        apiStores.login( heads, RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<LoginUserBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(LoginUserBean loginUserBean) {
                        // The LoginUserBean goes to the view under code 51. This method stores
                        // nothing from it, so keeping any token is up to the view.
                        view.response(51, loginUserBean);
                    }
                });
    }

    public void register(HashMap<String, Object> params){
        if (FastClickUtils.isFastDoubleClick()) return;
        // The caller's map is serialized whole, so its keys become the JSON field names. Code 50
        // with a NullBean reports success.
        JSONObject jsonObject = new JSONObject(params);
        String json = jsonObject.toJSONString();
        apiStores.register( CommonUtil.headerMap(), RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(NullBean o) {
                        view.response(50, o);
                    }
                });
    }

    public void resetPassword(HashMap<String, Object> params){
        if (FastClickUtils.isFastDoubleClick()) return;
        // Builds the body the same way as register but sends it to forgotPassword, with success
        // reported under code 87.
        JSONObject jsonObject = new JSONObject(params);
        String json = jsonObject.toJSONString();
        apiStores.forgotPassword( CommonUtil.headerMap(), RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(NullBean o) {
                        view.response(87, o);
                    }
                });
    }

    public void sendSmsCode(String phone, String type){
        if (FastClickUtils.isFastDoubleClick()) return;
        // The timestamp is read once and used both as a body field and inside the sign, so the two
        // always agree. timestamp+"" turns the Long into its decimal text before hashing, and the
        // body field itself is sent as a number.
        Long timestamp = TimeUtils.getTimestamp();
        HashMap<String, Object> prod = new HashMap<>();
        prod.put("phone",phone);
        prod.put("type",type);
        prod.put("timestamp",timestamp);
        // sign = md5(md5(timestamp) + phone)
        prod.put("sign",CommonUtil.md5(CommonUtil.md5(timestamp+"")+phone));
        JSONObject jsonObject = new JSONObject(prod);
        String json = jsonObject.toJSONString();
        apiStores.sendSms( CommonUtil.headerMap(),
                RequestBody.create(MediaType.parse("application/json"), json))
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(NullBean o) {
                        // Code 49 with a NullBean means only that the server accepted the SMS
                        // request. The code itself never comes back to the app.
                        view.response(49, o);
                    }
                });
    }


    /**
     * 添加发票抬头
     * @param map 参数
     */
    public void addInvoiceHeader(HashMap<String, Object> map) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The map goes to addOrderInvoiceCompany as is, not as a JSON body string. Success is
        // reported under code 20.
        apiStores.addOrderInvoiceCompany(CommonUtil.headerMap(), map)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(NullBean t) {

                        view.response(20, t);
                    }
                });
    }

    /**
     * 添加邮寄地址
     * @param hashMap 参数
     */
    public void addMailAddress(HashMap<String, Object> hashMap){

        if (FastClickUtils.isFastDoubleClick()) return;
        // As in addInvoiceHeader, the raw map is handed to the endpoint unconverted. Success is
        // reported under code 22.
        apiStores.addCustomerAddress(CommonUtil.headerMap(), hashMap)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(NullBean t) {

                        view.response(22, t);
                    }
                });

    }

    /**
     * 申请提现
     * @param type 提现方式
     */
    public void withdraw(String type) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The body holds a single type field, for example {"type":"1"} for type "1". No amount is
        // sent from here, and success arrives under code 84.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        apiStores.withdrawal(CommonUtil.headerMap(), body)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(NullBean t) {

                        view.response(84, t);
                    }
                });
    }

    /**
     * 修改手机号
     * @param map 参数
     */
    public void changePhone(HashMap<String, Object> map) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The caller's map is serialized unchanged as the JSON body for updatePhone. Success
        // arrives under code 57 with a NullBean.
        JSONObject jsonObject = new JSONObject(map);
        String invoiceApply = jsonObject.toJSONString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), invoiceApply);
        apiStores.updatePhone(CommonUtil.headerMap(), body)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(NullBean t) {

                        view.response(57, t);
                    }
                });
    }

    /*
     * 拉取市列表
     *
     * @param provinceId 省id
     */

    public void loadCities(String provinceId) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The province id goes out as a plain argument. The city Region list returns under code
        // 65, between the province code 64 and the district code 66.
        apiStores.getCitys(CommonUtil.headerMap(), provinceId)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<List<Region>>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(List<Region> t) {

                        view.response(65, t);
                    }
                });
    }

    /**
     * 拉取区列表
     *
     * @param cityId 市id
     */
    public void loadDistricts(String cityId) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The same pattern one level down: a city id goes in and a Region list of districts comes
        // out under code 66.
        apiStores.getDistricts(CommonUtil.headerMap(), cityId)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<List<Region>>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(List<Region> t) {

                        view.response(66, t);
                    }
                });
    }

    /**
     * 提交实名认证
     *
     * @param map 认证参数
     */
    public void submitIdentity(HashMap<String, Object> map) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The identity map is serialized whole into an application/json body. Its contents are not
        // checked here, and success comes back as code 33.
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        apiStores.addCustomerAuthDetail(CommonUtil.headerMap(), body)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(NullBean t) {

                        view.response(33, t);
                    }
                });

    }

    /*
     * 加载邀请码
     */
    public void loadInviteCode() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // No input is sent beyond the headers. The InviteCode object is passed on under code 73.
        apiStores.getInviteCode(CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<InviteCode>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(InviteCode t) {

                        view.response(73, t);
                    }
                });
    }

    /*
     * 提交开票申请
     */
    public void applyInvoice(HashMap<String, Object> map) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The invoice application map becomes the JSON body as is. Code 23 signals that
        // addOrderInvoiceDetail accepted it.
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        apiStores.addOrderInvoiceDetail(CommonUtil.headerMap(), body)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(NullBean t) {

                        view.response(23, t);
                    }
                });
    }

    /**
     * 获取开票客户信息
     */
    public void loadInvoiceCustomer() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // Only the headers are sent. InvoiceCustomer arrives as a single object under code 83.
        apiStores.getInvoiceCustomerService(CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<InvoiceCustomer>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(InvoiceCustomer t) {

                        view.response(83, t);
                    }
                });
    }

    /*
     * 加载发票抬头
     */
    public void loadInvoiceHeader() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // No paging arguments are sent, only the headers. The InvoiceHeader reply goes to the view
        // under code 19.
        apiStores.getOrderInvoiceCompanyPage(CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<InvoiceHeader>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(InvoiceHeader t) {

                        view.response(19, t);
                    }
                });
    }

    /**
     * 加载邮寄地址列表
     */
    public void loadMailAddresses() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // Only the headers are sent, and the MailAddress list comes back under code 21. This
        // presenter does not reload the list after addMailAddress (22) or editMailAddress (70), so
        // a caller that wants the new list calls this again.
        apiStores.getCustomerAddressPage(CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<List<MailAddress>>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(List<MailAddress> t) {

                        view.response(21, t);
                    }
                });
    }

    /*
     * 获取消息列表
     */
    public void loadMessages() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The message list arrives under code 8. Marking a message as read goes through
        // readMessage, which answers under code 9.
        apiStores.getMessageInfoPage(CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<List<MsgListBean>>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(List<MsgListBean> t) {

                        view.response(8, t);
                    }
                });
    }

    /*
     * 加载订单列表
     *
     * @param orderState 订单状态
     */
    public void loadOrders(String orderState) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The order state is a plain argument to getInvoiceList. The OrderBean list returns under
        // code 16.
        apiStores.getInvoiceList(CommonUtil.headerMap(), orderState)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<List<OrderBean>>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(List<OrderBean> t) {

                        view.response(16, t);
                    }
                });
    }

    /**
     * 查询微信支付结果
     *
     * @param outTradeNo 订单号
     */
    public void queryWxPayResult(String outTradeNo) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The trade number is a plain argument to queryWxPayStatus. The reply uses code 69, the
        // same as OrderPresenter.getWxPayResult.
        apiStores.queryWxPayStatus(CommonUtil.headerMap(), outTradeNo)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<WXPayResult>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(WXPayResult t) {

                        view.response(69, t);
                    }
                });
    }

    /**
     * 拉取用户信息
     */
    public void loadUserInfo() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // UserBean arrives under code 53, separate from the extra-info and balance replies under
        // code 55.
        apiStores.getUserDetail(CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<UserBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(UserBean t) {

                        view.response(53, t);
                    }
                });
    }

    /**
     * 拉取常见问题列表
     */
    public void loadProblems() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The Problem list is passed on whole under code 71.
        apiStores.getProblems(CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<List<Problem>>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(List<Problem> t) {

                        view.response(71, t);
                    }
                });
    }

    /*
     * 拉取省列表
     */
    public void loadProvinces() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // This is the top of the region chain, so no id is needed. The province Region list
        // returns under code 64.
        apiStores.getProvinces(CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<List<Region>>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(List<Region> t) {

                        view.response(64, t);
                    }
                });
    }

    /**
     * 拉取发票记录列表
     *
     * @param orderState 状态
     */
    public void loadInvoiceRecords(String orderState) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The state string goes out as given. The InvoiceRecord list returns under code 18.
        apiStores.getOrderInvoicePage(CommonUtil.headerMap(), orderState)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<List<InvoiceRecord>>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(List<InvoiceRecord> t) {

                        view.response(18, t);
                    }
                });
    }

    /**
     * 拉取客服信息
     */
    public void loadCustomerService() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // Only the headers are sent, and the ServerBean reply reaches the view under code 17.
        apiStores.getCustomerServicePage(CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<ServerBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(ServerBean t) {

                        view.response(17, t);
                    }
                });
    }

    /**
     * 更新用户信息
     *
     * @param userInfo 提交保存的用户信息
     */
    public void updateUserInfo(HashMap<String, Object> userInfo) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The whole userInfo map is serialized, so only the keys the caller puts in are sent.
        // Success is code 25.
        JSONObject jsonObject = new JSONObject(userInfo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        apiStores.updateUserDetail(CommonUtil.headerMap(), body)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(NullBean t) {

                        view.response(25, t);
                    }
                });
    }

    /**
     * 修改邮寄地址
     */
    public void editMailAddress(HashMap<String, Object> map) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The edited address map becomes the JSON body for editCustomerAddress. Code 70 reports
        // success.
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        apiStores.editCustomerAddress(CommonUtil.headerMap(), body)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(NullBean t) {

                        view.response(70, t);
                    }
                });
    }

    /**
     * 根据id将某一条消息标为已读
     *
     * @param id 消息的id
     */
    public void readMessage(String id) {

        if (FastClickUtils.isFastDoubleClick()) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The request body is this MessageBean carrying the message id, serialized by fastjson's
        // JSON.toJSONString. Code 9 confirms the read mark.
        MessageBean bean = new MessageBean();
        bean.setId(id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(bean));
        apiStores.readMessage(CommonUtil.headerMap(), body)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(NullBean t) {

                        view.response(9, t);
                    }
                });
    }

    /**
     * 修改登录密码
     *
     * @param oldPassword 原密码
     * @param newPassword 新密码
     */
    public void changePassword(String oldPassword, String newPassword) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The passwords go as multipart parts rather than JSON. Each string becomes a RequestBody
        // typed multipart/form-data under the keys oldPassWord and newPassWord, with exactly that
        // capitalisation.
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody body1 = RequestBody.create(MediaType.parse("multipart/form-data"), oldPassword);
        map.put("oldPassWord", body1);
        RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), newPassword);
        map.put("newPassWord", body2);

        apiStores.resetUserDetail(CommonUtil.headerMap(), map)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(NullBean t) {

                        // Code 81 with a NullBean only confirms the change. No stored credentials
                        // are touched here.
                        view.response(81, t);
                    }
                });
    }

    /**
     * 上传文件
     */
    public void uploadFile(RequestBody body) {

        // No double-click check runs here, so every call sends an upload. The request goes to
        // AppConfig.uploadUrl with the caller's body and no common headers. The (context, true)
        // subscriber shows a loading dialog from onStart until completion or error, and the
        // FileResponse reply arrives under code 52.
        apiStores.uploadImage(AppConfig.uploadUrl, body)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<FileResponse>(view.getContext(), true) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(FileResponse t) {

                        view.response(52, t);
                    }
                });
    }

    /**
     * 加载用户的附加信息
     */
    public void loadUserExtraInfo() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // UserExtraInfo arrives under code 55, the same type and code loadBalance uses, so the
        // view cannot tell the two replies apart by code.
        apiStores.getUserInfoData(CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<UserExtraInfo>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(UserExtraInfo t) {

                        view.response(55, t);
                    }
                });
    }

    /**
     * 加载当前登录用户的余额信息
     */
    public void loadBalance() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // The user id is read from shared preferences under "userId" and sent as an empty string
        // when none is stored. The balance reply is typed UserExtraInfo and uses code 55.
        apiStores.getBalanceInfo(CommonUtil.headerMap(), SharedPreferenceUtil.getString(view.getContext(), "userId", ""))
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<UserExtraInfo>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(UserExtraInfo t) {

                        view.response(55, t);
                    }
                });
    }

    /**
     * 拉取钱包流水记录
     */
    public void loadWalletRecords() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // WalletRecord is one object, passed on under code 67. No paging arguments are sent.
        apiStores.getWalletLog(CommonUtil.headerMap())
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<WalletRecord>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(WalletRecord t) {

                        view.response(67, t);
                    }
                });
    }

    /**
     * 创建微信支付订单
     * @param outTradeNo  订单号(流水号)
     * @param totalFee  订单金额
     */
    public void createWxPayOrder(String outTradeNo, String totalFee) {

        if (FastClickUtils.isFastDoubleClick()) return;
        // payFee carries totalFee as the caller's string, unchanged. accountNo below is the stored
        // userId, or an empty string when none is stored.
        HashMap<String, Object> map = new HashMap<>();
        map.put("outTradeNo", outTradeNo);
        map.put("payFee", totalFee);
        //客户端类型
        map.put("clientType", "1");
        //支付类型
        map.put("type", "2");
        map.put("accountNo", SharedPreferenceUtil.getString(view.getContext(), "userId", ""));

        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());

        // backPay returns a WXPayBean under code 68, the same code HomePresenter.createWxPay uses
        // for its deposit payment.
        apiStores.backPay(CommonUtil.headerMap(), body)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<WXPayBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(WXPayBean t) {

                        view.response(68, t);
                    }
                });
    }

    /**
     * 提交注销申请
     */
    public void submitAccountDeletion() {

        if (FastClickUtils.isFastDoubleClick()) return;
        // An empty map serializes to the body {}, so the request carries only the headers and that
        // empty object. Code 88 reports success.
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        apiStores.logoutUser(CommonUtil.headerMap(), body)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<NullBean>(view.getContext()) {
                    @Override
                    protected void showMessage(String message) {

                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onSuccess(NullBean t) {

                        view.response(88, t);
                    }
                });
    }
}
