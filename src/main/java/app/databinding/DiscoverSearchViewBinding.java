/*
 * Inflates the discover search view layout into a given parent and collects its cancel button,
 * clear button, search box, text field and start icon. The lookups run one after another, each
 * only if the previous view was found, and missingId holds the id being looked up at each step.
 * The first absent view therefore ends the chain and names itself in the exception. A successful
 * run returns a holder whose fields point at the inflated views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

import views.ViewFinder;

public final class DiscoverSearchViewBinding {
    public final TextView cancelButton;
    
    public final ConstraintLayout clearSearchButton;
    /** The same view under the name the text watcher and click handler use. */
    public final ConstraintLayout clearButton;
    
    public final ConstraintLayout searchBox;
    
    public final EditText searchText;
    
    public final ImageView startIcon;
    
    public DiscoverSearchViewBinding(final TextView cancelButton, final ConstraintLayout clearSearchButton, final ConstraintLayout searchBox, final EditText searchText, final ImageView startIcon) {
        this.cancelButton = cancelButton;
        this.clearSearchButton = clearSearchButton;
        this.clearButton = clearSearchButton;
        this.searchBox = searchBox;
        this.searchText = searchText;
        this.startIcon = startIcon;
    }
    
    public static DiscoverSearchViewBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Inflated without attaching, then added by hand on the next line, so viewGroup must not
        // be null.
        final View inflate = layoutInflater.inflate(R.layout.discover_search_view, viewGroup, false);
        viewGroup.addView(inflate);
        // Holds the id of the view being looked up, for the error message.
        int missingId = R.id.cancelButton;
        final TextView cancelButton = (TextView)ViewFinder.findChildViewById(inflate, R.id.cancelButton);
        if (cancelButton != null) {
            missingId = R.id.clearSearchButton;
            final ConstraintLayout constraintLayout = (ConstraintLayout)ViewFinder.findChildViewById(inflate, R.id.clearSearchButton);
            if (constraintLayout != null) {
                missingId = R.id.content;
                // The content view is required but not kept in the binding.
                if ((ConstraintLayout)ViewFinder.findChildViewById(inflate, R.id.content) != null) {
                    // The inflated root itself must be a ConstraintLayout, or this cast throws.
                    final ConstraintLayout constraintLayout2 = (ConstraintLayout)inflate;
                    missingId = R.id.searchBox;
                    final ConstraintLayout constraintLayout3 = (ConstraintLayout)ViewFinder.findChildViewById(inflate, R.id.searchBox);
                    if (constraintLayout3 != null) {
                        missingId = R.id.searchText;
                        final EditText editText = (EditText)ViewFinder.findChildViewById(inflate, R.id.searchText);
                        if (editText != null) {
                            missingId = R.id.startIcon;
                            final ImageView imageView = (ImageView)ViewFinder.findChildViewById(inflate, R.id.startIcon);
                            if (imageView != null) {
                                return new DiscoverSearchViewBinding(cancelButton, constraintLayout, constraintLayout3, editText, imageView);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; for example, with the search text missing, missingId
        // is R.id.searchText here. The inflated view stays added to viewGroup when this throws.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
