/*
 * Base type for the discover_location_card binding. It exposes the card's root layout and its
 * location view, and creates the binding through DataBindingUtil inflation. It takes no variables
 * and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.app.tgtg.customview.DiscoverLocationView;

public abstract class LocationBindingBase extends ViewDataBinding {

    public static final int fieldCount = 0;
    public final ConstraintLayout rootLayout;
    public final DiscoverLocationView locationView;

    public LocationBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, DiscoverLocationView locationView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.locationView = locationView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static LocationBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate picks the binding class registered for discover_location_card
        // and returns it typed to this base.
        return DataBindingUtil.inflate(inflater, R.layout.discover_location_card, parent, attachToParent);
    }

    public static LocationBindingBase inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attach; the caller adds the root view itself.
        return inflate(inflater, null, false);
    }
}
