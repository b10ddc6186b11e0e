/*
 * Concrete binding for the large icon button layout. It finds the icon and label by id into a
 * three-slot array and passes them to the superclass. It clears the root's plain tag, stores
 * itself under the dataBinding key and then calls invalidateAll. The dirtyFlags methods only track
 * whether that requested rebind has run, because there are no expressions to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class IconLabelBindingImpl extends IconLabelBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;
    static {
        // The icon id is read from the com.appboy R class and the label id from the app's own R
        // class. Both must be the ids used in the inflated layout for the views to land in slots 1
        // and 2.
        viewIdMap.put(com.appboy.R.id.icon, 1);
        viewIdMap.put(com.app.tgtg.R.id.label, 2);
    }

    public IconLabelBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0, the icon at 1 and the label at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private IconLabelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (ImageView) views[1], (TextView) views[2]);
        ((LinearLayout) views[0]).setTag(null);
        // The root LinearLayout is cast but not kept in a field; if the layout root were a
        // different type, the cast on the line above would throw ClassCastException.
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
