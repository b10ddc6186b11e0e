/*
 * Concrete binding for the how-it-works layout. It maps three ids to array slots, casts those
 * views into the superclass fields and registers itself on the root view. It then calls
 * invalidateAll, which sets dirtyFlags under the object's lock and requests a rebind. There are no
 * expressions, so executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

public final class HowItWorksBindingImpl extends HowItWorksBinding {
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; any non-zero value counts as
     * pending.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // closeBtn goes to slot 1, the title to slot 2 and the Lottie view to slot 3. Slot 0 is
        // the root, which is why the array size is 4.
        viewIdMap.put(com.app.tgtg.R.id.closeBtn, 1);
        viewIdMap.put(com.app.tgtg.R.id.howDoesItWorkTitle, 2);
        viewIdMap.put(com.app.tgtg.R.id.animationAppIcon, 3);
    }
    public HowItWorksBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }
    private HowItWorksBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (LottieAnimationView) views[3], (ImageView) views[1], (ConstraintLayout) views[0], (TextView) views[2]);
        // Clears the root's plain view tag; the binding is kept under the keyed dataBinding tag
        // set on the next line.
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
        // Called after the lock is released, so the scheduling step does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
