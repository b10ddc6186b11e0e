package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding an item layout's root and its title and subtitle texts. All three are set once by
 * the subclass.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleView;
    public final ConstraintLayout root;
    public final TextView subtitleView;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public ItemBindingBase(final Object o, final View view, final TextView titleView, final ConstraintLayout root, final TextView subtitleView) {
        super(0, view, o);
        this.titleView = titleView;
        this.root = root;
        this.subtitleView = subtitleView;
    }
}
