/*
 * Data binding that maps a single card view under a ConstraintLayout root and passes both to
 * RecommendationEmptyBaseBinding. No expressions are bound, so the dirty flag only moves from 1 at
 * construction to 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.RecommendationEmptyCard;

public final class RecommendationEmptyCardBinding extends RecommendationEmptyBaseBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        // Only recommendationEmptyCard is mapped, to slot 1, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recommendationEmptyCard, 1);
    }

    public RecommendationEmptyCardBinding(DataBindingComponent component, View view) {
        // Asks for 2 slots, the root plus the one mapped card.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, viewsWithIds));
    }

    private RecommendationEmptyCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is cast to RecommendationEmptyCard, so a view of another type under that id
        // throws ClassCastException.
        super(component, view, (ConstraintLayout) bindings[0], (RecommendationEmptyCard) bindings[1]);
        // Clears the root's tag, then tags the view with this binding under R.id.dataBinding so it
        // can be looked up from the view.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, after the fields are set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing bound, executing simply resets the flag to clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until executeBindings runs.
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
    public final boolean onFieldChange(int fieldId, Object value, int index) {
        return false;
    }
}
