/*
 * Turns the email_access layout into typed references. Both inflate methods build the view tree
 * from the layout resource and hand its root to bind, which looks up seven child views by id and
 * passes them with the root to the private constructor. A binding made by inflate therefore passes
 * the same checks as one made by calling bind on an existing view. All fields are final and set
 * once, and getRoot returns the root that was passed to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/email_access.xml.
 */
public final class EmailAccessBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageButton btnBack;
    public final TextView tvTitle;
    public final TextInputLayout emailLayout;
    public final TextInputEditText etEmail;
    public final CheckBox cbConsent;
    public final Button button;
    public final FrameLayout progressView;

    private EmailAccessBinding(ConstraintLayout root, ImageButton btnBack, TextView tvTitle, TextInputLayout emailLayout, TextInputEditText etEmail, CheckBox cbConsent, Button button, FrameLayout progressView) {
        this.rootView = root;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.emailLayout = emailLayout;
        this.etEmail = etEmail;
        this.cbConsent = cbConsent;
        this.button = button;
        this.progressView = progressView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static EmailAccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but always with attach set to false, then adds the view itself
     * when attachToParent is true; in that case parent must be non-null, or addView throws
     * NullPointerException.
     */
    public static EmailAccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.email_access, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static EmailAccessBinding bind(View view) {
        ImageButton btnBack = required(view, R.id.btnBack);
        TextView tvTitle = required(view, R.id.tvTitle);
        TextInputLayout emailLayout = required(view, R.id.emailLayout);
        TextInputEditText etEmail = required(view, R.id.etEmail);
        CheckBox cbConsent = required(view, R.id.cbConsent);
        Button button = required(view, R.id.button);
        FrameLayout progressView = required(view, R.id.progressView);
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
        // when every id above was found.
        return new EmailAccessBinding((ConstraintLayout) view, btnBack, tvTitle, emailLayout, etEmail, cbConsent, button, progressView);
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches the root's descendants; the cast to T is
     * unchecked, so a view of the wrong type only surfaces as ClassCastException at the assignment
     * in bind.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
