/*
 * Binds the two buttons of the store signup main layout, signUpButton and suggestStoreBtn, to
 * fields. The inflate overloads turn the layout into views and defer to bind, which checks that
 * both buttons exist before the private constructor runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/store_signup_main_view.xml.
 */
public final class AlriVelMainViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button signUpButton;
    public final Button suggestStoreBtn;

    /**
     * Private because its only caller is bind, which calls it only after both lookups succeed, so
     * neither field is ever null.
     */
    private AlriVelMainViewBinding(ConstraintLayout root, Button signUpButton, Button suggestStoreBtn) {
        this.rootView = root;
        this.signUpButton = signUpButton;
        this.suggestStoreBtn = suggestStoreBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AlriVelMainViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlriVelMainViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. The view is attached by hand below, so
        // bind gets the new root rather than the parent.
        View view = inflater.inflate(R.layout.store_signup_main_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static AlriVelMainViewBinding bind(View view) {
        Button signUpButton = required(view, R.id.signUpButton);
        Button suggestStoreBtn = required(view, R.id.suggestStoreBtn);
        return new AlriVelMainViewBinding((ConstraintLayout) view, signUpButton, suggestStoreBtn);
    }

    private static <T extends View> T required(View view, int id) {
        // Searches the view's descendants by id and turns a null result into a
        // NullPointerException carrying the id's resource name, so it never returns null.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
