package app.checkout;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.tgtg.R;
import com.app.tgtg.customview.PreferredBuyButton;

/**
 * The child views of a PreferredBuyButton (layout prefered_payment_buy_btn) under the names the
 * reservation sheet styles them by: container (the layout root), buttonLayout (the tappable
 * background), icon (the method's logo), secondaryView (the label beside the logo) and helperText
 * (the line under the button).
 */
public final class PreferredButtonViews {
    public final PreferredBuyButton view;
    public final Views binding;

    public static final class Views {
        public final View container;
        public final View buttonLayout;
        public final ImageView icon;
        public final TextView secondaryView;
        public final TextView helperText;

        Views(PreferredBuyButton button) {
            this.container = button.getChildAt(0);
            this.buttonLayout = button.findViewById(R.id.background);
            this.icon = button.findViewById(R.id.logo);
            this.secondaryView = button.findViewById(R.id.text);
            this.helperText = button.findViewById(R.id.prefHelperText);
        }
    }

    private PreferredButtonViews(PreferredBuyButton button) {
        this.view = button;
        this.binding = new Views(button);
    }

    /** null for a null button (a layout without the preferred button). */
    public static PreferredButtonViews of(PreferredBuyButton button) {
        return button == null ? null : new PreferredButtonViews(button);
    }

    public Context getContext() {
        return view.getContext();
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }
}
