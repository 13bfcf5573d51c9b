// Stand-in for the Baidu map SDK's MapStatusUpdateFactory (not served by any registry): makes map
// view changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status, null, 0, 0, 0, 0);
    }

    /**
     * Fits the box into the map, keeping the given padding in pixels on each side.
     */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop,
                                                  int paddingRight, int paddingBottom) {
        return new MapStatusUpdate(null, bounds, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
