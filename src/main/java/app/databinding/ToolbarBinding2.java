/*
 * Binds a toolbar view to its back button, its own LinearLayout root and its title. The bind
 * method throws with the resource name of the first missing child.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tgtg.R;

import views.ViewFinder;

public final class ToolbarBinding2 {

    public final LinearLayout headerLayout;
    public final ImageButton backButton;
    public final TextView titleText;

    /**
     * Takes the back button first and the header second, the reverse of the field order.
     */
    public ToolbarBinding2(ImageButton backButton, LinearLayout headerLayout, TextView titleText) {
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    /**
     * Looks up the back button first. Only if it is found does it cast the root to LinearLayout
     * and look up the title, and a root of another type throws ClassCastException.
     */
    public static ToolbarBinding2 bind(View view) {
        int id = R.id.ivToolbarBack;
        ImageButton backButton = (ImageButton) ViewFinder.findViewById(view, R.id.ivToolbarBack);
        if (backButton != null) {
            LinearLayout header = (LinearLayout) view;
            TextView titleText = (TextView) ViewFinder.findViewById(view, R.id.tvToolbarTitle);
            if (titleText != null) {
                return new ToolbarBinding2((ImageButton) backButton, (LinearLayout) header, (TextView) titleText);
            }
            // The id switches to the title's id only after the title lookup fails. So a missing
            // back button reports ivToolbarBack, and a present button with a missing title reports
            // tvToolbarTitle.
            id = R.id.tvToolbarTitle;
        }
        // Turns the failing id into its resource name for the NullPointerException message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
