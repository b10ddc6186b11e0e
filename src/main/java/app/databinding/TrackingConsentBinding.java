/*
 * Declares the id-bearing views of the tracking consent screen and its view model variable. The
 * views are the analytics, crash reporting, personalization and advertising options with their
 * wrappers, plus the skip and accept buttons. The subclass passes every view to the constructor
 * and implements setViewModel, which stores the model and, in TrackingConsentViewBinding, requests
 * a rebind. getViewModel returns whatever was stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel;

/**
 * Base of the data binding for layout/tracking_consent_view.xml: its views by id and its viewModel variable. The
 * implementation made by the mapper is TrackingConsentViewBinding.
 */
public abstract class TrackingConsentBinding extends ViewDataBinding {
    public final TextView consentAnalyticsOption;
    public final LinearLayout trackingConsentAnalyticsWrapper;
    public final TextView trackingConsentAnalyticsText;
    public final TextView consentCrashlyticsOption;
    public final TextView personalizationOption;
    public final LinearLayout trackingConsentPersonalizationWrapper;
    public final CheckBox trackingConsentAdvertising;
    public final Button skipButton;
    public final Button acceptButton;
    /**
     * Written only by the subclass's setViewModel, and null until then.
     */
    protected TrackingConsentViewModel mViewModel;

    protected TrackingConsentBinding(Object bindingComponent, View root, TextView consentAnalyticsOption, LinearLayout trackingConsentAnalyticsWrapper, TextView trackingConsentAnalyticsText, TextView consentCrashlyticsOption, TextView personalizationOption, LinearLayout trackingConsentPersonalizationWrapper, CheckBox trackingConsentAdvertising, Button skipButton, Button acceptButton) {
        // With 0 local observable fields, changes inside the view model are not observed by this
        // binding; they are picked up only when a rebind runs.
        super(bindingComponent, root, 0);
        this.consentAnalyticsOption = consentAnalyticsOption;
        this.trackingConsentAnalyticsWrapper = trackingConsentAnalyticsWrapper;
        this.trackingConsentAnalyticsText = trackingConsentAnalyticsText;
        this.consentCrashlyticsOption = consentCrashlyticsOption;
        this.personalizationOption = personalizationOption;
        this.trackingConsentPersonalizationWrapper = trackingConsentPersonalizationWrapper;
        this.trackingConsentAdvertising = trackingConsentAdvertising;
        this.skipButton = skipButton;
        this.acceptButton = acceptButton;
    }

    /**
     * Implementations store viewModel in mViewModel. A null model is accepted, and the next rebind
     * then leaves the checkbox as it is.
     */
    public abstract void setViewModel(TrackingConsentViewModel viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    public TrackingConsentViewModel getViewModel() {
        return mViewModel;
    }
}
