package com.talnono.doctor.base.http;

import com.talnono.doctor.http.HttpUrls;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit of the Observable path on HttpUrls.BASE_URL: gson for the replies and
 * RxJava2 for the Observables. DataManager takes its RetrofitService from here.
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;

    private final RetrofitService server;

    private RetrofitHelper() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrls.BASE_URL)
                .addConverterFactory(new RequestBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        server = retrofit.create(RetrofitService.class);
    }

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public RetrofitService getServer() {
        return server;
    }

    /**
     * postAdvisoryAnswer reads its reply as a RequestBody, which gson cannot build: the reply is
     * handed over as one, with its media type and bytes.
     */
    private static class RequestBodyConverterFactory extends Converter.Factory {

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != RequestBody.class) {
                return null;
            }
            return new Converter<ResponseBody, RequestBody>() {
                @Override
                public RequestBody convert(ResponseBody value) throws IOException {
                    return RequestBody.create(value.contentType(), value.bytes());
                }
            };
        }
    }
}
