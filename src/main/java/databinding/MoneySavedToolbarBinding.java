/*
 * Binds the money_saved_toolbar layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. inflate builds the views and passes the root to bind, which requires a back
 * button and a title text view by id before calling the private constructor. getRoot returns that
 * LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/money_saved_toolbar.xml.
 */
public final class MoneySavedToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton ivBack;
    public final TextView tvScreenTitle;

    private MoneySavedToolbarBinding(LinearLayout root, ImageButton ivBack, TextView tvScreenTitle) {
        this.rootView = root;
        this.ivBack = ivBack;
        this.tvScreenTitle = tvScreenTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the returned root has no parent.
     */
    public static MoneySavedToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params here; the view is attached by addView afterwards,
     * which needs a non-null parent when attachToParent is true.
     */
    public static MoneySavedToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.money_saved_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static MoneySavedToolbarBinding bind(View view) {
        ImageButton ivBack = required(view, R.id.ivBack);
        TextView tvScreenTitle = required(view, R.id.tvScreenTitle);
        // Casting to LinearLayout means binding a view whose root is another ViewGroup throws
        // ClassCastException even when both ids are present.
        return new MoneySavedToolbarBinding((LinearLayout) view, ivBack, tvScreenTitle);
    }

    /**
     * Throws NullPointerException carrying the id's resource name when findChildViewById returns
     * null.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
