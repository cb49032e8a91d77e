/*
 * Stand-in for BaseReq of the WeChat SDK (com.tencent.mm.sdk.modelbase), which no registry here
 * serves: a request to the WeChat app, able to tell whether its fields are complete.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** True when every field the request needs is filled. */
    public abstract boolean checkArgs();
}
