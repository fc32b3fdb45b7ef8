// Stand-in for the Baidu map SDK's gesture settings: no map is drawn here, so it only holds the switch.
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean allGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
