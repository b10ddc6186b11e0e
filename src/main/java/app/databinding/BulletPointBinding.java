/*
 * Binds one bullet-point row whose only dynamic value is its text. setBulletText stores the string
 * and sets bit 0x1, and invalidateAll sets bit 0x2; each then requests a rebind. executeBindings
 * takes a snapshot of the flags, clears them, and writes the stored text into the TextView when
 * either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class BulletPointBinding extends TextBindingBase {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    public BulletPointBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, slot 1 cast to the text view, and tvBulletPoint at slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private BulletPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RelativeLayout) bindings[0],
                (TextView) bindings[1]
        );
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock. A setBulletText that
            // lands during the view update therefore sets a fresh bit and causes another pass
            // instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textViewtoStringJavaLangString = this.bulletText;
        // Example: after setBulletText the snapshot is 0x1, and after invalidateAll it is 0x2.
        // Both give a non-zero AND with 0x3, so the text is written, while a snapshot of 0 skips
        // the write.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewtoStringJavaLangString);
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
            // This assigns rather than ORs, so it replaces the constructor's all-ones value. 0x2
            // alone is enough because executeBindings tests both bits together.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localfieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBulletText(String bulletText) {
        this.bulletText = bulletText;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        synchronized (this) {}
        requestRebind();
    }

    static {
        viewIndexes.put(R.id.tvBulletPoint, 2);
    }
}
