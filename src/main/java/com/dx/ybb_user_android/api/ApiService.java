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

import f.c0;

import i.c_2;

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

/**
 * Every endpoint except uploadImage takes the per-call header map, so callers must supply any
 * session headers each time. Relative paths resolve against the base URL given when the interface
 * is built. Endpoints whose body is c0 also declare a fixed JSON Content-Type. Endpoints taking a
 * Map body (addCustomerAddress, addOrderInvoiceCompany, createOrder) declare none, so the map is
 * serialized by whatever converter the interface is built with. All replies are wrapped in
 * BaseResponse, and NullBean marks calls whose reply carries no payload.
 */
public interface ApiService {
    /*用户模块*/

    //注册
    @Headers("Content-Type:application/json")
    @POST("AppLogin/register")
    c_2<BaseResponse<NullBean>> register(@HeaderMap Map<String, String> headerMap,
                                               @Body c0 requestBody);

    //登录
    @Headers("Content-Type:application/json")
    @POST("AppLogin/login")
    c_2<BaseResponse<LoginUserBean>> login(@HeaderMap Map<String, String> headerMap,
                                           @Body c0 requestBody);

    /**
     * Sends the SMS request with the same JSON body form as register and login. The body fields
     * are built by the caller, not here.
     */
    @Headers("Content-Type:application/json")
    @POST("business/sms/send")
    c_2<BaseResponse<NullBean>> sendSms(@HeaderMap Map<String, String> headerMap,
                                              @Body c0 requestBody);

    //登出
    @Headers("Content-Type:application/json")
    @POST("business/userDetail/logoutUser")
    c_2<BaseResponse<NullBean>> logoutUser(@HeaderMap Map<String, String> headerMap,
                                           @Body c0 requestBody);

    /**
     * This is multipart, unlike the other user calls. Each map entry becomes one part named by its
     * key, and each c0 value is sent as that part's body. No fixed JSON Content-Type is declared,
     * so the multipart body supplies its own type and boundary. Adding the JSON header used
     * elsewhere would mislabel the request.
     */
    @Multipart
    @POST("business/userDetail/reset")
    c_2<BaseResponse<NullBean>> resetUserDetail(@HeaderMap Map<String, String> headerMap,
                                               @PartMap Map<String, c0> params);

    //修改手机号
    @Headers("Content-Type:application/json")
    @PUT("business/userDetail/updatephone")
    c_2<BaseResponse<NullBean>> updatePhone(@HeaderMap Map<String, String> headerMap,
                                                  @Body c0 requestBody);

    //用户信息
    @GET("business/userDetail/detail")
    c_2<BaseResponse<UserBean>> getUserDetail(@HeaderMap Map<String, String> headerMap);

    //用户额外信息
    @GET("business/userDetail/infoData")
    c_2<BaseResponse<UserExtraInfo>> getUserInfoData(@HeaderMap Map<String, String> headerMap);

    //修改个人信息
    @Headers("Content-Type:application/json")
    @PUT("business/userDetail")
    c_2<BaseResponse<NullBean>> updateUserDetail(@HeaderMap Map<String, String> headerMap,
                                                       @Body c0 requestBody);

    //获取省级地址
    @GET("system/region/provinces")
    c_2<BaseResponse<List<Region>>> getProvinces(@HeaderMap Map<String, String> headerMap);

    //获取市级地址
    @GET("system/region/citys")
    c_2<BaseResponse<List<Region>>> getCitys(@HeaderMap Map<String, String> headerMap,
                                             @Query("parentId") String parentId);

    //获取县级地址
    @GET("system/region/districts")
    c_2<BaseResponse<List<Region>>> getDistricts(@HeaderMap Map<String, String> headerMap,
                                                 @Query("parentId") String parentId);

    //增加常用地址
    @POST("business/address/addCustomerAddress")
    c_2<BaseResponse<NullBean>> addCustomerAddress(@HeaderMap Map<String, String> headerMap,
                                                         @Body Map<String, Object> requestBody);

    //修改常用地址
    @Headers("Content-Type:application/json")
    @PUT("business/address/editCustomerAddress")
    c_2<BaseResponse<NullBean>> editCustomerAddress(@HeaderMap Map<String, String> headerMap,
                                                          @Body c0 requestBody);

    //常用地址列表
    @GET("business/address/customerAddressPage")
    c_2<BaseResponse<List<MailAddress>>> getCustomerAddressPage(@HeaderMap Map<String, String> headerMap);

