package com.dx.ybb_user_android.presenter;

import com.dx.ybb_user_android.base.BasePresenter;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.DistanceAndPrice;
import com.dx.ybb_user_android.bean.OrderResponse;
import com.dx.ybb_user_android.rx.ApiSubscriber;
import com.dx.ybb_user_android.rx.ResponseTransformer;
import com.dx.ybb_user_android.utils.CommonUtil;
import com.dx.ybb_user_android.utils.FastClickUtils;
import com.dx.ybb_user_android.utils.ToastUtils;

import java.util.HashMap;

public class OrderPresenter extends BasePresenter<EntityView> {

    public void submitOrder(HashMap<String, Object> ob){
        if (FastClickUtils.isFastDoubleClick()) return;
        apiStores.createOrder( CommonUtil.headerMap(),ob)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<OrderResponse>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(OrderResponse orderResponse) {
                        view.response(6, orderResponse);
                    }
                });
    }

    public void loadDistanceAndPrice(String city, String departure, String destination, String rtTrip, String scheduleTime){
        if (FastClickUtils.isFastDoubleClick()) return;
        apiStores.getPrice( CommonUtil.headerMap(),  city,  departure,  destination,  rtTrip,  scheduleTime)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<DistanceAndPrice>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(DistanceAndPrice distanceAndPrice) {
                        view.response(5, distanceAndPrice);
                    }
                });
    }
}
