package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout binding with one text view, set once by the subclass.
 */
public abstract class SingleTextBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView textView;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public SingleTextBindingBase(final Object o, final View view, final TextView textView) {
        super(0, view, o);
        this.textView = textView;
    }
}
