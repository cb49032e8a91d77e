/*
 * Stand-in for IWXAPI of the WeChat SDK (com.tencent.mm.sdk.openapi), which no registry here
 * serves: the link to the WeChat app (see WXAPIFactory).
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Registers the app id with WeChat; false when WeChat is not there to register with. */
    boolean registerApp(String appId);

    /** Hands the request to WeChat; false when it was not sent. */
    boolean sendReq(BaseReq req);
}
