/*
 * Click callback that sends every view click to SolbeNiaActivity's onBackPressedDispatcher.
 */
package app.solbenia

import android.view.View
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaActivity

class BackPressedClickHandler(private val activity : SolbeNiaActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
