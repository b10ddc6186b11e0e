/*
 * Loads the stores the user has hidden and publishes them in `storesLiveData`. `unlockCount`, also
 * exposed as `viewMode`, holds the list mode and starts at 0. `pendingUnlocks`, also exposed as
 * `navigationEvent`, carries events to the activity. `getUnlockedStores` checks the token,
 * requests only hidden items, and retries once after a token refresh when the server answers 401.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import app.util.isHttpError as hasStatusCode
import kotlinx.coroutines.launch
import app.data.local.UserDataManager
import app.item.repository.ItemRepository
import unlock.PendingUnlocks
import app.util.TokenUtil

class SolbeNiaViewModel(
    val itemRepository: ItemRepository,
    val sessionRepository: UserDataManager
) : ViewModel() {

    /**
     * The value is created lazily on first access and starts at 0, and `viewMode` returns this
     * same object.
     */
    val unlockCount by lazy { MutableLiveData(0) }

    /** The list's mode (0 = browsing, 1 = editing), as the toolbar's pen button toggles it: the same live data as [unlockCount]. */
    val viewMode: MutableLiveData<Int> get() = unlockCount
    /**
     * It has no initial value, so observers receive nothing until the first successful load.
     */
    val storesLiveData by lazy { MutableLiveData<List<Item>>() }
    val pendingUnlocks = PendingUnlocks()

    /** The same live data as [pendingUnlocks], under the name the merged click handlers use. */
    @JvmField
    val navigationEvent: PendingUnlocks = pendingUnlocks

    fun getUnlockedStores() {
        viewModelScope.launch {
            try {
                // The token is checked before the first request is built.
                TokenUtil.validateToken()
                val response = try {
                    // The request carries the stored user id and a fixed location of 0.0, 0.0 and
                    // asks only for hidden items. A null user id throws here, and the outer catch
                    // handles it.
                    itemRepository.listItems(
                        ListItemRequest.Builder()
                            .setUserId(sessionRepository.getUser().userId!!)
                            .setLocation(LatLngInfo(0.0, 0.0))
                            .setHiddenOnly(true)
                            .build()
                    )
                } catch (ex: Exception) {
                    // On 401 refresh the token once and retry
                    if (hasStatusCode(401, ex) && TokenUtil.refreshToken()) {
                        // The retry runs once. A second 401 or any other failure goes to the outer
                        // catch, and so does a refresh that returns false, which leads to the
                        // rethrow below.
                        itemRepository.listItems(
                            ListItemRequest.Builder()
                                .setUserId(sessionRepository.getUser().userId!!)
                                .setLocation(LatLngInfo(0.0, 0.0))
                                .setHiddenOnly(true)
                                .build()
                        )
                    } else {
                        throw ex
                    }
                }
                // `viewModelScope` runs on the main thread, so `value` can be set directly. On any
                // exception this line is skipped and the list keeps its previous value.
                storesLiveData.value = response.items
            } catch (e: Exception) {
            }
        }
    }

}
