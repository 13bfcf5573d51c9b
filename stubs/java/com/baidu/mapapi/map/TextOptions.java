// Stand-in for the Baidu map SDK's TextOptions (not served by any registry): a text label at a
// point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class TextOptions extends OverlayOptions {

    String text;
    LatLng position;
    int fontSize;
    int fontColor;
    int bgColor;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Text size in pixels.
     */
    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    /**
     * ARGB text color.
     */
    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    /**
     * ARGB background color.
     */
    public TextOptions bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }
}
