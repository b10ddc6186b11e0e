/*
 * Keeps the views of the preferred-payment buy button as fields, filled once by the constructor;
 * getRoot hands out the root view, which is kept apart from the background layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/prefered_payment_buy_btn.xml.
 */
public final class PreferredBuyButtonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout backgroundLayout;
    public final ImageView logo;
    public final TextView prefHelperText;
    public final TextView text;

    /**
     * The root comes fourth, between prefHelperText and text; backgroundLayout and root share a
     * type, so passing them swapped still compiles.
     */
    public PreferredBuyButtonBinding(ConstraintLayout backgroundLayout, ImageView logo, TextView prefHelperText, ConstraintLayout root, TextView text) {
        this.rootView = root;
        this.backgroundLayout = backgroundLayout;
        this.logo = logo;
        this.prefHelperText = prefHelperText;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
