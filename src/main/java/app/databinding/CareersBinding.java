/*
 * Concrete binding for a careers card layout, built on ItemBindingBase. It maps six id slots and
 * passes the body text, the root ConstraintLayout and the title text to the base class. It keeps a
 * one-bit dirty flag: invalidateAll sets the flag and requests a rebind, and executeBindings
 * clears it because the layout has no expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class CareersBinding extends ItemBindingBase {

    /**
     * Slot 0 is the root and slots 1 to 5 are the ids below, which gives the size 6 passed to
     * mapBindings.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.cardBackground, 1);
        sparseIntArray.put(R.id.closeBtn, 2);
        sparseIntArray.put(R.id.careersBody, 3);
        sparseIntArray.put(R.id.careersTitle, 4);
        sparseIntArray.put(R.id.helperLine, 5);
    }

    public CareersBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, VIEWS_WITH_IDS));
    }

    private CareersBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Passes slot 3 (careersBody), slot 0 (the root) and slot 4 (careersTitle) in the order
        // the base constructor takes them.
        super(component, view, (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[4]);
        // -1 sets every bit; the invalidateAll call below replaces it with 1.
        this.dirtyFlags = -1L;
        ImageView imageView = (ImageView) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        Guideline guideline = (Guideline) bindings[5];
        // Clears the tag the binding layout left on the root, then stores this binding under
        // R.id.dataBinding so later lookups reuse it.
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions, so a rebind only resets the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Requested outside the lock; the scheduled rebind clears the flag.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields were registered, so a field change never requires a rebind.
        return false;
    }
}
