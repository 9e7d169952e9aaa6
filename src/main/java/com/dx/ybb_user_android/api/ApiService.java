/*
 * Declares the app's back-end calls as a Retrofit interface, grouped by the Chinese section
 * comments into user, balance, order, payment and other modules. Each method returns an RxJava
 * Observable that emits one BaseResponse for its request, and with Retrofit's RxJava adapter
 * nothing is sent until that Observable is subscribed. Region lookups chain: getProvinces takes no
 * parameter, while getCitys and getDistricts each take the parentId of the level above. Four
 * payment calls (payDeposit, payDue, backPay, submitComment's sibling selectOrderPhotos aside)
 * work together: three return WXPayBean, and queryWxPayStatus takes an outTradeNo query value and
 * returns WXPayResult.
 */
package com.dx.ybb_user_android.api;

import com.dx.ybb_user_android.base.BaseResponse;
import com.dx.ybb_user_android.bean.CarType;
import com.dx.ybb_user_android.bean.CustomerPhone;
import com.dx.ybb_user_android.bean.DepositBean;
import com.dx.ybb_user_android.bean.DistanceAndPrice;
import com.dx.ybb_user_android.bean.DriverLocation;
import com.dx.ybb_user_android.bean.FileResponse;
import com.dx.ybb_user_android.bean.HisAddress;
import com.dx.ybb_user_android.bean.IndexPic;
import com.dx.ybb_user_android.bean.InviteCode;
import com.dx.ybb_user_android.bean.InvoiceCustomer;
import com.dx.ybb_user_android.bean.InvoiceHeader;
import com.dx.ybb_user_android.bean.InvoiceRecord;
import com.dx.ybb_user_android.bean.LoginUserBean;
import com.dx.ybb_user_android.bean.MailAddress;
import com.dx.ybb_user_android.bean.MsgListBean;
import com.dx.ybb_user_android.bean.NullBean;
import com.dx.ybb_user_android.bean.OrderBean;
import com.dx.ybb_user_android.bean.OrderDetail;
import com.dx.ybb_user_android.bean.OrderEvent;
import com.dx.ybb_user_android.bean.OrderRecord;
import com.dx.ybb_user_android.bean.OrderResponse;
import com.dx.ybb_user_android.bean.PicResponse;
import com.dx.ybb_user_android.bean.Problem;
import com.dx.ybb_user_android.bean.Region;
import com.dx.ybb_user_android.bean.ServerBean;
import com.dx.ybb_user_android.bean.UpdateInfo;
import com.dx.ybb_user_android.bean.UserBean;
import com.dx.ybb_user_android.bean.UserExtraInfo;
import com.dx.ybb_user_android.bean.WXPayBean;
import com.dx.ybb_user_android.bean.WXPayResult;
import com.dx.ybb_user_android.bean.WalletRecord;

import okhttp3.RequestBody;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every endpoint except uploadImage takes the per-call header map, so callers must supply any
 * session headers each time. Relative paths resolve against the base URL given when the interface
 * is built. Endpoints whose body is RequestBody also declare a fixed JSON Content-Type. Endpoints taking a
 * Map body (addCustomerAddress, addOrderInvoiceCompany, createOrder) declare none, so the map is
 * serialized by whatever converter the interface is built with. All replies are wrapped in
 * BaseResponse, and NullBean marks calls whose reply carries no payload.
 */
public interface ApiService {
    /*用户模块*/

    //注册
    @Headers("Content-Type:application/json")
    @POST("AppLogin/register")
    Observable<BaseResponse<NullBean>> register(@HeaderMap Map<String, String> headerMap,
                                               @Body RequestBody requestBody);

    //登录
    @Headers("Content-Type:application/json")
    @POST("AppLogin/login")
    Observable<BaseResponse<LoginUserBean>> login(@HeaderMap Map<String, String> headerMap,
                                           @Body RequestBody requestBody);

    /**
     * Posts a JSON body to business/sms/send and gets no payload back, so the caller learns the
     * outcome only from the BaseResponse wrapper fields. The body is a prebuilt RequestBody, so
     * this interface fixes neither the phone field name nor any other field; whatever the caller
     * serializes is sent unchanged.
     */
    @Headers("Content-Type:application/json")
    @POST("business/sms/send")
    Observable<BaseResponse<NullBean>> sendSms(@HeaderMap Map<String, String> headerMap,
                                              @Body RequestBody requestBody);

