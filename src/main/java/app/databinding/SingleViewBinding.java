package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.app.tgtg.R;

/**
 * Binds a layout whose only slot is the root view, so there is no id map.
 */
public final class SingleViewBinding extends SimpleBinding {
    public long dirtyFlags;

    public SingleViewBinding(d_2 dVar, View view) {
        // With no id map, index 0 is the only entry read from the returned array.
        this(dVar, view, ViewDataBinding.X(dVar, view, 1, null, null));
    }

    // Takes the views mapped once by the public constructor.
    private SingleViewBinding(d_2 dVar, View view, Object[] bindings) {
        // This base constructor takes the view before dVar, the reverse of the other bindings
        // here.
        super(view, dVar);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1, replacing -1, then calls a0.
        V();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void R() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean T() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void V() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        a0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Y(int i2, int i3, Object obj) {
        return false;
    }
}
