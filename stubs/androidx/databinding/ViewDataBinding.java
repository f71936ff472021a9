/*
 * Stand-in for the androidx data binding runtime, not served by the registry: a binding made by a
 * mapper for a layout's root view.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
