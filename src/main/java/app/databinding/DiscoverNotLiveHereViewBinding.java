/*
 * Maps the eight id views of the not-live-here layout into slots 1 to 8 of a bindings array and
 * hands them to the DialogBaseBinding constructor in that constructor's own parameter order. The
 * root ConstraintLayout sits in slot 0 and is untagged before this binding is registered on the
 * root. setVariable and onFieldChange always return false. hasPendingBindings reports true while
 * dirtyFlags, held under the instance lock, is nonzero after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;

/**
 * Data binding for layout/discover_not_live_here_view.xml, made by the mapper. It has no binding expressions, so a
 * rebind only clears the dirty flag.
 */
public class DiscoverNotLiveHereViewBinding extends DialogBaseBinding {

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.footerText, 1);
        VIEWS_WITH_IDS.put(R.id.titleText, 2);
        VIEWS_WITH_IDS.put(R.id.btnChangeLocation, 3);
        VIEWS_WITH_IDS.put(R.id.instaLine, 4);
        VIEWS_WITH_IDS.put(R.id.instaIcon, 5);
        VIEWS_WITH_IDS.put(R.id.instaTitle, 6);
        VIEWS_WITH_IDS.put(R.id.instaDescription, 7);
        VIEWS_WITH_IDS.put(R.id.btnFollowOnInsta, 8);
    }

    private long dirtyFlags = -1L;

    public DiscoverNotLiveHereViewBinding(DataBindingComponent component, View root) {
        // Nine slots: the root at 0 plus the eight ids registered in the static block.
        this(component, root, mapBindings(component, root, 9, null, VIEWS_WITH_IDS));
    }

    private DiscoverNotLiveHereViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: btnChangeLocation from
        // slot 3 goes first, btnFollowOnInsta from slot 8 goes second, and footerText from slot 1
        // goes last. Renumbering the static map means updating these indexes to match.
        super(component, root, (Button) bindings[3], (Button) bindings[8], (TextView) bindings[2], (TextView) bindings[7], (ImageView) bindings[5], (View) bindings[4], (TextView) bindings[6], (TextView) bindings[1]);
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
