/*
 * Base type for the loading row's binding. Its inflate helpers go through DataBindingUtil, so the
 * concrete binding registered for recycler_item_loading is the one created.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class LoadingBindingBase extends ViewDataBinding {

    public static final int fieldCount = 0;

    public LoadingBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static LoadingBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false sizes the root from the parent's layout
        // params without adding the view to the parent.
        return DataBindingUtil.inflate(inflater, R.layout.recycler_item_loading, parent, attachToParent);
    }

    public static LoadingBindingBase inflate(LayoutInflater inflater) {
        // With no parent, the layout's root width and height attributes are not applied.
        return inflate(inflater, null, false);
    }
}
