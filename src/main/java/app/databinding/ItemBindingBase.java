/*
 * Base binding for the discover careers layout, holding its title, subtitle and root views as
 * final fields set once by a subclass constructor. Its static inflate methods go through
 * DataBindingUtil, which returns whichever binding class is registered for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class ItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleView;
    public final ConstraintLayout root;
    public final TextView subtitleView;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public ItemBindingBase(final Object o, final View view, final TextView titleView, final ConstraintLayout root, final TextView subtitleView) {
        // 0 observable fields, so nothing is ever watched for changes.
        super(o, view, 0);
        this.titleView = titleView;
        this.root = root;
        this.subtitleView = subtitleView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.discover_careers, parent, attachToParent);
    }

    public static ItemBindingBase inflate(LayoutInflater inflater) {
        // With no parent, the view is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }
}
