// Stand-in for the Fotoapparat camera library's CameraView (not served by any registry): where the
// preview would show; a plain FrameLayout, as there is no camera.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
