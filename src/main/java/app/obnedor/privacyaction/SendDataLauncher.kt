/*
 * Requests an export of the user's data when invoked with no arguments from the privacy action
 * screen. It picks a target email: the account's own, otherwise the view model's pendingAction. If
 * neither is present, it stops with a generic error toast. On the IO dispatcher the Firebase token
 * and, when ad tracking is not limited, the advertising ID are gathered and sent with that email
 * to exportUserData. A non-null result sets result code 1338 before finishing. Throwables go to
 * showErrorOnMainThread.
 */
package app.obnedor.privacyaction

import android.widget.Toast
import app.util.isNullOrEmpty
import app.util.showErrorOnMainThread
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendDataLauncher(
	private val activity: PrivacyActionActivity
) : Lambda<Unit>(0), () -> Unit {

	override fun invoke() {
		activity.launch {
			try {
				var mailToSend = activity.viewModel.accountRepository.getAccount().email
				// pendingAction replaces the account email only when it is non-empty, so an empty
				// email with no pending value still reaches the error check below.
				if (mailToSend.isNullOrEmpty() && activity.viewModel.pendingAction.isNullOrEmpty().not()) {
					mailToSend = activity.viewModel.pendingAction
				}
				if (mailToSend.isNullOrEmpty()) {
					Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
					return@launch
				}
				val email = mailToSend!!
				val export = withContext(Dispatchers.IO) {
					val firebaseToken = activity.viewModel.platformInfo.fetchFirebaseToken()
					var advertisingId: String? = null
					try {
						val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity)
						// Only share the advertising ID when ad tracking is not limited
						if (!advertisingIdInfo.isLimitAdTrackingEnabled) {
							advertisingId = advertisingIdInfo.id
						}
					} catch (e: Exception) {
						// Advertising ID unavailable, the request is sent without it
					}
					activity.viewModel.userRepository.exportUserData(ExportUserRequest(email, advertisingId, firebaseToken))
				}
				if (export == null) {
					Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
				} else {
					// Result code 1338 is set only after a non-null export; the error path
					// finishes without setting any result.
					activity.setResult(1338)
				}
				// Both outcomes finish here, but the early return for a missing email leaves the
				// screen open.
				activity.finish()
			} catch (throwable: Throwable) {
				showErrorOnMainThread(activity, throwable)
			}
		}
	}
}
