/*
 * Holds state for the post-purchase success screen. It reads launch arguments from the
 * SavedStateHandle and exposes channels that the activity observes for loading, share intents,
 * navigation and share errors. The activity stores its ShareHelper and CallbackManager here and
 * clears both in onDestroy.
 */
package com.app.tgtg.activities.postpurchase.success.purchase

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.facebook.CallbackManager
import livedata.NavigationChannel
import sharing.ShareHelper
import java.util.HashMap

class PurchaseSuccessViewModel(
    val savedStateHandle: SavedStateHandle,
    private val analytics: EventTrackingManager
) : ViewModel() {
    var shareHelper: ShareHelper? = null
    var callbackManager: CallbackManager? = null

    @JvmField
    val loadingState = NavigationChannel<Boolean>()
    val shareIntentEvent = NavigationChannel<Intent>()
    @JvmField
    val navigateEvent = NavigationChannel<Boolean>()
    @JvmField
    val sharingErrorEvent = NavigationChannel<Boolean>()

    /**
     * Falls back to a one-element list holding "Nothing" when the key is absent. The activity
     * finishes instead of navigating only when a stored list is empty.
     */
    fun getDestinations(): java.util.ArrayList<String> {
        return savedStateHandle.get<java.util.ArrayList<String>>("DESTINATIONS")
            ?: arrayListOf("Nothing")
    }

    fun getSharingUrl(): String? {
        return savedStateHandle.get<String?>("SHARING_URL")
    }

    fun isManufacture(): Boolean {
        return savedStateHandle.get<Boolean>("IS_MANUFACTURE") ?: false
    }

    /**
     * Tracks a sharing event of type Post_Purchase with the channel as Media; a null channel is
     * stored as null.
     */
    fun trackSharing(channel: String?) {
        val properties: MutableMap<String?, Any?> = HashMap()
        properties["Type"] = "Post_Purchase"
        properties["Media"] = channel
        analytics.trackEventWithProperties(AnalyticsAction.CORE_SHARING_INITIATED, properties)
    }

    /** Set once the user has started a share from the screen. */
    val shareStarted = androidx.lifecycle.MutableLiveData<Boolean>()
}