    //添加反馈信息
    @Headers("Content-Type:application/json")
    @POST("system/invoiceDetail/addOrderInvoiceDetail")
    c_2<BaseResponse<NullBean>> addOrderInvoiceDetail(@HeaderMap Map<String, String> headerMap,
                                                           @Body c0 requestBody);

    //反馈信息问题类型
    @GET("system/problem")
    c_2<BaseResponse<List<Problem>>> getProblems(@HeaderMap Map<String, String> headerMap);

    //获取公告信息页
    @GET("business/notice/adNoticePage")
    c_2<BaseResponse<IndexPic>> getAdNotice(@HeaderMap Map<String, String> headerMap);

    //获取反馈记录
    @GET("business/invoice/orderInvoicePage")
    c_2<BaseResponse<List<InvoiceRecord>>> getOrderInvoicePage(@HeaderMap Map<String, String> headerMap,
                                                               @Query("id")String id);

    //获取订单状态
    @GET("business/order/status")
    c_2<BaseResponse<DepositBean>> getOrderStatus(@HeaderMap Map<String,String> headerMap,
                                                        @Query("id") String id);

    //获取消息列表
    @GET("business/info/messageInfoPage")
    c_2<BaseResponse<List<MsgListBean>>> getMessageInfoPage(@HeaderMap Map<String, String> headerMap);

    //创建个人抬头
    @POST("business/invoiceCompany/addOrderInvoiceCompany")
    c_2<BaseResponse<NullBean>> addOrderInvoiceCompany(@HeaderMap Map<String, String> headerMap,
                                                             @Body Map<String, Object> requestBody);

    //修改企业信息页
    @Headers("Content-Type:application/json")
    @POST("business/authDetail/addCustomerAuthDetail")
    c_2<BaseResponse<NullBean>> addCustomerAuthDetail(@HeaderMap Map<String, String> headerMap,
                                                            @Body c0 requestBody);

    //获取历史地址
    @GET("business/orderAddress/history")
    c_2<BaseResponse<List<HisAddress>>> getOrderAddressHistory(@HeaderMap Map<String, String> headerMap,
                                                               @Query("type")String type);

    //获取开票信息
    @GET("business/invoiceCompany/orderInvoiceCompanyPage")
    c_2<BaseResponse<InvoiceHeader>> getOrderInvoiceCompanyPage(@HeaderMap Map<String, String> headerMap);

    //获取开票记录
    @GET("business/invoice/listf")
    c_2<BaseResponse<List<OrderBean>>> getInvoiceList(@HeaderMap Map<String, String> headerMap,
                                                      @Query("status") String status);

    //忘记密码
    @Headers("Content-Type:application/json")
    @POST("business/userDetail/forgot")
    c_2<BaseResponse<NullBean>> forgotPassword(@HeaderMap Map<String, String> headerMap,
                                               @Body c0 requestBody);

    //获取版本信息
    @GET("business/version/getNewVersion")
    c_2<BaseResponse<UpdateInfo>> getNewVersion(@HeaderMap Map<String, String> headerMap,
                                                @Query("terminalType")String terminalType,
                                                @Query("versionCode") String versionCode);

    //获取邀请码
    @GET("business/codeInfo/get")
    c_2<BaseResponse<InviteCode>> getInviteCode(@HeaderMap Map<String, String> headerMap);

    /*余额模块*/
    //获取余额信息
    @GET("business/balance/info")
    c_2<BaseResponse<UserExtraInfo>> getBalanceInfo(@HeaderMap Map<String, String> headerMap,
                                                          @Query("id") String id);

    //提现
    @Headers("Content-Type:application/json")
    @POST("business/withdrawalsApply")
    c_2<BaseResponse<NullBean>> withdrawal(@HeaderMap Map<String, String> headerMap,
                                                 @Body c0 requestBody);

    //获取钱包明细
    @GET("business/log/page")
    c_2<BaseResponse<WalletRecord>> getWalletLog(@HeaderMap Map<String, String> headerMap);

    /*邮单模块*/
    //创建订单
    @POST("business/order")
    c_2<BaseResponse<OrderResponse>> createOrder(@HeaderMap Map<String, String> headerMap,
                                                       @Body Map<String, Object> requestBody);

    //获取定价信息
    @GET("business/order/getprice")
    c_2<BaseResponse<DistanceAndPrice>> getPrice(@HeaderMap Map<String, String> headerMap,
                                                       @Query("sx") String sx,
                                                       @Query("sy") String sy,
                                                       @Query("ex") String ex,
                                                       @Query("ey") String ey,
                                                       @Query("cardId") String cardId);

    //获取车辆类别
    @GET("business/type/list")
    c_2<BaseResponse<List<CarType>>> getCarTypes(@HeaderMap Map<String, String> headerMap);

