// Stand-in for the UMeng share SDK's UMShareAPI: no platform can sign the user in here, so
// doOauthVerify reports onError to its listener at once, and results of platform screens are
// ignored.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    public static UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, 0, new IllegalStateException("no sign-in platform here: " + platform));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
