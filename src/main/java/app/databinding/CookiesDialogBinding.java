/*
 * Holds typed references to the consent dialog's title, description, analytics switch and five
 * buttons, and is created through inflate or bind. bind calls the required helper for each id in
 * turn, so construction fails at the first absent view. After construction, the view model and the
 * lifecycle owner can be set in either order. Each setter calls observeConsent, which does nothing
 * until both are non-null and then registers the observer that updates analyticsToggle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel;
import model.UserTrackingSettings;

/**
 * View binding for layout/cookies_dialog.xml. Once both the view model and the lifecycle owner are
 * set, the analytics toggle follows the edited consent (its advertising flag).
 */
public final class CookiesDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView descriptionText;
    public final SwitchCompat analyticsToggle;
    public final Button editBtn;
    public final Button acceptAllBtn;
    public final Button confirmBtn;
    public final Button declineBtn;
    public final Button skipBtn;
    /**
     * Both fields start null. observeConsent waits until both are set.
     */
    private TrackingConsentViewModel viewModel;
    private LifecycleOwner lifecycleOwner;

    private CookiesDialogBinding(ConstraintLayout root, TextView titleText, TextView descriptionText, SwitchCompat analyticsToggle, Button editBtn, Button acceptAllBtn, Button confirmBtn, Button declineBtn, Button skipBtn) {
        this.rootView = root;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.analyticsToggle = analyticsToggle;
        this.editBtn = editBtn;
        this.acceptAllBtn = acceptAllBtn;
        this.confirmBtn = confirmBtn;
        this.declineBtn = declineBtn;
        this.skipBtn = skipBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public TrackingConsentViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(TrackingConsentViewModel viewModel) {
        this.viewModel = viewModel;
        // Calling this again after both fields are set runs observeConsent again, which calls
        // observe once more.
        observeConsent();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        observeConsent();
    }

    private void observeConsent() {
        if (viewModel == null || lifecycleOwner == null) {
            return;
        }
        viewModel.getConsentState().observe(lifecycleOwner, (UserTrackingSettings consent) -> {
            // A null value is skipped, so the switch keeps its current state.
            if (consent != null) {
                // setChecked notifies any checked-change listener on the switch when the state
                // changes, so such a listener also sees these updates.
                analyticsToggle.setChecked(consent.getAdvertisingEnabled());
            }
        });
    }

    public static CookiesDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the view itself when attachToParent is true, which needs a
     * non-null parent.
     */
    public static CookiesDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.cookies_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static CookiesDialogBinding bind(View view) {
        // The order of these calls decides which id the error names when several are absent:
        // titleText is checked first and skipBtn last.
        TextView titleText = required(view, R.id.titleText);
        TextView descriptionText = required(view, R.id.descriptionText);
        SwitchCompat analyticsToggle = required(view, R.id.analyticsToggle);
        Button editBtn = required(view, R.id.editBtn);
        Button acceptAllBtn = required(view, R.id.acceptAllBtn);
        Button confirmBtn = required(view, R.id.confirmBtn);
        Button declineBtn = required(view, R.id.declineBtn);
        Button skipBtn = required(view, R.id.skipBtn);
        // The cast needs the layout root to be a ConstraintLayout.
        return new CookiesDialogBinding((ConstraintLayout) view, titleText, descriptionText, analyticsToggle, editBtn, acceptAllBtn, confirmBtn, declineBtn, skipBtn);
    }

    /**
     * The caller's target type supplies the cast for this generic helper. A view of the wrong
     * class therefore throws ClassCastException at the call site, while an absent one throws
     * NullPointerException naming the id.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
