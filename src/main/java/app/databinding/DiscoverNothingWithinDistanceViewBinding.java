/*
 * Binds the same nothing-within-distance layout as a data binding rather than a view binding,
 * exposing its three text views. The public constructor maps the tree into a four-slot array
 * through the id map. The private constructor assigns the views from slots 1 to 3, untags the root
 * in slot 0, registers itself on the root and calls invalidateAll. setVariable rejects every id,
 * and a rebind only resets dirtyFlags to 0 under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;

/**
 * Data binding for layout/discover_nothing_within_distance_view.xml. It has no variables, so it only maps the views with ids.
 */
public class DiscoverNothingWithinDistanceViewBinding extends ViewDataBinding {

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.titleText, 1);
        VIEWS_WITH_IDS.put(R.id.subtitleText, 2);
        // Slot numbers must match the casts in the private constructor: titleText 1, subtitleText
        // 2, spacerText 3.
        VIEWS_WITH_IDS.put(R.id.spacerText, 3);
    }

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView spacerText;

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll sets it to
     * 1.
     */
    private long dirtyFlags = -1L;

    public DiscoverNothingWithinDistanceViewBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, VIEWS_WITH_IDS));
    }

    private DiscoverNothingWithinDistanceViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.titleText = (TextView) bindings[1];
        this.subtitleText = (TextView) bindings[2];
        this.spacerText = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DiscoverNothingWithinDistanceViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation and attaching to the parent are left to the data binding runtime, using the
        // app-wide default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.discover_nothing_within_distance_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverNothingWithinDistanceViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
