// Stand-in for the Fotoapparat camera library's ScaleType (not served by any registry): how the
// preview fills its view.
package io.fotoapparat.parameter;

/**
 * Only CenterCrop here; the library also offers CenterInside.
 */
public enum ScaleType {
    /**
     * Fills the view, cropping what does not fit.
     */
    CenterCrop
}
