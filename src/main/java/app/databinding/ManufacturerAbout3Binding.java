/*
 * Binds a layout that declares no variables, so its only state is a dirty flag. The constructor
 * maps the root into slot 0, tags it and calls invalidateAll, which sets the flag and requests a
 * rebind. executeBindings then just clears the flag, and hasPendingBindings reports whether it is
 * still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;

/**
 * Data binding for layout/manufacturer_about3.xml. It has no variables, so it only maps the views with ids.
 */
public class ManufacturerAbout3Binding extends ViewDataBinding {

    /**
     * Left empty, so mapBindings fills no slot beyond the root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
    }


    /**
     * -1 sets every bit, so the binding counts as pending from construction; invalidateAll sets it
     * to 1 and executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public ManufacturerAbout3Binding(DataBindingComponent component, View root) {
        // 1 is the number of slots mapBindings returns; index 0 is the root ConstraintLayout.
        this(component, root, mapBindings(component, root, 1, null, VIEWS_WITH_IDS));
    }

    private ManufacturerAbout3Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    public static ManufacturerAbout3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.manufacturer_about3, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ManufacturerAbout3Binding inflate(LayoutInflater inflater) {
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
            // True from construction until the first executeBindings, and after that only when
            // invalidateAll runs again.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no change ever reaches here to be
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
