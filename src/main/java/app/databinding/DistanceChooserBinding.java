/*
 * Data binding for a layout with a root ConstraintLayout, a RadioButton and a TextView, carrying
 * no bound expressions. Constructing it maps the views, tags the root with this binding and marks
 * it dirty. executeBindings then only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class DistanceChooserBinding extends RootLayoutBaseBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills: distanceChooser to 1,
     * tvDistance to 2. Slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 (all bits set), then becomes 1 in invalidateAll during construction and 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.distanceChooser, 1);
        viewsWithIds.put(R.id.tvDistance, 2);
    }

    public DistanceChooserBinding(DataBindingComponent component, View view) {
        // Asks for 3 slots, one for the root plus the two ids in viewsWithIds. The count must grow
        // if an id is added to the map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewsWithIds));
    }

    private DistanceChooserBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(view, (ConstraintLayout) bindings[0], component);
        RadioButton distanceChooser = (RadioButton) bindings[1];
        TextView textView = (TextView) bindings[2];
        // Clears the root's tag, then tags the view with this binding under R.id.dataBinding so
        // the binding can be looked up again from the view.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, after the fields are set, so the first rebind sees a fully built binding.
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object boundField, int index) {
        return false;
    }
}
