package app.injection2

import androidx.lifecycle.Observer
import androidx.work.WorkInfo

/**
 * Observes the e-mail login's polling work ("UserPolling2") for the screen given as [target];
 * [kind] tells which screen it is. Kind 0 is the terms sheet: once the polling work has finished,
 * the login went on through the e-mail link, so the sheet closes.
 */
class RoundRobinEventObserver(private val kind: Int, private val target: Any) : Observer<List<WorkInfo>> {

    override fun onChanged(value: List<WorkInfo>) {
        val finished = value.any { it.state.isFinished }
        when (kind) {
            0 -> if (finished) (target as TermsBottomSheetFragment).dismissAllowingStateLoss()
        }
    }
}
