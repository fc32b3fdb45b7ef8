// Stand-in for the UMeng share SDK's share board entry: it names the platform of one board cell.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public SHARE_MEDIA mPlatform;
}
