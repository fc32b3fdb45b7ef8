// Stand-in for the WeChat SDK's API: WeChat pay is billing and no WeChat app exists here, so the one
// WXAPIFactory gives answers unpaid (see there).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);
}
