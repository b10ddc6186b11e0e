/*
 * Turns a view tap into a system back press on the answer screen.
 */
package app.helpdesk2

import android.view.View
import com.app.tgtg.activities.helpdesk.ui.AnswerActivity

internal class BackClickListener(val activity: AnswerActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
