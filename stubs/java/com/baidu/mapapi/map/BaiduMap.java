// Stand-in for the Baidu map SDK's BaiduMap (not served by any registry): the map of a MapView. No
// map is drawn; it keeps its settings, its last view change and the overlays added to it.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Overlay> mOverlays = new ArrayList<>();
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mMyLocationEnabled;
    private MapStatusUpdate mLastStatusUpdate;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mLastStatusUpdate = update;
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options);
        mOverlays.add(overlay);
        return overlay;
    }

    void clear() {
        mOverlays.clear();
    }
}
