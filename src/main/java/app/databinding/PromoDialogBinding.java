/*
 * Binds a dialog layout with a close control, an animation, an image, a header, a description and
 * two buttons. mapBindings fills thirteen slots, and the private constructor passes nine of them
 * to the parent's fields in the parent's parameter order. The ids at slots 2, 8, 9 and 12 are
 * mapped but kept in no field. No values are bound, so invalidateAll sets 0x1 and requests a
 * rebind, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

public final class PromoDialogBinding extends OptInTemplateBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    public PromoDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 plus the twelve ids in the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexes));
    }

    private PromoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. The argument order is: the animation (slot 5),
        // the close control (1), btnNegative (11) before btnPositive (10), the root (0),
        // description (7), graphics (3), header (6) and screenImage (4).
        super(bindingComponent, root,
                (LottieAnimationView) bindings[5],
                (ImageView) bindings[1],
                (Button) bindings[11],
                (Button) bindings[10],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[6],
                (ImageView) bindings[4]
        );
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        // Clears the tag of the parent's contentLayout view once mapping has read it.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localfieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIndexes.put(R.id.btnClose, 1);
        viewIndexes.put(R.id.layout, 2);
        viewIndexes.put(R.id.graphics, 3);
        viewIndexes.put(R.id.screenImage, 4);
        viewIndexes.put(R.id.animation, 5);
        viewIndexes.put(R.id.header, 6);
        viewIndexes.put(R.id.description, 7);
        viewIndexes.put(R.id.guideImageLeft, 8);
        viewIndexes.put(R.id.guideImageRight, 9);
        viewIndexes.put(R.id.btnPositive, 10);
        viewIndexes.put(R.id.btnNegative, 11);
        viewIndexes.put(R.id.guideline2, 12);
    }
}
