/*
 * An internal function object that posts Unit to the view model's navigateToLocation each time it
 * is invoked.
 */
package discover

import com.app.tgtg.activities.tabdiscover.DiscoverViewModel

internal class NotifyDiscoverStateChanged(@JvmField val viewModel: DiscoverViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigateToLocation.postValue(Unit)
    }
}
