/*
 * Cancels the unique work named UserPolling2, which does nothing if none is queued, then posts a
 * navigation event to EmailAccessActivity through the activity's LoginViewModel.
 */
package app.login.email

import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity

import app.navigation.NavigationTarget
import androidx.work.WorkManager

class EmailPollingLambda(private val activity: EmailCodeAccessActivity) : () -> Unit {
    override fun invoke() {
        // Stop the polling work and return to the email screen
        WorkManager.getInstance(activity).cancelUniqueWork("UserPolling2")
        val model: LoginViewModel = activity.getViewModel()
        model.navigationEvent.setValue(
            NavigationTarget(EmailAccessActivity::class.java, null, false, false, true, true)
        )
    }
}
