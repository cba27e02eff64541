// Stand-in: com.tencent.mm.sdk.openapi.IWXAPI of the WeChat SDK, with the one member the app calls.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    boolean isWXAppInstalled();
}
