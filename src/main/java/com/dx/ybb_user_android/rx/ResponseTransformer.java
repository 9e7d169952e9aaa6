/*
 * Turns each BaseResponse stream into a stream of its data. Replies with code 200 or 0 emit
 * getData() and complete. Code 401 fails with the marker message that ApiSubscriber checks, and
 * any other code fails with the server's msg. The request runs on the io scheduler and results are
 * delivered on the Android main thread.
 */
package com.dx.ybb_user_android.rx;

import com.dx.ybb_user_android.base.BaseResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ResponseTransformer {

    private static <T> Observable<T> wrap(final T model) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    // If the subscriber's onNext throws, the exception goes to onError instead of
                    // escaping, so a failing onSuccess shows up as a toast and onCompleted is not
                    // reached.
                    subscriber.onNext(model);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public static <T> Observable.Transformer<BaseResponse<T>, T> handleResponse() {

        return new Observable.Transformer<BaseResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseResponse<T>> httpResponseObservable) {

                return httpResponseObservable.flatMap(new Func1<BaseResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseResponse<T> httpResponse) {

                        if (httpResponse.getCode() == 200 || httpResponse.getCode() == 0) {
                            // A success code with a null data field still emits, so onSuccess can
                            // receive null.
                            return wrap(httpResponse.getData());
                        } else if (httpResponse.getCode() == 401) {
                            // ApiSubscriber treats this message as an expired login
                            return Observable.error(new Exception("4010101"));
                        } else {
                            return Observable.<T>error(new Exception(httpResponse.getMsg()));
                        }

                    }
                }).subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };

    }

}
