/*
 * Opens the detail screen for a tapped browse row, tagged with the browse origin and list screen
 * name; taps on any other item type do nothing.
 */
package app.map

import android.view.View
import app.browse.items.ItemViewAdapter
import settings.AppSettings2
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ItemClickHandler(private val fragment: BrowseListFragment) :
    (View?, FastAdapter<AbstractItem<*, *>>, AbstractItem<*, *>?, Int) -> Unit {

    override fun invoke(view: View?, adapter: FastAdapter<AbstractItem<*, *>>, item: AbstractItem<*, *>?, position: Int) {
        if (item is ItemViewAdapter) {
            // The !! throws a NullPointerException when the row's item, information or itemId is
            // null.
            AppSettings2.openItemDetails(
                fragment.requireActivity(),
                item.item?.information?.itemId!!,
                null,
                trackingOrigin = "BROWSE",
                analyticsScreenName = "Screen_Browse_List"
            )
        }
    }
}
