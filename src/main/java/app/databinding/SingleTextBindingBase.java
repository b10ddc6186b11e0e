package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

/**
 * Base for a layout binding with one text view, set once by the subclass.
 */
public abstract class SingleTextBindingBase extends ViewDataBinding {
    // The same views under the names the custom views use (layout ids of add_something_button).
    public final TextView tvAddSomethingLabel;
    public static final int DEFAULT_VALUE;
    public final TextView textView;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public SingleTextBindingBase(final Object o, final View view, final TextView textView) {
        super(o, view, 0);
        this.tvAddSomethingLabel = view.findViewById(R.id.tvAddSomethingLabel);
        this.textView = textView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static SingleTextBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.add_something_button, parent, attachToParent);
    }

    public static SingleTextBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