    //登出
    @Headers("Content-Type:application/json")
    @POST("business/userDetail/logoutUser")
    Observable<BaseResponse<NullBean>> logoutUser(@HeaderMap Map<String, String> headerMap,
                                           @Body RequestBody requestBody);

    /**
     * This is multipart, unlike the other user calls. Each map entry becomes one part named by its
     * key, and each RequestBody value is sent as that part's body. No fixed JSON Content-Type is declared,
     * so the multipart body supplies its own type and boundary. Adding the JSON header used
     * elsewhere would mislabel the request.
     */
    @Multipart
    @POST("business/userDetail/reset")
    Observable<BaseResponse<NullBean>> resetUserDetail(@HeaderMap Map<String, String> headerMap,
                                               @PartMap Map<String, RequestBody> params);

    //修改手机号
    @Headers("Content-Type:application/json")
    @PUT("business/userDetail/updatephone")
    Observable<BaseResponse<NullBean>> updatePhone(@HeaderMap Map<String, String> headerMap,
                                                  @Body RequestBody requestBody);

    //用户信息
    @GET("business/userDetail/detail")
    Observable<BaseResponse<UserBean>> getUserDetail(@HeaderMap Map<String, String> headerMap);

    //用户额外信息
    @GET("business/userDetail/infoData")
    Observable<BaseResponse<UserExtraInfo>> getUserInfoData(@HeaderMap Map<String, String> headerMap);

    //修改个人信息
    @Headers("Content-Type:application/json")
    @PUT("business/userDetail")
    Observable<BaseResponse<NullBean>> updateUserDetail(@HeaderMap Map<String, String> headerMap,
                                                       @Body RequestBody requestBody);

    //获取省级地址
    @GET("system/region/provinces")
    Observable<BaseResponse<List<Region>>> getProvinces(@HeaderMap Map<String, String> headerMap);

    //获取市级地址
    @GET("system/region/citys")
    Observable<BaseResponse<List<Region>>> getCitys(@HeaderMap Map<String, String> headerMap,
                                             @Query("parentId") String parentId);

    //获取县级地址
    @GET("system/region/districts")
    Observable<BaseResponse<List<Region>>> getDistricts(@HeaderMap Map<String, String> headerMap,
                                                 @Query("parentId") String parentId);

    //增加常用地址
    @POST("business/address/addCustomerAddress")
    Observable<BaseResponse<NullBean>> addCustomerAddress(@HeaderMap Map<String, String> headerMap,
                                                         @Body Map<String, Object> requestBody);

    //修改常用地址
    @Headers("Content-Type:application/json")
    @PUT("business/address/editCustomerAddress")
    Observable<BaseResponse<NullBean>> editCustomerAddress(@HeaderMap Map<String, String> headerMap,
                                                          @Body RequestBody requestBody);

    //常用地址列表
    @GET("business/address/customerAddressPage")
    Observable<BaseResponse<List<MailAddress>>> getCustomerAddressPage(@HeaderMap Map<String, String> headerMap);

    //添加反馈信息
    @Headers("Content-Type:application/json")
    @POST("system/invoiceDetail/addOrderInvoiceDetail")
    Observable<BaseResponse<NullBean>> addOrderInvoiceDetail(@HeaderMap Map<String, String> headerMap,
                                                           @Body RequestBody requestBody);

    //反馈信息问题类型
    @GET("system/problem")
    Observable<BaseResponse<List<Problem>>> getProblems(@HeaderMap Map<String, String> headerMap);

    //获取公告信息页
    @GET("business/notice/adNoticePage")
    Observable<BaseResponse<IndexPic>> getAdNotice(@HeaderMap Map<String, String> headerMap);

    //获取反馈记录
    @GET("business/invoice/orderInvoicePage")
    Observable<BaseResponse<List<InvoiceRecord>>> getOrderInvoicePage(@HeaderMap Map<String, String> headerMap,
                                                               @Query("id")String id);

    //获取订单状态
    @GET("business/order/status")
    Observable<BaseResponse<DepositBean>> getOrderStatus(@HeaderMap Map<String,String> headerMap,
                                                        @Query("id") String id);

