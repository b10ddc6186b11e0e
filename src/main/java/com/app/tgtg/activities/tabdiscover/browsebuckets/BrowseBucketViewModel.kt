/*
 * Holds the LiveData that BrowseBucketActivity observes for the loaded bucket, loading, error and
 * empty states, plus the filler type it sets before the load starts. Each public property is the
 * same object as its underscore twin, so a value posted through either reaches the activity's
 * observers.
 */
package com.app.tgtg.activities.tabdiscover.browsebuckets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.item.repository.ItemRepository
import analytics.EventTrackingManager
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class BrowseBucketViewModel(
    val itemRepository: ItemRepository,
    val tracker: EventTrackingManager?,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Set by the activity from the FILLER_TYPE extra before loadBucketCoroutine is launched.
     */
    var fillerType: String? = null

    val _bucket = MutableLiveData<DiscoverBucket>()
    val bucket: MutableLiveData<DiscoverBucket> = _bucket


    val _loading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = _loading


    val _error = MutableLiveData<Boolean>()
    val error: MutableLiveData<Boolean> = _error


    val _empty = MutableLiveData<Boolean>()
    val empty: MutableLiveData<Boolean> = _empty
    val pageSize = 50
    val loaded = MutableLiveData<Boolean>()
}
