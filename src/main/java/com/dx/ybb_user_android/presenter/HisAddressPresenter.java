/*
 * Fetches the order address history for a key and hands the HisAddress list to the view under
 * response code 4. No request is sent when FastClickUtils reports a fast repeat, and server errors
 * appear only as a toast.
 */
package com.dx.ybb_user_android.presenter;

import com.dx.ybb_user_android.base.BasePresenter;
import com.dx.ybb_user_android.base.EntityView;
import com.dx.ybb_user_android.bean.HisAddress;
import com.dx.ybb_user_android.rx.ApiSubscriber;
import com.dx.ybb_user_android.rx.ResponseTransformer;
import com.dx.ybb_user_android.utils.CommonUtil;
import com.dx.ybb_user_android.utils.FastClickUtils;
import com.dx.ybb_user_android.utils.ToastUtils;

import java.util.List;

public class HisAddressPresenter extends BasePresenter<EntityView> {

    public void loadHisAddress(String key){
        if (FastClickUtils.isFastDoubleClick()) return;
        // The key goes out as a plain call argument beside the common headers. ResponseTransformer
        // unwraps the reply and moves delivery to the main thread before onSuccess runs.
        apiStores.getOrderAddressHistory(CommonUtil. headerMap(),
                key)
                .compose(ResponseTransformer.handleResponse())
                .subscribe(new ApiSubscriber<List<HisAddress>>(view.getContext()) {
                    @Override
                    protected void showMessage(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(List<HisAddress> hisAddressList) {
                        view.response(4, hisAddressList);
                    }
                });
    }
}