    //获取消息列表
    @GET("business/info/messageInfoPage")
    Observable<BaseResponse<List<MsgListBean>>> getMessageInfoPage(@HeaderMap Map<String, String> headerMap);

    //创建个人抬头
    @POST("business/invoiceCompany/addOrderInvoiceCompany")
    Observable<BaseResponse<NullBean>> addOrderInvoiceCompany(@HeaderMap Map<String, String> headerMap,
                                                             @Body Map<String, Object> requestBody);

    //修改企业信息页
    @Headers("Content-Type:application/json")
    @POST("business/authDetail/addCustomerAuthDetail")
    Observable<BaseResponse<NullBean>> addCustomerAuthDetail(@HeaderMap Map<String, String> headerMap,
                                                            @Body RequestBody requestBody);

    //获取历史地址
    @GET("business/orderAddress/history")
    Observable<BaseResponse<List<HisAddress>>> getOrderAddressHistory(@HeaderMap Map<String, String> headerMap,
                                                               @Query("type")String type);

    //获取开票信息
    @GET("business/invoiceCompany/orderInvoiceCompanyPage")
    Observable<BaseResponse<InvoiceHeader>> getOrderInvoiceCompanyPage(@HeaderMap Map<String, String> headerMap);

    //获取开票记录
    @GET("business/invoice/listf")
    Observable<BaseResponse<List<OrderBean>>> getInvoiceList(@HeaderMap Map<String, String> headerMap,
                                                      @Query("status") String status);

    //忘记密码
    @Headers("Content-Type:application/json")
    @POST("business/userDetail/forgot")
    Observable<BaseResponse<NullBean>> forgotPassword(@HeaderMap Map<String, String> headerMap,
                                               @Body RequestBody requestBody);

    //获取版本信息
    @GET("business/version/getNewVersion")
    Observable<BaseResponse<UpdateInfo>> getNewVersion(@HeaderMap Map<String, String> headerMap,
                                                @Query("terminalType")String terminalType,
                                                @Query("versionCode") String versionCode);

    //获取邀请码
    @GET("business/codeInfo/get")
    Observable<BaseResponse<InviteCode>> getInviteCode(@HeaderMap Map<String, String> headerMap);

    /*余额模块*/
    //获取余额信息
    @GET("business/balance/info")
    Observable<BaseResponse<UserExtraInfo>> getBalanceInfo(@HeaderMap Map<String, String> headerMap,
                                                          @Query("id") String id);

    //提现
    @Headers("Content-Type:application/json")
    @POST("business/withdrawalsApply")
    Observable<BaseResponse<NullBean>> withdrawal(@HeaderMap Map<String, String> headerMap,
                                                 @Body RequestBody requestBody);

    //获取钱包明细
    @GET("business/log/page")
    Observable<BaseResponse<WalletRecord>> getWalletLog(@HeaderMap Map<String, String> headerMap);

    /*邮单模块*/
    //创建订单
    @POST("business/order")
    Observable<BaseResponse<OrderResponse>> createOrder(@HeaderMap Map<String, String> headerMap,
                                                       @Body Map<String, Object> requestBody);

    //获取定价信息
    @GET("business/order/getprice")
    Observable<BaseResponse<DistanceAndPrice>> getPrice(@HeaderMap Map<String, String> headerMap,
                                                       @Query("sx") String sx,
                                                       @Query("sy") String sy,
                                                       @Query("ex") String ex,
                                                       @Query("ey") String ey,
                                                       @Query("cardId") String cardId);

    //获取车辆类别
    @GET("business/type/list")
    Observable<BaseResponse<List<CarType>>> getCarTypes(@HeaderMap Map<String, String> headerMap);

    //订单列表
    @GET("business/order/list")
    Observable<BaseResponse<OrderRecord>> getOrderList(@HeaderMap Map<String, String> headerMap,
                                                      @Query("pageSize") String pageSize,
                                                      @Query("pageNum") String pageNum,
                                                      @Query("filter") String filter);

    //订单详情
    @Headers("Content-Type:application/json")
    @POST("business/order/detail")
    Observable<BaseResponse<OrderDetail>> getOrderDetail(@HeaderMap Map<String, String> headerMap,
                                                  @Body RequestBody requestBody);

