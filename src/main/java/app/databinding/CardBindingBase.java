package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;

public abstract class CardBindingBase extends ViewDataBinding {
    // The same views under the names the custom views use (layout ids of discover_location_view).
    public final CardView discoverLocationPicker;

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
        super(bindingComponent, root, 0);
        this.discoverLocationPicker = root.findViewById(R.id.discoverLocationPicker);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
