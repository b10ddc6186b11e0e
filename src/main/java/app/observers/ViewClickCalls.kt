package app.observers

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.solbenia.HiddenStoreItemView
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel
import com.app.tgtg.model.remote.item.response.Item

// The names ViewClickListener's cases use for members these classes have under other names.

/** Whether the consent screen was opened at app start, so its acceptance still has to be reported. */
fun TrackingConsentViewModel.hasPendingRequest(): Boolean = isFromAppStart()

/** Reports the acceptance of the consent screen opened at app start. */
fun TrackingConsentViewModel.clearPendingRequest() = consentScreenAccepted()

/** Tracks [event] with one attribute. */
fun EventTrackingManager.trackEvent(event: AnalyticsAction?, attribute: String?, value: Any) =
    trackEventWithAttribute(event, attribute, value)

/** Whether a share is being prepared (the screen shows its loading popup). */
val PurchaseSuccessViewModel.loading: MutableLiveData<Boolean>
    get() = loadingState

/** The share intent the screen starts. */
val PurchaseSuccessViewModel.shareIntent: MutableLiveData<Intent>
    get() = shareIntentEvent

/** The link that is shared. */
fun PurchaseSuccessViewModel.buildShareUrl(): String? = getSharingUrl()

/** Tracks a share started through [channel]. */
fun PurchaseSuccessViewModel.trackShare(channel: String?) = trackSharing(channel)

/** The item the row shows. */
val HiddenStoreItemView.item: Item?
    get() = getItem()
