/*
 * Binds the email_code_access layout: the two inflate methods build the tree and hand its root to
 * bind, which resolves seven child views by id in field order and then calls the private
 * constructor. A missing id stops binding with a NullPointerException naming that id's resource
 * name, so no partly filled instance is returned. getRoot hands back the same ConstraintLayout
 * that was passed to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/email_code_access.xml.
 */
public final class EmailCodeAccessBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageButton btnBack;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final TextInputLayout codeLayout;
    public final TextInputEditText etCode;
    public final Button btnChangeEmail;
    public final ProgressBar progressBar;

    private EmailCodeAccessBinding(ConstraintLayout root, ImageButton btnBack, TextView tvTitle, TextView tvDescription, TextInputLayout codeLayout, TextInputEditText etCode, Button btnChangeEmail, ProgressBar progressBar) {
        this.rootView = root;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.codeLayout = codeLayout;
        this.etCode = etCode;
        this.btnChangeEmail = btnChangeEmail;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): the result is detached and has no layout params
     * taken from a parent.
     */
    public static EmailCodeAccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching lets the inflater apply the parent's layout
     * params; attaching happens afterwards through addView, which needs a non-null parent when
     * attachToParent is true.
     */
    public static EmailCodeAccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.email_code_access, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static EmailCodeAccessBinding bind(View view) {
        // Lookups run top to bottom and stop at the first miss; with both btnBack and etCode
        // absent, the exception message names btnBack.
        ImageButton btnBack = required(view, R.id.btnBack);
        TextView tvTitle = required(view, R.id.tvTitle);
        TextView tvDescription = required(view, R.id.tvDescription);
        TextInputLayout codeLayout = required(view, R.id.codeLayout);
        TextInputEditText etCode = required(view, R.id.etCode);
        Button btnChangeEmail = required(view, R.id.btnChangeEmail);
        ProgressBar progressBar = required(view, R.id.progressBar);
        return new EmailCodeAccessBinding((ConstraintLayout) view, btnBack, tvTitle, tvDescription, codeLayout, etCode, btnChangeEmail, progressBar);
    }

    /**
     * When nothing is found, getResourceName turns the int id into its resource name for the
     * message; that call itself throws Resources.NotFoundException if the id is unknown to the
     * view's resources.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
