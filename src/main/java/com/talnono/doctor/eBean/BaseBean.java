package com.talnono.doctor.eBean;

/**
 * Envelope of every reply: code 0 means success, msg explains a refusal, data holds the payload
 * (null when the reply carries none). Used raw too, where the caller reads no typed data.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
