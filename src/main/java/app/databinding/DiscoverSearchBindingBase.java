/*
 * Base binding for the discover search card: it holds the root ConstraintLayout and inflates the
 * card layout through DataBindingUtil, which picks the concrete binding class registered for that
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class DiscoverSearchBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public DiscoverSearchBindingBase(final Object o, final View view, final ConstraintLayout rootLayout) {
        // The 0 tells ViewDataBinding there are no observable fields to track.
        super(o, view, 0);
        this.rootLayout = rootLayout;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static DiscoverSearchBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is assigned to this type, so a layout bound by an unrelated class would end
        // in a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.discover_search_card, parent, attachToParent);
    }

    public static DiscoverSearchBindingBase inflate(LayoutInflater inflater) {
        // A null parent with attach false leaves the new view detached.
        return inflate(inflater, null, false);
    }
}
