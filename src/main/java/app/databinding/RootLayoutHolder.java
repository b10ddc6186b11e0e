/*
 * Wraps a single root ConstraintLayout, set once in the constructor.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutHolder {
    public final ConstraintLayout root;
    
    public RootLayoutHolder(final ConstraintLayout root) {
        this.root = root;
    }
}
