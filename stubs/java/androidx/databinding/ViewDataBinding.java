/*
 * Stand-in for the androidx data binding runtime (not served by any registry): the base of the
 * hand-written *Binding classes, holding the root view of the inflated layout.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    /**
     * Only the root view is kept, unlike the library's class.
     */
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
