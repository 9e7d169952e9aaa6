/*
 * Holds one lazily built Retrofit instance configured with Gson conversion, RxJava call adaptation
 * and AppConfig.customerUrl as the base URL. Services are made from it through createService.
 * reset, called by ApiSubscriber.logout, drops the instance so that the next getInstance builds a
 * fresh one.
 */
package com.dx.ybb_user_android.rx;

import com.dx.ybb_user_android.api.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private Retrofit retrofit;
    public static RetrofitClient instance = null;


    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }


    /**
     * Services already created from the old instance keep using it. Only later getInstance calls
     * see the new client.
     */
    public static void reset() {
        instance = null;
    }

    private RetrofitClient() {
        // Connect, read and write timeouts are each 1000 seconds, so a stalled request can run for
        // a long time before onError reports a timeout.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        //设置okhttp
        okHttpClientBuilder
                .connectTimeout(1000, TimeUnit.SECONDS)
                .readTimeout(1000, TimeUnit.SECONDS)
                .writeTimeout(1000, TimeUnit.SECONDS);
        // BASIC logging records each request line and response status, without headers or bodies.
        okHttpClientBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));

        OkHttpClient client = okHttpClientBuilder.build();

        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(AppConfig.customerUrl)
                .client(client)
                .build();
    }

    public <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
