/*
 * Creates the tracking detail binding. mapBindings fills a four-slot array from the id table, the
 * constructor casts the return button, title and content slots into the base fields, and the root
 * is tagged with this binding. The dirty flag serves only to report pending bindings, since
 * executeBindings has no view to update and just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;

/**
 * Data binding for layout/tracking_detail_view.xml. It has no variables, so it only maps the views with ids.
 */
public class TrackingDetailViewBinding extends TrackingConsentDetailBinding {

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 0 is the root, so the three ids take slots 1 to 3.
        VIEWS_WITH_IDS.put(R.id.returnButton, 1);
        VIEWS_WITH_IDS.put(R.id.trackingConsentDetailTitle, 2);
        VIEWS_WITH_IDS.put(R.id.trackingConsentContent, 3);
    }


    /**
     * The initial -1 marks the binding as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public TrackingDetailViewBinding(DataBindingComponent component, View root) {
        // 4 slots: the root plus the three id-mapped views.
        this(component, root, mapBindings(component, root, 4, null, VIEWS_WITH_IDS));
    }

    private TrackingDetailViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts must agree with the table: slot 1 is the ImageButton, 2 the title and 3 the
        // content.
        super(component, root, (ImageButton) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, which only clears the flag again.
        invalidateAll();
    }

    public static TrackingDetailViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.tracking_detail_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static TrackingDetailViewBinding inflate(LayoutInflater inflater) {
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
            // True from construction until a rebind has run, and again after each invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
