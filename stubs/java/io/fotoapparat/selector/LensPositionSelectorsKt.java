// Stand-in for the Fotoapparat camera library's lens position selectors (not served by any
// registry): which camera to open.
package io.fotoapparat.selector;

public final class LensPositionSelectorsKt {

    private LensPositionSelectorsKt() {
    }

    /**
     * The front (selfie) camera.
     */
    public static LensPositionSelector front() {
        return LensPositionSelector.FRONT;
    }
}
