package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/**
 * Binds the empty-state layout. Only the root and the views at indices 3, 6 and 7 reach the base
 * class.
 */
public final class EmptyStateBinding extends FavoritesBindingBase {
    // Index of each view in the array returned by ViewDataBinding.mapBindings
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        // Index 0 belongs to the root view, so ids start at 1. The count of 8 passed to
        // ViewDataBinding.mapBindings is these 7 ids plus the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.gLeft, 1);
        idToIndex.put(R.id.gRight, 2);
        idToIndex.put(R.id.emptyStateImage, 3);
        idToIndex.put(R.id.header, 4);
        idToIndex.put(R.id.description, 5);
        idToIndex.put(R.id.emptyCardAnimation, 6);
        idToIndex.put(R.id.gotoDiscoverBtn, 7);
    }

    public EmptyStateBinding(DataBindingComponent dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 8, null, idToIndex));
    }

    // Takes the views mapped once by the public constructor.
    private EmptyStateBinding(DataBindingComponent dVar, View view, Object[] bindings) {
        // Each cast must match that view's type in the layout, or construction throws
        // ClassCastException.
        super(dVar, view, (LottieAnimationView) bindings[6], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (Button) bindings[7]);
        this.dirtyFlags = -1L;
        // Clears only the root's plain tag. The keyed tag set next is stored apart from it.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears every dirty bit.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * True while any dirty bit is set.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the flags to 1, replacing the -1 from the constructor, before calling requestRebind().
     */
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
