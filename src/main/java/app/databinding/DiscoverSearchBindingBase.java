package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout binding that exposes only its root ConstraintLayout.
 */
public abstract class DiscoverSearchBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public DiscoverSearchBindingBase(final Object o, final View view, final ConstraintLayout rootLayout) {
        super(0, view, o);
        this.rootLayout = rootLayout;
    }
}
