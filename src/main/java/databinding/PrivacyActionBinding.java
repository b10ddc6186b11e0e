/*
 * Wraps the privacy_action layout's root without resolving any child views: inflate builds the
 * tree and hands it to bind, which only casts the root to ConstraintLayout and stores it. getRoot
 * is therefore the way to reach views inside, for instance through findViewById on the returned
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/privacy_action.xml.
 */
public final class PrivacyActionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private PrivacyActionBinding(ConstraintLayout root) {
        this.rootView = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the returned root is detached.
     */
    public static PrivacyActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the view is added with addView after
     * inflating unattached.
     */
    public static PrivacyActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.privacy_action, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static PrivacyActionBinding bind(View view) {
        // Only the root cast can fail here, with ClassCastException if the root is not a
        // ConstraintLayout; no id is checked.
        return new PrivacyActionBinding((ConstraintLayout) view);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
