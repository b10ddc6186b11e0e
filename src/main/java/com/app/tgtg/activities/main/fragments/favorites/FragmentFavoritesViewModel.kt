package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.remote.api.ApiService
import com.app.tgtg.model.remote.item.response.Item
import app.livedata.event.Event
import app.list.ListItem
import app.model.UiAction
import app.item.repository.ItemRepository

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
    var hasMorePages = false
    val pageSize = 50
    val prefetchThreshold = 10

    private val loadingState: MutableLiveData<Any> = MutableLiveData()
}
