package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/email_code_access.xml.
 */
public final class EmailCodeAccessBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar progressBar;

    private EmailCodeAccessBinding(ConstraintLayout root, ProgressBar progressBar) {
        this.rootView = root;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EmailCodeAccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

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
        ProgressBar progressBar = required(view, R.id.progressBar);
        return new EmailCodeAccessBinding((ConstraintLayout) view, progressBar);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
