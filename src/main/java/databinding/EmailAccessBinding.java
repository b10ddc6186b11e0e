package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/email_access.xml.
 */
public final class EmailAccessBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button button;

    private EmailAccessBinding(ConstraintLayout root, Button button) {
        this.rootView = root;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EmailAccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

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
        Button button = required(view, R.id.button);
        return new EmailAccessBinding((ConstraintLayout) view, button);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
