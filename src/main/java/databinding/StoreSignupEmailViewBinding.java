/*
 * Binds the store_signup_email_view layout: inflate builds the views, bind requires five children
 * by id (a next button, a description, an email field, a title and an error text) and the private
 * constructor stores them beside the ConstraintLayout root. A missing id throws
 * NullPointerException naming that id before any instance exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/store_signup_email_view.xml.
 */
public final class StoreSignupEmailViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnNext;
    public final TextView description;
    public final EditText emailEditField;
    public final TextView title;
    public final TextView tvError;

    private StoreSignupEmailViewBinding(ConstraintLayout root, Button btnNext, TextView description, EditText emailEditField, TextView title, TextView tvError) {
        this.rootView = root;
        this.btnNext = btnNext;
        this.description = description;
        this.emailEditField = emailEditField;
        this.title = title;
        this.tvError = tvError;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false), so the result has no parent.
     */
    public static StoreSignupEmailViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater; attaching is left to addView, which
     * requires a non-null parent when attachToParent is true.
     */
    public static StoreSignupEmailViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.store_signup_email_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static StoreSignupEmailViewBinding bind(View view) {
        // Lookups stop at the first miss, so with both btnNext and tvError missing, the message
        // names btnNext.
        Button btnNext = required(view, R.id.btnNext);
        TextView description = required(view, R.id.description);
        EditText emailEditField = required(view, R.id.emailEditField);
        TextView title = required(view, R.id.title);
        TextView tvError = required(view, R.id.tvError);
        // Throws ClassCastException if the root is not a ConstraintLayout, even after all five ids
        // were found.
        return new StoreSignupEmailViewBinding((ConstraintLayout) view, btnNext, description, emailEditField, title, tvError);
    }

    /**
     * On a null lookup result, the message appends the resource name for id to a fixed prefix.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
