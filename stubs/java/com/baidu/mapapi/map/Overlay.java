// Stand-in for the Baidu map SDK's Overlay (not served by any registry): something added to the
// map, made from its OverlayOptions.
package com.baidu.mapapi.map;

public class Overlay {

    final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }
}
