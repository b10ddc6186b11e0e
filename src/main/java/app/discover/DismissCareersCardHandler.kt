/*
 * Click handler that marks the careers card as dismissed, logs the dismissal, and passes the
 * card's row to the card's callback.
 */
package app.discover

import android.view.View
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.data.local.UserDataManager
import settings.AppSettings2

class DismissCareersCardHandler(
    private val card: CareersRowView
) : (View) -> Unit {

	override fun invoke(view: View) {
		// The key includes the user id, so each user's dismissal is stored separately.
		AppSettings2.usersettings.edit()
            .putBoolean("${UserDataManager.userId}_careersCardDismissed", true)
            .apply()
		EventTrackingManager.trackEventWithAttribute(AnalyticsAction.ACTION_DISCOVER_CARD_DISMISSED, "Type", "Careers")
		card.rowCallback(card.row!!)
	}
}
