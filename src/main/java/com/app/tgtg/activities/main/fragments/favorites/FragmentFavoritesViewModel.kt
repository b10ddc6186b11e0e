package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.remote.api.ApiService
import com.app.tgtg.model.remote.item.response.Item
import app.livedata.event.Event
import app.list.ListItem
import app.model.UiAction
import app.item.repository.ItemRepository
import app.favorites.fetchListItemsCoroutine
import app.favorites.setFavoriteCoroutine

class FragmentFavoritesViewModel(
    val itemRepository: ItemRepository,
    val apiService: ApiService
) : ViewModel() {

    val itemsLive = MutableLiveData<Event<List<ListItem<Item>>>>()
    val isLoadingLive = MutableLiveData<Boolean>().apply { value = false }
    val resultLive = MutableLiveData<Event<UiAction>>()
    /**
     * Unlike isLoadingLive, these two hold no value until first posted, so observers get nothing
     * before that.
     */
    val isEmptyLive = MutableLiveData<Boolean>()
    val messageLive = MutableLiveData<String>()

    // Pagination state
    var currentPage = 0
    var isLoading = false
    var lastPageReached = false
    val pageSize = 50
    val prefetchThreshold = 10

    private val loadingState: MutableLiveData<Any> = MutableLiveData()

    /** Loads one page of favourites and publishes it on [itemsLive]. */
    suspend fun fetchFavorites(page: Int) = fetchListItemsCoroutine(this, page)

    /** Sends the item's (already flipped) favourite state to the server. */
    suspend fun updateFavorite(item: Item) = setFavoriteCoroutine(this, item)

    /** The next page to load, as the main screen reads it. */
    var page: Int
        get() = currentPage
        set(value) {
            currentPage = value
        }

    /** Past this page no further page is requested (see [prefetchThreshold]). */
    val totalPages: Int get() = prefetchThreshold

    /** True once the last page was loaded (the same flag as [lastPageReached]). */
    var endReached: Boolean
        get() = lastPageReached
        set(value) {
            lastPageReached = value
        }
}
