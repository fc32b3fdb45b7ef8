// Stand-in for the Baidu map SDK's marker image: no map is drawn here, so it only holds the
// drawable's resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
