/*
 * Builds a view binding for the money-saved screen. inflate creates the view tree, then bind
 * resolves each child by id through required and delegates the included header to
 * MoneySavedHeaderBinding.bind. The resulting object holds the root plus the resolved views.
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
 * View binding for layout/money_saved_activity.xml.
 */
public final class MoneySavedActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MoneySavedHeaderBinding header;
    public final TextView hintView;
    public final TextView subtitleView;
    public final TextView titleView;

    private MoneySavedActivityBinding(ConstraintLayout root, MoneySavedHeaderBinding header, TextView hintView, TextView subtitleView, TextView titleView) {
        this.rootView = root;
        this.header = header;
        this.hintView = hintView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MoneySavedActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MoneySavedActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned root is the layout's own view; parent, if
        // given, only supplies layout params, and attachToParent true needs a non-null parent for
        // addView.
        View view = inflater.inflate(R.layout.money_saved_activity, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static MoneySavedActivityBinding bind(View view) {
        View headerView = required(view, R.id.header);
        // The header's view becomes the root of its own binding, which in turn requires its
        // infoView to exist.
        MoneySavedHeaderBinding header = MoneySavedHeaderBinding.bind(headerView);
        TextView hintView = required(view, R.id.hintView);
        TextView subtitleView = required(view, R.id.subtitleView);
        TextView titleView = required(view, R.id.titleView);
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new MoneySavedActivityBinding((ConstraintLayout) view, header, hintView, subtitleView, titleView);
    }

    private static <T extends View> T required(View view, int id) {
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
        // returns null when nothing matches.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
