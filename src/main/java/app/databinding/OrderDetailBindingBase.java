/*
 * Holds references to seventeen views of a layout: a root constraint layout, a card, nine text
 * views, four image views and two linear layouts. Subclasses pass each view into the constructor,
 * which stores it in a final field. The class declares no variables and tracks no observable
 * fields, so it adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailBindingBase extends ViewDataBinding {

    /**
     * Kept equal to the local field count of 0 that is passed to ViewDataBinding.
     */
    public static final int fieldCount = 0;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final LinearLayout infoLayout;
    public final TextView dateView;
    public final ImageView logoView;
    public final ImageView badgeView;
    public final TextView countView;
    public final LinearLayout actionLayout;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView captionView;
    public final ImageView arrowView;
    public final TextView footerView;

    /**
     * Each argument is stored in the field of the same role. A subclass must pass views in this
     * parameter order, because many parameters share a type and a swap would still compile.
     */
    public OrderDetailBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView titleView, CardView cardView, ImageView imageView, TextView subtitleView, TextView priceView, LinearLayout infoLayout, TextView dateView, ImageView logoView, ImageView badgeView, TextView countView, LinearLayout actionLayout, TextView labelView, TextView valueView, TextView captionView, ImageView arrowView, TextView footerView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.infoLayout = infoLayout;
        this.dateView = dateView;
        this.logoView = logoView;
        this.badgeView = badgeView;
        this.countView = countView;
        this.actionLayout = actionLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.arrowView = arrowView;
        this.footerView = footerView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
