package com.talnono.doctor.http;

/**
 * Same server as RetrofitBase: its calls go to HttpUrls.BASE_URL through the one shared service.
 */
public class RetrofitBase5 {

    public static RetrofitService retrofitService() {
        return RetrofitBase.retrofitService();
    }
}