    //订单列表
    @GET("business/order/list")
    c_2<BaseResponse<OrderRecord>> getOrderList(@HeaderMap Map<String, String> headerMap,
                                                      @Query("pageSize") String pageSize,
                                                      @Query("pageNum") String pageNum,
                                                      @Query("filter") String filter);

    //订单详情
    @Headers("Content-Type:application/json")
    @POST("business/order/detail")
    c_2<BaseResponse<OrderDetail>> getOrderDetail(@HeaderMap Map<String, String> headerMap,
                                                  @Body c0 requestBody);

    //订单小费
    @Headers("Content-Type:application/json")
    @PUT("business/order/tip")
    c_2<BaseResponse<NullBean>> tipOrder(@HeaderMap Map<String, String> headerMap,
                                               @Body c0 requestBody);

    //订单修改
    @Headers("Content-Type:application/json")
    @PUT("business/order/change")
    c_2<BaseResponse<NullBean>> changeOrder(@HeaderMap Map<String, String> headerMap,
                                                  @Body c0 requestBody);

    //取消订单
    @Headers("Content-Type:application/json")
    @PUT("business/order/cancel")
    c_2<BaseResponse<NullBean>> cancelOrder(@HeaderMap Map<String, String> headerMap,
                                            @Body c0 requestBody);
    //获取订单轨迹
    @Headers("Content-Type:application/json")
    @POST("business/order/ordertree")
    c_2<BaseResponse<List<OrderEvent>>> getOrderTree(@HeaderMap Map<String, String> headerMap,
                                                     @Body c0 requestBody);

    /*支付模块*/
    //押金支付
    @Headers("Content-Type:application/json")
    @POST("pay/deposit")
    c_2<BaseResponse<WXPayBean>> payDeposit(@HeaderMap Map<String, String> headerMap,
                                          @Body c0 requestBody);

    //差价支付
    @Headers("Content-Type:application/json")
    @POST("pay/due")
    c_2<BaseResponse<WXPayBean>> payDue(@HeaderMap Map<String, String> headerMap,
                                        @Body c0 requestBody);

    /**
     * Returns the same WXPayBean reply as payDeposit and payDue, but its path sits under
     * business/back rather than pay/. A later status check goes through queryWxPayStatus, which is
     * keyed by outTradeNo.
     */
    @Headers("Content-Type:application/json")
    @POST("business/back/pay")
    c_2<BaseResponse<WXPayBean>> backPay(@HeaderMap Map<String, String> headerMap,
                                         @Body c0 requestBody);

    //查询微信支付状态
    @GET("business/back/queryStuats")
    c_2<BaseResponse<WXPayResult>> queryWxPayStatus(@HeaderMap Map<String, String> headerMap,
                                                    @Query("outTradeNo") String tradeNo);

    /*其它模块*/

    //查询订单图片
    @Headers("Content-Type:application/json")
    @POST("business/order/selectphotoall")
    c_2<BaseResponse<PicResponse>> selectOrderPhotos(@HeaderMap Map<String, String> headerMap,
                                                     @Body c0 requestBody);

    //上传文件
    @POST("https://image.example/group1/upload")
    c_2<BaseResponse<FileResponse>> uploadImage(@Body c0 requestBody);

    //获取司机位置
    @GET("business/location/getDriverLocation")
    c_2<BaseResponse<DriverLocation>> getDriverLocation(@HeaderMap Map<String, String> headerMap,
                                                            @Query("userid") String userId);

    //获取客服信息
    @GET("business/service/customerServicePage")
    c_2<BaseResponse<ServerBean>> getCustomerServicePage(@HeaderMap Map<String, String> headerMap);

    //获取客服电话
    @GET("business/serviceTrack/order")
    c_2<BaseResponse<CustomerPhone>> getServiceTrackOrder(@HeaderMap Map<String, String> headerMap,
                                                              @Query("id") String id);

    /**
     * PUT with a JSON body, and the reply carries no payload, so success can only be read from the
     * BaseResponse wrapper. The message to mark is identified by the fields the caller puts in the
     * body.
     */
    @Headers("Content-Type:application/json")
    @PUT("business/send/readMessageSend")
    c_2<BaseResponse<NullBean>> readMessage(@HeaderMap Map<String, String> headerMap,
                                            @Body c0 requestBody);

    //获取开票客服
    @GET("business/service/invoiceCustomerService")
    c_2<BaseResponse<InvoiceCustomer>> getInvoiceCustomerService(@HeaderMap Map<String, String> headerMap);




}
