/*
 * Concrete binding for a layout with one label, tvAddSomethingLabel, inside a root
 * ConstraintLayout. The label goes to SingleTextBindingBase. The dirty flag cycles between 1, set
 * by invalidateAll together with a rebind request, and 0, set by executeBindings, because no
 * values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class EmptyLabelBinding extends SingleTextBindingBase {

    /**
     * A single id at slot 1; slot 0 is the root, so mapBindings needs 2 slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tvAddSomethingLabel, 1);
    }

    public EmptyLabelBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, VIEWS_WITH_IDS));
    }

    private EmptyLabelBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Only the label is passed on; the root is handled right below.
        super(component, view, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This tag is what lets DataBindingUtil return this same binding for the root later.
        view.setTag(R.id.dataBinding, this);
        // Moves the flag from -1 to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the pending state; nothing else is bound.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that the writers use.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The rebind is requested outside the lock; it later runs executeBindings.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }
}
