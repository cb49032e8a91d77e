package com.talnono.doctor.base.http;

import com.talnono.doctor.eBean.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Observer of the Observable path. A reply with code 0 goes to onHandleSuccess with its data; any
 * other code goes to onHandleError with the reply's code and message. A request that fails on the
 * way (no connection, an HTTP error, a reply that can't be read) goes to onHandleError too: with the
 * HTTP status, or with NETWORK_ERROR when there is none.
 */
public abstract class RetrofitObserver<T> implements Observer<BaseBean<T>> {

    private static final int SUCCESS = 0;
    public static final int NETWORK_ERROR = -1;

    @Override
    public void onSubscribe(Disposable d) {
        // Nothing to prepare: the one reply arrives in onNext or onError.
    }

    @Override
    public void onNext(BaseBean<T> bean) {
        if (bean.getCode() == SUCCESS) {
            onHandleSuccess(bean.getData());
        } else {
            onHandleError(bean.getCode(), bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onHandleError(((HttpException) e).code(), "网络请求返回异常！");
        } else {
            onHandleError(NETWORK_ERROR, "网络请求出现异常！");
        }
    }

    @Override
    public void onComplete() {
        // The reply was handled in onNext.
    }

    protected abstract void onHandleSuccess(T t);

    protected abstract void onHandleError(int code, String msg);
}
