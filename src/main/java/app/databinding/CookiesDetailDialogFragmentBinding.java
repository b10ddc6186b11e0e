/*
 * Data binding class for a dialog layout whose back button, content area and title are handed to
 * NavBarBaseBinding. The public constructor maps the inflated tree into a four-slot array through
 * VIEWS_WITH_IDS. It then passes slots one to three to the superclass, clears the tag on slot
 * zero, the root, and requests a first rebind.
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
 * Data binding for layout/cookies_detail_dialog_fragment.xml, made by the mapper. It has no binding expressions, so a
 * rebind only clears the dirty flag.
 */
public class CookiesDetailDialogFragmentBinding extends NavBarBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root, so
     * the ids take 1 to 3, matching the casts in the private constructor.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.backButton, 1);
        VIEWS_WITH_IDS.put(R.id.contentLayout, 2);
        VIEWS_WITH_IDS.put(R.id.titleText, 3);
    }

    /**
     * Starts with all bits set; invalidateAll then sets it to 1, and executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public CookiesDetailDialogFragmentBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, VIEWS_WITH_IDS));
    }

    private CookiesDetailDialogFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The slot indices must match VIEWS_WITH_IDS: backButton is 1, contentLayout is 2,
        // titleText is 3.
        super(component, root, (ImageButton) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // There are no variables, so every variable id is reported as not handled.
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
