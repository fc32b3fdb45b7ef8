// Stand-in for the Baidu map SDK's MapView: no map service exists here, so it is a plain empty
// FrameLayout whose BaiduMap holds what the code sets on it; the life-cycle calls do nothing.
package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    /**
     * Ignores options, which the SDK's MapView applies.
     */
    public MapView(Context context, BaiduMapOptions options) {
        super(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void setZOrderMediaOverlay(boolean onTop) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
