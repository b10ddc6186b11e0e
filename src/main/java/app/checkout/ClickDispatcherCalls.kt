package app.checkout

import androidx.viewpager2.widget.ViewPager2
import com.app.tgtg.activities.main.fragments.browse.ui.filter.BrowseSearchViewExp
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel

// The names ClickDispatcher's cases use for members these classes have under other names.

/** Closing the search clears its filter text, as the search view's clear listener does. */
val BrowseSearchViewExp.onCloseClick: (() -> Unit)?
    get() = clearFilterListener

/** Moves the about pager to its next page. */
fun ViewPager2.showNextPage() {
    currentItem += 1
}

/** Sets advertising consent for the dismissed screen (the same step as its back press). */
fun TrackingConsentViewModel.setAllConsents(enabled: Boolean) = setOptedIn(enabled)

/** Marks analytics as accepted; it can't be declined on this screen. */
fun TrackingConsentViewModel.applyAnalyticsConsent() = setAnalyticsAccepted()

/** Stamps the opt-in time from the current choice. */
fun TrackingConsentViewModel.applyMarketingConsent() = setOptInTimestamp()

/** Stamps the opt-out time from the advertising choice. */
fun TrackingConsentViewModel.applyAdvertisingConsent() = setOptOutTimestamp()

/** Whether the screen was opened at app start, whose acceptance is reported to the server. */
fun TrackingConsentViewModel.shouldNotifyConsentChange(): Boolean = isFromAppStart()

/** Reports the acceptance of the consent screen. */
fun TrackingConsentViewModel.notifyConsentChange() = consentScreenAccepted()

// ClickRouter case 1, the cookie dialog's "only necessary" choice: the same steps as its confirmChoice.

/** Only the necessary services: advertising off. */
fun TrackingConsentViewModel.acceptAll() = setOptedIn(false)

/** Analytics is part of the measured group and stays accepted. */
fun TrackingConsentViewModel.applyChoices() = setAnalyticsAccepted()

/** Stamps the opt-in and opt-out times of the choice. */
fun TrackingConsentViewModel.persistChoices() {
    setOptInTimestamp()
    setOptOutTimestamp()
}

/** Whether the dialog was opened at app start, whose acceptance is reported to the server. */
fun TrackingConsentViewModel.hasPendingChanges(): Boolean = isFromAppStart()

/** Reports the acceptance of the dialog. */
fun TrackingConsentViewModel.commit() = consentScreenAccepted()
