/*
 * Binds the country popup layout through the data binding runtime and exposes its one list view;
 * nothing is evaluated on a rebind. The public constructor maps the inflated tree into a two-slot
 * array. The private constructor takes the list from slot 1, untags the root ConstraintLayout in
 * slot 0 and registers this binding on the root. dirtyFlags is guarded by the instance lock:
 * invalidateAll sets it to 1, hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;

/**
 * Data binding for layout/country_popup.xml. It has no variables, so it only maps the views with ids.
 */
public class CountryPopupBinding extends ViewDataBinding {

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // countryList goes to slot 1 because slot 0 is the root, so the array size passed in the
        // public constructor must stay one above the highest slot used here.
        VIEWS_WITH_IDS.put(R.id.countryList, 1);
    }

    public final ListView countryList;

    private long dirtyFlags = -1L;

    public CountryPopupBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, VIEWS_WITH_IDS));
    }

    private CountryPopupBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.countryList = (ListView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CountryPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.country_popup, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static CountryPopupBinding inflate(LayoutInflater inflater) {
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
