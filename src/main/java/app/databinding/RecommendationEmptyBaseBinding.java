package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.RecommendationEmptyCard;

/**
 * Base for layouts with an empty recommendation card in a ConstraintLayout root. Subclasses supply
 * both views, and neither is checked for null.
 */
public abstract class RecommendationEmptyBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final RecommendationEmptyCard emptyCard;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecommendationEmptyBaseBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, RecommendationEmptyCard emptyCard) {
        super(0, view, bindingComponent);
        this.rootLayout = rootLayout;
        this.emptyCard = emptyCard;
    }
}
