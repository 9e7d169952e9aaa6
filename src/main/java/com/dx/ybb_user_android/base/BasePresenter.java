/*
 * Generic presenter base that stores its view and, in attachView, gets an ApiService from
 * RetrofitClient's shared instance for subclasses to call.
 */
package com.dx.ybb_user_android.base;

import com.dx.ybb_user_android.api.ApiService;
import com.dx.ybb_user_android.rx.RetrofitClient;

public class BasePresenter<V> {
    protected V view;
    protected ApiService apiStores;

    /**
     * 不依赖接口作为view契约， View变为范型
     * @param view
     */
    public void attachView(V view) {
        this.view = view;
        apiStores = RetrofitClient.getInstance().createService(ApiService.class);
    }
}
