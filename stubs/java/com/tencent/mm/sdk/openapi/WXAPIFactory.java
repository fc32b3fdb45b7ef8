// Stand-in for the WeChat SDK's API factory: WeChat pay is billing and no WeChat app exists here, so
// the API it gives reports no WeChat app (support level 0) and sends nothing: sendReq returns false
// and nothing is ever paid. There is no way to make it answer paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
