package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no view fields of its own; only what the superclass keeps.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
