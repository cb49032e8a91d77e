/*
 * Callback that receives update information text together with a URL string.
 */
package com.talnono.doctor.interf;

/**
 * 更新
 */
public interface VersionCallBack {
    void onUpdateVersion(String info,String  url);
}
