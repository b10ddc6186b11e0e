/*
 * Concrete binding for the reason row. It maps the radio button and text ids into a three-slot
 * array, hands them to the superclass, clears the root's plain tag and stores itself under the
 * dataBinding key. Its dirtyFlags methods only track whether the rebind requested by invalidateAll
 * has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ReasonChooserBindingImpl extends ReasonChooserBinding {
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The radio button takes slot 1 and the text slot 2; the root ConstraintLayout is slot 0.
        viewIdMap.put(com.app.tgtg.R.id.reasonChooser, 1);
        viewIdMap.put(com.app.tgtg.R.id.tvReason, 2);
    }
    public ReasonChooserBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }
    private ReasonChooserBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The arguments follow the superclass's order, with view first and bindingComponent last;
        // slot 1 is cast to RadioButton and slot 2 to TextView.
        super(view, (RadioButton) views[1], (TextView) views[2], (ConstraintLayout) views[0], bindingComponent);
        this.rootLayout.setTag(null);
        view.setTag(com.app.tgtg.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
