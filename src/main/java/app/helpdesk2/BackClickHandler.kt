/*
 * Forwards a click on any view to the activity's back-press dispatcher, as if Back were pressed.
 */
package app.helpdesk2

import android.view.View
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity

class BackClickHandler(private val activity: ChooseTopicActivity) : Function1<View, Unit> {
    override fun invoke(p1: View) { activity.onBackPressedDispatcher.onBackPressed() }
}
