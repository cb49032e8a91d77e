package com.talnono.doctor.base.http;

import com.talnono.doctor.http.Encrypted;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Collects request fields and gives them as multipart parts with their mdkey (Encrypted.getMdKey
 * over the same fields). A null value is left out of both, as getMdKey skips it too.
 */
public class EncryptedUtil {

    public static class Builder {

        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder setParams(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * The signature of the fields set so far.
         */
        public String mdkey() {
            return Encrypted.getMdKey(params);
        }

        /**
         * One form part per non-null field, in the order set, then "mdkey".
         */
        public List<MultipartBody.Part> parts() {
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    parts.add(MultipartBody.Part.createFormData(entry.getKey(), String.valueOf(entry.getValue())));
                }
            }
            parts.add(MultipartBody.Part.createFormData("mdkey", mdkey()));
            return parts;
        }
    }
}
