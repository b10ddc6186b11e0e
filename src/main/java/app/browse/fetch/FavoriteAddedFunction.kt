/*
 * Reacts to a browse-list favorite change: logs an add-to-favorites event only when the item is
 * now a favorite, then posts the flag to the view model's snackbar.
 */
package app.browse.fetch

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.livedata.event.Event
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.response.Item
import kotlin.jvm.internal.FunctionReference

class FavoriteAddedFunction(private val model: BrowseViewModel) : (Item) -> Unit {
    override operator fun invoke(p0: Item) {
        val item: Item = p0
        val viewModel: BrowseViewModel = model
        if (item.favorite) {
            EventTrackingManager.trackEventWithAttribute(
                AnalyticsAction.ACTION_ADD_TO_FAVORITES,
                "Source",
                "List"
            )
        }
        // Posted for both true and false, so removals also reach the snackbar.
        viewModel.snackbarLive.setValue(Event(item.favorite))
    }
}
