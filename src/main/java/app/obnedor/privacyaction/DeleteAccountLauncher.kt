/*
 * Starts the account deletion for the privacy action screen when invoked with no arguments. It
 * launches a coroutine through the activity. On the IO dispatcher it gathers the Firebase token
 * and, when ad tracking is not limited, the advertising ID, then sends both to the view model's
 * user repository. A null result closes the screen and shows a generic error toast. Otherwise the
 * stored user is removed and a fresh login task is started. Any throwable is passed to
 * showErrorOnMainThread.
 */
package app.obnedor.privacyaction

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.util.showErrorOnMainThread
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteAccountLauncher(
	private val activity: PrivacyActionActivity
) : Lambda<Unit>(0), () -> Unit {

	override fun invoke() {
		activity.launch {
			try {
				// Token fetching, the advertising ID lookup and the delete call block, so they run
				// off the main thread; the block's value is whatever deleteUser returns.
				val result = withContext(Dispatchers.IO) {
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
					activity.viewModel.userRepository.deleteUser(DeleteUserRequest(advertisingId, firebaseToken))
				}
				// The screen is finished on both outcomes before the result is checked; the
				// success branch calls finish again after starting login.
				activity.finish()
				if (result == null) {
					Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
				}
				else {
					// Cleanup user
					activity.viewModel.viewModelScope.launch {
						activity.viewModel.userRepository.removeUser()
					}

					// We're good to navigate!
					val intent = Intent(activity, LoginActivity::class.java)
					// CLEAR_TASK with NEW_TASK replaces the whole back stack, so back cannot
					// return to screens of the deleted account.
					intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
					intent.putExtra("unauthorized", false)
					intent.putExtra("deleted", true)
					intent.putExtra("fromLogout", true)
					activity.startActivity(intent)
					activity.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
					activity.finish()
				}
			} catch (throwable: Throwable) {
				showErrorOnMainThread(activity, throwable)
			}
		}
	}
}
