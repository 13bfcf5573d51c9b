// Stand-in for the Shanyan one-key login SDK's ShanYanUIConfig (not served by any registry): the
// look of the sign-in page (texts, colors, sizes in dp, offsets, a custom view, privacy links).
// There is no sign-in page here; the settings are only kept.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {

    String navText;
    boolean navReturnImgHidden;
    int numberColor;
    int numberSize;
    int numFieldOffsetY;
    int sloganOffsetBottomY;
    int logBtnOffsetY;
    int sloganTextColor;
    int sloganTextSize;
    int logBtnTextColor;
    Drawable logBtnImg;
    int logBtnTextSize;
    View relativeCustomView;
    boolean relativeCustomViewFinishesPage;
    int relativeCustomViewMarginLeft;
    int relativeCustomViewMarginTop;
    int relativeCustomViewMarginRight;
    int relativeCustomViewMarginBottom;
    ShanYanCustomInterface relativeCustomViewListener;
    String privacyOneName;
    String privacyOneUrl;
    String privacyTwoName;
    String privacyTwoUrl;
    int privacyBaseColor;
    int privacyLinkColor;

    private ShanYanUIConfig() {
    }

    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        public Builder setNavText(String text) {
            config.navText = text;
            return this;
        }

        public Builder setNavReturnImgHidden(boolean hidden) {
            config.navReturnImgHidden = hidden;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        /**
         * Y offset of the masked number below the title bar.
         */
        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        /**
         * Y offset of the slogan above the bottom of the page.
         */
        public Builder setSloganOffsetBottomY(int offsetY) {
            config.sloganOffsetBottomY = offsetY;
            return this;
        }

        /**
         * Y offset of the sign-in button below the title bar.
         */
        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            config.sloganTextColor = color;
            return this;
        }

        public Builder setSloganTextSize(int size) {
            config.sloganTextSize = size;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            config.logBtnImg = drawable;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            config.logBtnTextSize = size;
            return this;
        }

        /**
         * A view laid over the sign-in page.
         *
         * @param finishPage whether a click on it closes the page
         */
        public Builder setRelativeCustomView(View view, boolean finishPage, int marginLeft, int marginTop,
                                             int marginRight, int marginBottom, ShanYanCustomInterface listener) {
            config.relativeCustomView = view;
            config.relativeCustomViewFinishesPage = finishPage;
            config.relativeCustomViewMarginLeft = marginLeft;
            config.relativeCustomViewMarginTop = marginTop;
            config.relativeCustomViewMarginRight = marginRight;
            config.relativeCustomViewMarginBottom = marginBottom;
            config.relativeCustomViewListener = listener;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOneName = name;
            config.privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwoName = name;
            config.privacyTwoUrl = url;
            return this;
        }

        /**
         * @param baseColor color of the agreement text
         * @param linkColor color of the agreement names
         */
        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            config.privacyBaseColor = baseColor;
            config.privacyLinkColor = linkColor;
            return this;
        }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}
