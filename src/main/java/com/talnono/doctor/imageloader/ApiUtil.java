/*
 * Builds one shared Retrofit client on first use and sends the member icon upload through it.
 * getApiRetrofit caches the client in a static field with a connect timeout, Gson conversion and
 * RxJava2 call adapters. getApiService creates a RetrofitService proxy from that client on each
 * call. uploadMemberIcon returns the Call without executing it, so the caller decides whether to
 * run it at once or enqueue it.
 */
package com.talnono.doctor.imageloader;

import com.talnono.doctor.base.http.RetrofitService;
import com.talnono.doctor.eBean.BaseBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtil {

    private static final String HOST = "http://backend.example/";

    /**
     * In seconds, and used only for the connect timeout, so read and write timeouts keep OkHttp's
     * defaults.
     */
    private static final int DEFAULT_TIMEOUT = 10;

    public static String getHOST() {
        return HOST;
    }


    private static Retrofit retrofit;


    private static Retrofit getApiRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            okHttpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            retrofit = new Retrofit.Builder()
                    .client(okHttpBuilder.build())
                    .baseUrl(HOST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static RetrofitService getApiService() {
        return getApiRetrofit().create(RetrofitService.class);
    }

    public static Call<BaseBean<String>> uploadMemberIcon(List<MultipartBody.Part> partList) {
        return getApiService().uploadMemberIcon(partList);
    }


}
