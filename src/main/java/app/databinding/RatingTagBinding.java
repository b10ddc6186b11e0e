/*
 * Wraps the rating tag layout, a FrameLayout root holding one reason TextView, so callers can
 * inflate or bind it and then read reasonText directly. Both inflate overloads end in bind, which
 * checks that the text view exists before the binding is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/rating_tag.xml.
 */
public final class RatingTagBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView reasonText;

    private RatingTagBinding(FrameLayout root, TextView reasonText) {
        this.rootView = root;
        this.reasonText = reasonText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static RatingTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RatingTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are generated from it. Attaching
        // is done by hand next, so the inflater returns the root itself rather than the parent.
        View view = inflater.inflate(R.layout.rating_tag, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static RatingTagBinding bind(View view) {
        TextView reasonText = required(view, R.id.reasonText);
        // The cast assumes the given view is the layout's FrameLayout root; any other view type
        // throws ClassCastException.
        return new RatingTagBinding((FrameLayout) view, reasonText);
    }

    private static <T extends View> T required(View view, int id) {
        // findChildViewById searches only the children of view, not view itself, so passing the
        // TextView alone does not satisfy the lookup.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
