/*
 * Click handler that opens the user's careers URL in an external viewer after logging an analytics
 * event; it does nothing when the user settings or the URL are absent.
 */
package app.discover

import android.content.Intent
import android.net.Uri
import android.view.View
import app.insets.BaseInsetsActivity
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.data.local.UserDataManager
import dagger.hilt.android.internal.managers.FragmentComponentManager

class CareersLinkClickHandler(
    private val card: CareersRowView
) : (View) -> Unit {

	override fun invoke(view: View) {
		// Unwraps the view's context to reach the hosting activity
		val activity = FragmentComponentManager.findActivity(card.context) as BaseInsetsActivity
		// This returns before tracking, so a missing URL records no event and starts no activity.
		val careersUrl = UserDataManager.userSettings?.careersUrl ?: return
		EventTrackingManager.trackEvent(AnalyticsAction.ACTION_CAREERS)
		activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(careersUrl)))
	}
}
