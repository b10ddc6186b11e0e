/*
 * Binds a layout whose only mapped view is its ConstraintLayout root. mapBindings gets a one-slot
 * array and no id table, so only slot 0 is filled. The constructor clears the root's layout tag,
 * stores itself on the view and flags itself dirty; executeBindings only clears that flag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.app.tgtg.R;

public final class SingleViewBinding extends SimpleBinding {
    public long dirtyFlags;

    public SingleViewBinding(DataBindingComponent dVar, View view) {
        // With a null id table, no child view is mapped by id, leaving just the root in slot 0.
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 1, null, null));
    }

    // Takes the views mapped once by the public constructor.
    private SingleViewBinding(DataBindingComponent dVar, View view, Object[] bindings) {
        // SimpleBinding takes the view before the component, the reverse of the order this class
        // receives them in.
        super(view, dVar);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the view.
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1, replacing -1, then calls requestRebind().
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // True from construction until executeBindings first runs.
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }
}
