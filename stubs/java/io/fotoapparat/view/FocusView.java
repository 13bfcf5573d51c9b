// Stand-in for the Fotoapparat camera library's FocusView (not served by any registry): the layer
// that would show tap-to-focus; a plain FrameLayout.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FocusView extends FrameLayout {

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
