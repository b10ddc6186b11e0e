/*
 * Click callback that asks to start UnlockHiddenStoreActivity for a result with an empty Bundle,
 * by setting the view model's pendingUnlocks to a LaunchIntentResult rather than starting the
 * activity itself.
 */
package app.solbenia

import android.os.Bundle
import android.view.View
import app.launch.LaunchIntentResult
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreActivity

class UnlockHiddenStoreClickHandler(private val activity: SolbeNiaActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.viewModel.pendingUnlocks.value = LaunchIntentResult(
            UnlockHiddenStoreActivity::class.java,
            Bundle(),
            startForResult = true,
        )
    }
}
