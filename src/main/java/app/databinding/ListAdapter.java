package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;

/**
 * Binding of the stats row (id bottomNav) of the order list screen: a title, an icon and the count.
 * counter is the count view under the name the list's loaded handler uses.
 */
public final class ListAdapter implements ViewBinding {
    private final View rootView;
    public final TextView orderCountTitle;
    public final ImageView orderListIcon;
    public final TextView orderCountValue;
    public final TextView counter;

    private ListAdapter(View rootView, TextView orderCountTitle, ImageView orderListIcon, TextView orderCountValue) {
        this.rootView = rootView;
        this.orderCountTitle = orderCountTitle;
        this.orderListIcon = orderListIcon;
        this.orderCountValue = orderCountValue;
        this.counter = orderCountValue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the row. Throws NullPointerException naming the first id that is missing.
     */
    public static ListAdapter bind(View view) {
        TextView title = required(view, R.id.orderCountTitle);
        ImageView icon = required(view, R.id.orderListIcon);
        TextView value = required(view, R.id.orderCountValue);
        return new ListAdapter(view, title, icon, value);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
