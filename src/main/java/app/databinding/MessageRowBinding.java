/*
 * Binds a row view to its icon, message and value children. The bind method fails with an
 * exception that names the first missing child.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

import views.ViewFinder;

public final class MessageRowBinding {

    public final ImageView icon;
    public final TextView message;
    public final TextView value;

    public MessageRowBinding(ImageView icon, TextView message, TextView value) {
        this.icon = icon;
        this.message = message;
        this.value = value;
    }

    /**
     * Casts the root to ConstraintLayout, then looks up menuIcon, tvMessage and tvValue in that
     * order, each only if the one before it was found. A root of another type throws
     * ClassCastException before any lookup runs.
     */
    public static MessageRowBinding bind(View view) {

        ConstraintLayout layout = (ConstraintLayout) view;
        // Updated before each lookup, so when a view is missing, id is the one that failed. For
        // example, a missing tvValue leaves id as R.id.tvValue.
        int id = R.id.menuIcon;
        ImageView icon = (ImageView) ViewFinder.findViewById(view, R.id.menuIcon);
        if (icon != null) {
            id = R.id.tvMessage;
            TextView message = (TextView) ViewFinder.findViewById(view, R.id.tvMessage);
            if (message != null) {
                id = R.id.tvValue;
                TextView value = (TextView) ViewFinder.findViewById(view, R.id.tvValue);
                if (value != null) {
                    return new MessageRowBinding((ImageView) icon, (TextView) message, (TextView) value);
                }
            }
        }
        // Converts the failing id to its resource name for the NullPointerException message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
