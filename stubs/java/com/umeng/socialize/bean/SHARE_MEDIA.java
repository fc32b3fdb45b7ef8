// Stand-in for the UMeng share SDK's platform list: no share platform exists here, so this only
// names the platforms the app's share board offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE,
    TENCENT,
    SMS
}
