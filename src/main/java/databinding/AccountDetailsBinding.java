/*
 * Ties the views of the account details layout to typed fields. inflate creates the view tree and
 * hands it to bind, which fetches each child by id and wraps the included toolbar in its own
 * binding. The private constructor only stores what bind found, so bind is the one way to build an
 * instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;
import com.app.tgtg.customview.MenuItemView;

/**
 * View binding for layout/account_details_view.xml.
 */
public final class AccountDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MenuItemView miMyProfile;
    public final MenuItemView miPaymentMethods;
    public final MenuItemView miRecommendations;
    public final ScrollView svMenuItems;
    /**
     * The toolbar is an included layout, so it is held as its own binding rather than as a view.
     */
    public final ToolbarBinding toolbar;

    private AccountDetailsBinding(LinearLayout root, MenuItemView miMyProfile, MenuItemView miPaymentMethods, MenuItemView miRecommendations, ScrollView svMenuItems, ToolbarBinding toolbar) {
        this.rootView = root;
        this.miMyProfile = miMyProfile;
        this.miPaymentMethods = miPaymentMethods;
        this.miRecommendations = miRecommendations;
        this.svMenuItems = svMenuItems;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AccountDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached and only then added, so parent must be non-null when
     * attachToParent is true; with it false, parent only supplies layout parameters.
     */
    public static AccountDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.account_details_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static AccountDetailsBinding bind(View view) {
        MenuItemView miMyProfile = required(view, R.id.miMyProfile);
        MenuItemView miPaymentMethods = required(view, R.id.miPaymentMethods);
        MenuItemView miRecommendations = required(view, R.id.miRecommendations);
        ScrollView svMenuItems = required(view, R.id.svMenuItems);
        View toolbarView = required(view, R.id.toolbar);
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
        // The root is cast to LinearLayout; a layout whose root is another type fails here with
        // ClassCastException.
        return new AccountDetailsBinding((LinearLayout) view, miMyProfile, miPaymentMethods, miRecommendations, svMenuItems, toolbar);
    }

    private static <T extends View> T required(View view, int id) {
        // Matches only among the root's children and their subtrees, so the root's own id is never
        // found.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
