/*
 * Handles the first-bag prompt. It records an analytics event tagged with the impact tracking
 * source and a first-bag flag. It then sends the user to the discover tab through the main
 * navigator.
 */
package dranonia

import analytics.AnalyticsAction
import app.util.MainNavigator
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaActivity
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaViewModel

class SaveBagAction(private val activity: DranoNiaActivity, private val model: DranoNiaViewModel) : () -> Unit {

    override fun invoke() {
        val properties = HashMap<String, Any>()
        properties["Source"] = "Impact_Tracking"
        properties["First_Bag"] = true
        model.analytics.trackEventWithProperties(AnalyticsAction.ACTION_SAVE_BAG, properties)

        // Go to the discover tab so the user can save a first bag
        val navigator = MainNavigator(activity)
        navigator.setDestination(MainNavigator.Destination.DISCOVER)
        navigator.clearTask = true
        navigator.launch()
    }
}
