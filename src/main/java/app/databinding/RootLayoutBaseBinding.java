package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings with a ConstraintLayout root. The view parameter comes before the root and the
 * component.
 */
public abstract class RootLayoutBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public RootLayoutBaseBinding(View view, ConstraintLayout rootLayout, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
