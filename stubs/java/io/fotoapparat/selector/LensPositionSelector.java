// Stand-in for the Fotoapparat camera library's lens position choice (not served by any registry;
// the library uses a Kotlin function type here): the camera a Fotoapparat opens.
package io.fotoapparat.selector;

public enum LensPositionSelector {
    FRONT
}
