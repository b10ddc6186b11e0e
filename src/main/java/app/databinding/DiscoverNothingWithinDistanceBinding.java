/*
 * Wraps the nothing-within-distance layout with plain view binding. inflate builds the tree
 * detached and adds it to the parent only on request. bind fetches the three text views by id
 * below the root and stores them with the root, and it is the only path to the private
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/discover_nothing_within_distance_view.xml.
 */
public final class DiscoverNothingWithinDistanceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView spacerText;
    public final TextView subtitleText;
    public final TextView titleText;

    private DiscoverNothingWithinDistanceBinding(ConstraintLayout root, TextView spacerText, TextView subtitleText, TextView titleText) {
        this.rootView = root;
        this.spacerText = spacerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DiscoverNothingWithinDistanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DiscoverNothingWithinDistanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.discover_nothing_within_distance_view, parent, false);
        // The view is inflated unattached and added here by hand; with attachToParent true the
        // parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static DiscoverNothingWithinDistanceBinding bind(View view) {
        TextView spacerText = required(view, R.id.spacerText);
        TextView subtitleText = required(view, R.id.subtitleText);
        TextView titleText = required(view, R.id.titleText);
        // The root cast throws ClassCastException when the passed view is not a ConstraintLayout.
        return new DiscoverNothingWithinDistanceBinding((ConstraintLayout) view, spacerText, subtitleText, titleText);
    }

    private static <T extends View> T required(View view, int id) {
        // findChildViewById searches the root's children and their descendants, not the root
        // itself. Because T is unchecked, a view of the wrong type fails with ClassCastException
        // at the caller's assignment, not here.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
