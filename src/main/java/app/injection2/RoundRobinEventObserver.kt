package app.injection2

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.data.local.UserDataManager

/**
 * Observes the e-mail login's polling work ("UserPolling2") for the screen given as [target];
 * [kind] tells which screen it is. Kind 0 is the terms sheet: once the polling work has succeeded
 * and a session is held, the login went on through the e-mail link, so the sheet closes (work kept
 * from an earlier, cancelled or expired polling is no such login).
 */
class RoundRobinEventObserver(private val kind: Int, private val target: Any) : Observer<List<WorkInfo>> {

    override fun onChanged(value: List<WorkInfo>) {
        val loggedInByLink = value.any { it.state == WorkInfo.State.SUCCEEDED } && UserDataManager.isLoggedIn
        when (kind) {
            0 -> if (loggedInByLink) (target as TermsBottomSheetFragment).dismissAllowingStateLoss()
        }
    }
}
