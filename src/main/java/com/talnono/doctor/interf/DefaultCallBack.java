/*
 * Single-method callback that hands a success result back as an untyped Object.
 */
package com.talnono.doctor.interf;

public interface DefaultCallBack {
    void onDefaultSuccess(Object o);
}
