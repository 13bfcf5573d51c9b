// Stand-in for the Baidu map SDK's MapStatusUpdate (not served by any registry): a change of the
// map view, either to a status or to fit a box with padding (pixels).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    final MapStatus status;
    final LatLngBounds bounds;
    final int paddingLeft;
    final int paddingTop;
    final int paddingRight;
    final int paddingBottom;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, int paddingLeft, int paddingTop, int paddingRight,
                    int paddingBottom) {
        this.status = status;
        this.bounds = bounds;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }
}
