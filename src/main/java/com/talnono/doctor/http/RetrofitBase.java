package com.talnono.doctor.http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives the Call-style RetrofitService on HttpUrls.BASE_URL. The service is built once, on the
 * first call, and shared by every caller after that.
 */
public class RetrofitBase {

    private static RetrofitService retrofitService;

    public static synchronized RetrofitService retrofitService() {
        if (retrofitService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(HttpUrls.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitService = retrofit.create(RetrofitService.class);
        }
        return retrofitService;
    }
}
