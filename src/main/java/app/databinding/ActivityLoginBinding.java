/*
 * Gives typed access to the login layout's root, its three sign-in buttons, background image and
 * title. Either inflate overload builds the view tree and passes its root to bind. Bind looks up
 * every child before calling the private constructor, so any instance holds all five views
 * non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/activity_login.xml.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Set from the view handed to bind, where the cast throws ClassCastException if that view is
     * not a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final Button btnEmail;
    public final Button btnFacebook;
    public final Button btnGoogle;
    public final ImageView ivFruitBackground;
    public final TextView tvTitle;

    private ActivityLoginBinding(ConstraintLayout root, Button btnEmail, Button btnFacebook, Button btnGoogle, ImageView ivFruitBackground, TextView tvTitle) {
        this.rootView = root;
        this.btnEmail = btnEmail;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.ivFruitBackground = ivFruitBackground;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding by hand keeps the return value the layout's own root,
        // because inflating attached would return the parent instead. The parent must be non-null
        // whenever attachToParent is true, or the addView step throws NullPointerException.
        View view = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static ActivityLoginBinding bind(View view) {
        Button btnEmail = required(view, R.id.btnEmail);
        Button btnFacebook = required(view, R.id.btnFacebook);
        Button btnGoogle = required(view, R.id.btnGoogle);
        ImageView ivFruitBackground = required(view, R.id.ivFruitBackground);
        TextView tvTitle = required(view, R.id.tvTitle);
        return new ActivityLoginBinding((ConstraintLayout) view, btnEmail, btnFacebook, btnGoogle, ivFruitBackground, tvTitle);
    }

    /**
     * Generic so each call site gets its own view type without a cast. For example, a missing
     * btnGoogle stops bind at the third lookup, and the message names that id's resource.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
