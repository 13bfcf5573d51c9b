// Stand-in for the BGA QRCode library's ZBarView (not served by any registry): the scanner view
// used in layouts. Everything is in QRCodeView; pictures are decoded with ZXing instead of ZBar.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
