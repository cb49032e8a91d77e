/*
 * Handles the envelope the same way as BaseTask, but for a backend whose success code is 200 and
 * with a constructor typed to Call<BaseBean<T>>. handleResponse enqueues the stored call with a
 * callback that passes getData() to onSuccess on code 200. Otherwise the callback shows a Toast
 * and calls onFail with the envelope code, the HTTP status, or -1 when no response arrived.
 */
package com.talnono.doctor.http;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.talnono.doctor.eBean.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseTask2<T> {

    /**
     * TAG is the same string as in BaseTask, so log lines from the two classes cannot be told
     * apart by tag.
     */
    public static final String TAG = "BaseTask";

    /**
     * This is compared with the envelope's getCode(), not the HTTP status, so a 2xx HTTP reply
     * carrying envelope code 404 goes to the Toast-and-onFail branch with 404.
     */
    private final int SUCCESS =200;  //后台返回正确码
    private Context context;
    private Call<BaseBean> call;
    private Callback<T> callback;
    private Call<BaseBean<T>> baseCall;
    private boolean isBaseBean = true;

    /**
     * Because the parameter is typed, only calls declared as Call<BaseBean<T>> compile here,
     * unlike BaseTask's raw constructor.
     */
    public BaseTask2(Context context, Call<BaseBean<T>> baseCall) {
        this.context = context;
        this.baseCall = baseCall;
        Log.d(TAG, "Url"+baseCall.request().toString());
    }


    //带头处理结果
    public void handleResponse(final BaseResponseListener listener) {
        // Retrofit runs the request asynchronously, so this returns at once and the listener is
        // invoked later from the callback.
        baseCall.enqueue(baseCallback(listener));
    }

    public interface BaseResponseListener<T> {
        void onSuccess(T t);
        void onFail(int status);
    }

    //可带头请求处理返回data数据处理
    private Callback<BaseBean<T>> baseCallback(final BaseResponseListener listener) {
        Callback<BaseBean<T>> baseCallback = new Callback<BaseBean<T>>() {
            @Override
            public void onResponse(Call<BaseBean<T>> call, Response<BaseBean<T>> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    // For example, an envelope with code 200 passes its data to onSuccess, while
                    // one with code 401 toasts its msg and calls onFail(401).
                    if (response.body().getCode() == SUCCESS) {
                        listener.onSuccess(response.body().getData());
                    } else {


                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        listener.onFail(response.body().getCode());
                    }
                } else {
                    Log.e(TAG, "error code:" + response.code());
                    Log.e(TAG, "error message:" + response.message());
                    Toast.makeText(context, "网络请求返回异常！", Toast.LENGTH_LONG).show();
                    listener.onFail(response.code());
                }
            }

            @Override
            public void onFailure(Call<BaseBean<T>> call, Throwable t) {
                Log.e(TAG, "error:" + t.getMessage());
                Toast.makeText(context, "网络请求出现异常！", Toast.LENGTH_LONG).show();
                listener.onFail(-1);
            }
        };
        return baseCallback;
    }

    //回调无data数据处理
    private Callback<BaseBean> baseNullCallback(final BaseResponseListener listener){
        // This works like baseCallback but for envelopes without a typed payload, and its
        // HTTP-error and failure branches log at debug level and toast without calling onFail.
        Callback<BaseBean> baseCallback=new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful() && response.errorBody()==null) {
                    if (response.body().getCode() == SUCCESS) {
                        listener.onSuccess(response.body().getData());
                    }else {
                        Toast.makeText(context,response.body().getMsg(),Toast.LENGTH_LONG).show();
                        listener.onFail(response.body().getCode());
                    }
                }else {
                    Log.d(TAG, "error code:"+response.code());
                    Log.d(TAG, "error message:"+response.message());
                    Toast.makeText(context,"网络请求返回异常！",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Log.d(TAG, "error:"+t.getMessage());
                Toast.makeText(context,"网络请求出现异常！",Toast.LENGTH_LONG).show();
            }
        };
        return baseCallback;
    }

}
