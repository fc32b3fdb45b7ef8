// Stand-in for the UMeng share SDK's sign-in (auth) callback: UMShareAPI reports to it.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onComplete(SHARE_MEDIA share_media, int code, Map<String, String> map);

    void onError(SHARE_MEDIA share_media, int code, Throwable throwable);

    void onCancel(SHARE_MEDIA share_media, int code);
}
