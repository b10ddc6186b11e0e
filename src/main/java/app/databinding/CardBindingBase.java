package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {

    public static final int fieldCount = 0;
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Positional arguments. titleView and subtitleView share a type, so swapping them compiles but
     * binds the wrong text views. Callers must keep this order.
     */
    public CardBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, CardView cardView, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
