package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;

/**
 * A plain holder for a button and its text, with no lookup or null check.
 */
public final class ButtonAndTextBinding {
    public final Button actionButton;
    public final TextView messageText;
    /** The store sign-up country step's views under their layout ids (store_signup_country_view). */
    public final Button btnNext;
    public final TextView countryField;

    public ButtonAndTextBinding(Button button, TextView textView) {
        this.actionButton = button;
        this.messageText = textView;
        this.btnNext = button;
        this.countryField = textView;
    }

    /**
     * Binds the country step's view: the next button and the country field. Throws
     * NullPointerException naming the first id the view tree lacks.
     */
    public static ButtonAndTextBinding bind(View rootView) {
        int id = R.id.btnNext;
        Button btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext != null) {
            id = R.id.countryField;
            TextView countryField = ViewBindings.findChildViewById(rootView, id);
            if (countryField != null) {
                return new ButtonAndTextBinding(btnNext, countryField);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
