package app.login.cookies

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel
import model.UserTrackingSettings

/**
 * Sends the chosen tracking consent to the backend.
 */
suspend fun TrackingConsentViewModel.saveConsent(settings: UserTrackingSettings?) {
    userRepository.updateUserTrackingSettings(settings)
}
