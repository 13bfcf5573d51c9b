// Stand-in for the TinkerPatch hot-fix SDK (not served by any registry): there is no patch server
// here, so the calls are accepted and do nothing.
package com.tinkerpatch.sdk;

public class TinkerPatch {

    private static final TinkerPatch INSTANCE = new TinkerPatch();

    private TinkerPatch() {
    }

    public static TinkerPatch with() {
        return INSTANCE;
    }

    /**
     * Would ask the patch server for a new patch.
     *
     * @param immediately ask now rather than at the next scheduled check
     */
    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        // Returns with no request, unlike the SDK, which asks its patch server.
        return this;
    }
}
