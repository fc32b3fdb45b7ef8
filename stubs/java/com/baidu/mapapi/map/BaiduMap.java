// Stand-in for the Baidu map SDK's map controller: no map is drawn here, so it only holds the map
// type, the last map status and the overlays added.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
    private int mapType = 1;
    private MapStatus mapStatus;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    /**
     * Returns nothing here; the SDK's addOverlay returns the Overlay it added.
     */
    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }
}
