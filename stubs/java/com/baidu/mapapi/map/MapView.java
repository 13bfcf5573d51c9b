// Stand-in for the Baidu map SDK's MapView (not served by any registry): a plain FrameLayout that
// holds a BaiduMap; no map tiles are shown.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Drops the overlays of the map.
     */
    public void onDestroy() {
        mMap.clear();
    }
}
