package app.widget.state

import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem

/** What a favourites widget shows: the items, or why there are none. */
sealed class WidgetState {
    /** lastUpdated is the time of the load, shown under the items. */
    class Success(val items: List<FavouriteWidgetItem>, val lastUpdated: String?) : WidgetState()

    object NoUser : WidgetState()

    object NoFavourites : WidgetState()

    object NoItems : WidgetState()

    object Loading : WidgetState()

    object NoInternet : WidgetState()

    object MyStoreUserNotAdmitted : WidgetState()
}