    //订单小费
    @Headers("Content-Type:application/json")
    @PUT("business/order/tip")
    Observable<BaseResponse<NullBean>> tipOrder(@HeaderMap Map<String, String> headerMap,
                                               @Body RequestBody requestBody);

    //订单修改
    @Headers("Content-Type:application/json")
    @PUT("business/order/change")
    Observable<BaseResponse<NullBean>> changeOrder(@HeaderMap Map<String, String> headerMap,
                                                  @Body RequestBody requestBody);

    //取消订单
    @Headers("Content-Type:application/json")
    @PUT("business/order/cancel")
    Observable<BaseResponse<NullBean>> cancelOrder(@HeaderMap Map<String, String> headerMap,
                                            @Body RequestBody requestBody);
    //获取订单轨迹
    @Headers("Content-Type:application/json")
    @POST("business/order/ordertree")
    Observable<BaseResponse<List<OrderEvent>>> getOrderTree(@HeaderMap Map<String, String> headerMap,
                                                     @Body RequestBody requestBody);

    /*支付模块*/
    //押金支付
    @Headers("Content-Type:application/json")
    @POST("pay/deposit")
    Observable<BaseResponse<WXPayBean>> payDeposit(@HeaderMap Map<String, String> headerMap,
                                          @Body RequestBody requestBody);

    //差价支付
    @Headers("Content-Type:application/json")
    @POST("pay/due")
    Observable<BaseResponse<WXPayBean>> payDue(@HeaderMap Map<String, String> headerMap,
                                        @Body RequestBody requestBody);

    /**
     * Like payDeposit and payDue, this posts a JSON body and returns a WXPayBean, but its path
     * sits under business/back rather than pay/, the same prefix as queryWxPayStatus below. That
     * status query is a GET whose outTradeNo parameter is sent as a query string, not in a body.
     */
    @Headers("Content-Type:application/json")
    @POST("business/back/pay")
    Observable<BaseResponse<WXPayBean>> backPay(@HeaderMap Map<String, String> headerMap,
                                         @Body RequestBody requestBody);

    //查询微信支付状态
    @GET("business/back/queryStuats")
    Observable<BaseResponse<WXPayResult>> queryWxPayStatus(@HeaderMap Map<String, String> headerMap,
                                                    @Query("outTradeNo") String tradeNo);

    /*其它模块*/

    //查询订单图片
    @Headers("Content-Type:application/json")
    @POST("business/order/selectphotoall")
    Observable<BaseResponse<PicResponse>> selectOrderPhotos(@HeaderMap Map<String, String> headerMap,
                                                     @Body RequestBody requestBody);

    //提交评价
    @Headers("Content-Type:application/json")
    @POST("business/order/comment")
    Observable<BaseResponse<PicResponse>> submitComment(@HeaderMap Map<String, String> headerMap,
                                                        @Body RequestBody requestBody);

    //上传文件
    @POST
    Observable<BaseResponse<FileResponse>> uploadImage(@Url String url, @Body RequestBody requestBody);

    //获取司机位置
    @GET("business/location/getDriverLocation")
    Observable<BaseResponse<DriverLocation>> getDriverLocation(@HeaderMap Map<String, String> headerMap,
                                                            @Query("userid") String userId);

    //获取客服信息
    @GET("business/service/customerServicePage")
    Observable<BaseResponse<ServerBean>> getCustomerServicePage(@HeaderMap Map<String, String> headerMap);

    //获取客服电话
    @GET("business/serviceTrack/order")
    Observable<BaseResponse<CustomerPhone>> getServiceTrackOrder(@HeaderMap Map<String, String> headerMap,
                                                              @Query("id") String id);

    /**
     * Uses PUT with a JSON body to business/send/readMessageSend and returns no payload.
     * getMessageInfoPage above is the only shown call that lists messages, as List of MsgListBean.
     * Any change to what is read here must stay in step with the body the caller builds, since the
     * interface gives it no typed fields.
     */
    @Headers("Content-Type:application/json")
    @PUT("business/send/readMessageSend")
    Observable<BaseResponse<NullBean>> readMessage(@HeaderMap Map<String, String> headerMap,
                                            @Body RequestBody requestBody);

    //获取开票客服
    @GET("business/service/invoiceCustomerService")
    Observable<BaseResponse<InvoiceCustomer>> getInvoiceCustomerService(@HeaderMap Map<String, String> headerMap);




}
