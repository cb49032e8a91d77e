package com.talnono.doctor.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives the Call-style RetrofitService on HttpUrls.BASE_URL. The service is built once, on the
 * first call, and shared by every caller after that.
 */
public class RetrofitBase {

    private static RetrofitService retrofitService;

    /**
     * Callbacks run on the main thread, where the callers show toasts and touch views. Retrofit does
     * so by itself only when it sees the Dalvik VM, so it is said here for every VM.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static synchronized RetrofitService retrofitService() {
        if (retrofitService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(HttpUrls.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(MAIN_THREAD)
                    .build();
            retrofitService = retrofit.create(RetrofitService.class);
        }
        return retrofitService;
    }
}
