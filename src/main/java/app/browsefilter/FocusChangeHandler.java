/*
 * Reacts to focus changes for two views, chosen by caseId. When the browse search field gains
 * focus, it logs a search-clicked analytics event tagged with the map screen and marks the search
 * view active. When the address input gains focus, it clears the layout's error and resets the
 * focused view's background. Losing focus does nothing in either case.
 */
package app.browsefilter;

import android.view.View;
import android.widget.LinearLayout;

import analytics.AnalyticsAction;
import analytics.EventTrackingManager;

import app.ui.AddressDetailsFragment;

import com.app.tgtg.R;
import com.app.tgtg.activities.main.fragments.browse.ui.filter.BrowseSearchViewExp;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    // 0: browse search field, otherwise: address input layout.
    public final int caseId;
    /**
     * Holds either the BrowseSearchViewExp or a TextInputLayout, cast according to caseId; a
     * mismatch throws ClassCastException on the first focus change.
     */
    public final LinearLayout layout;

    public FocusChangeHandler(LinearLayout layout, int i) {
        this.caseId = i;
        this.layout = layout;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.caseId;
        LinearLayout layout = this.layout;
        switch (i) {
            case 0:
                BrowseSearchViewExp browseSearchViewExp = (BrowseSearchViewExp) layout;
                int i2 = BrowseSearchViewExp.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(browseSearchViewExp, "this$0");
                if (z) {
                    EventTrackingManager.INSTANCE.trackEventWithProperties(AnalyticsAction.ACTION_SEARCH_CLICKED, MapsKt.mapOf(new Pair<>("Screen", "Screen_Map")));
                    browseSearchViewExp.setSearchActive(true);
                    return;
                }
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) layout;
                int i3 = AddressDetailsFragment.NONE;
                if (z) {
                    // A handler built with a null layout skips clearing the error but still resets
                    // the background.
                    if (textInputLayout != null) {
                        textInputLayout.setError((CharSequence) null);
                    }
                    // The background goes on the view that gained focus, not on the layout.
                    view.setBackgroundResource(R.drawable.checkout_address_background);
                    return;
                }
                return;
        }
    }
}
