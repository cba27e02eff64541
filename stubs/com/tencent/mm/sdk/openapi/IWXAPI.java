// Stand-in: com.tencent.mm.sdk.openapi.IWXAPI of the WeChat SDK, with the members the app calls.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean sendReq(SendAuth.Req req);
}
