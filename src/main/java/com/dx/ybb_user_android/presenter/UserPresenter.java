package com.dx.ybb_user_android.presenter;

import com.alibaba.fastjson.JSONObject;
import com.dx.ybb_user_android.base.BasePresenter;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.LoginUserBean;
import com.dx.ybb_user_android.bean.NullBean;
import com.dx.ybb_user_android.rx.ApiSubscriber;
import com.dx.ybb_user_android.rx.ResponseTransformer;
import com.dx.ybb_user_android.utils.CommonUtil;
import com.dx.ybb_user_android.utils.FastClickUtils;
import com.dx.ybb_user_android.utils.TimeUtils;
import com.dx.ybb_user_android.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;

public class UserPresenter extends BasePresenter<EntityView> {

    public void loginWithAuth(HashMap<String, Object> params){
        if (FastClickUtils.isFastDoubleClick()) return;
        HashMap<String, String> heads = new HashMap<>();
        heads.put("authType", "1");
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
                        view.response(51, loginUserBean);
                    }
                });
    }

    public void updateProfile(HashMap<String, Object> params){
        if (FastClickUtils.isFastDoubleClick()) return;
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

    public void saveSettings(HashMap<String, Object> params){
        if (FastClickUtils.isFastDoubleClick()) return;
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
                        view.response(49, o);
                    }
                });
    }

}
