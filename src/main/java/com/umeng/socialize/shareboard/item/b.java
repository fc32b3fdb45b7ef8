/*
 * Handles a tap on a share-board platform item: it calls dismiss on the owner's c first, then
 * either warns that the network is down or passes the owner, platform and its media to
 * a.access$7400.
 */
package com.umeng.socialize.shareboard.item;

import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.DeviceConfig;

class b implements View.OnClickListener {

    final a b;
    final SnsPlatform a_4;

    b(a owner, SnsPlatform platform) {
        this.b = owner;
        this.a_4 = platform;
    }

    @Override
    public void onClick(View view) {
        b.c.dismiss();
        SHARE_MEDIA mPlatform = a_4.mPlatform;
        // SMS is exempt from the network check, so it proceeds even offline; every other platform
        // shows the toast when offline.
        if (!DeviceConfig.isNetworkAvailable(b.b) && mPlatform != SHARE_MEDIA.SMS) {
            Toast.makeText(b.b, "您的网络不可用,请检查网络连接...", Toast.LENGTH_SHORT).show();
        } else {
            a.access$7400(b, a_4, mPlatform);
        }
    }
}
