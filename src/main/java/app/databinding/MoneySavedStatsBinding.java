/*
 * Wraps the stats row layout, whose root is a LinearLayout. inflate builds the row and optionally
 * adds it to a parent, then bind resolves the title, the icon and the value in that order through
 * required. The first of those ids that is absent is the one named in the thrown exception. The
 * resulting binding just holds the four views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/money_saved_stats.xml: the stats row (id bottomNav in the CO2e screen)
 * with a title, an icon and the total.
 */
public final class MoneySavedStatsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView orderCountTitle;
    public final ImageView orderListIcon;
    public final TextView orderCountValue;

    private MoneySavedStatsBinding(LinearLayout root, TextView orderCountTitle, ImageView orderListIcon, TextView orderCountValue) {
        this.rootView = root;
        this.orderCountTitle = orderCountTitle;
        this.orderListIcon = orderListIcon;
        this.orderCountValue = orderCountValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MoneySavedStatsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MoneySavedStatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attachment happens through addView below
        // when attachToParent is true, which requires parent to be non-null.
        View view = inflater.inflate(R.layout.money_saved_stats, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static MoneySavedStatsBinding bind(View view) {
        TextView orderCountTitle = required(view, R.id.orderCountTitle);
        ImageView orderListIcon = required(view, R.id.orderListIcon);
        TextView orderCountValue = required(view, R.id.orderCountValue);
        // A root of any type other than LinearLayout makes this cast throw ClassCastException.
        return new MoneySavedStatsBinding((LinearLayout) view, orderCountTitle, orderListIcon, orderCountValue);
    }

    private static <T extends View> T required(View view, int id) {
        // Searches below the root only, returning null if no descendant has the id.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
