/*
 * Base binding for the discover_no_recommendation layout, holding its ConstraintLayout root and a
 * RecommendationEmptyCard. It accepts no binding variables. It offers inflate methods that
 * delegate to DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.app.tgtg.customview.RecommendationEmptyCard;

public abstract class RecommendationEmptyBaseBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block and not changed.
     */
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final RecommendationEmptyCard emptyCard;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The 0 given to ViewDataBinding declares no observable local fields.
     */
    public RecommendationEmptyBaseBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, RecommendationEmptyCard emptyCard) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.emptyCard = emptyCard;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The cast return requires DataBindingUtil to map discover_no_recommendation to a subclass of
     * this type.
     */
    public static RecommendationEmptyBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.discover_no_recommendation, parent, attachToParent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root.
     */
    public static RecommendationEmptyBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
