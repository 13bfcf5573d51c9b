package com.belretra.base;

public final class R {
    public static final class color {
        public static final int colorAccent = com.belretra.esignsdk.R.color.colorAccent;
        public static final int colorPrimary = com.belretra.esignsdk.R.color.colorPrimary;
        public static final int colorPrimaryDark = com.belretra.esignsdk.R.color.colorPrimaryDark;
        public static final int color_fafafa = com.belretra.esignsdk.R.color.color_fafafa;
    }
}
