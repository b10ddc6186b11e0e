/*
 * Binds a toolbar row whose root is a LinearLayout holding an action button, a back button and a
 * title. bind looks up the three children in a fixed order and throws on the first one that is
 * missing. The constructor keeps the action button under both actionButton and action.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tgtg.R;

import views.ViewFinder;

public final class ToolbarBinding {
    public final View actionButton;
    public final ImageView backButton;
    public final View rootLayout;
    public final TextView titleText;
    /** The action button (ibAction), under the name SwitchConsumer reads. */
    public final View action;

    /**
     * The first LinearLayout argument is not stored; only the second becomes rootLayout.
     */
    public ToolbarBinding(LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2, LinearLayout linearLayout2, TextView textView) {
        this.actionButton = imageButton;
        this.backButton = imageButton2;
        this.rootLayout = linearLayout2;
        this.titleText = textView;
        this.action = imageButton;
    }

    public static ToolbarBinding bind(View view) {
        // Id of the view being looked up, reported if it is missing
        int i3 = R.id.ibAction;
        // Lookups run in the order ibAction, ivToolbarBack, tvToolbarTitle. i3 is set to each id
        // before its lookup, so the exception names the first absent one. For example, it names
        // ivToolbarBack when ibAction exists but the back button does not.
        ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(view, R.id.ibAction);
        if (imageButton != null) {
            i3 = R.id.ivToolbarBack;
            ImageButton imageButton2 = (ImageButton) ViewFinder.findChildViewById(view, R.id.ivToolbarBack);
            if (imageButton2 != null) {
                // The root itself is cast, so a root that is not a LinearLayout throws
                // ClassCastException before the title is looked up.
                LinearLayout linearLayout = (LinearLayout) view;
                i3 = R.id.tvToolbarTitle;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.tvToolbarTitle);
                if (textView != null) {
                    // The root is passed twice, and the constructor keeps the second copy as
                    // rootLayout.
                    return new ToolbarBinding(linearLayout, imageButton, imageButton2, linearLayout, textView);
                }
            }
        }
        // getResourceName turns the id in i3 into its package, type and entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
    }
}
