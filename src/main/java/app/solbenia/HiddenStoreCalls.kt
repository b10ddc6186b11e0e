package app.solbenia

import android.view.View
import app.data.local.UserDataManager
import app.item.repository.ItemRepository
import app.remote.api.ApiService
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaViewModel
import databinding.ActivityHiddenStoresBinding

/** The screen's loading animation. */
val ActivityHiddenStoresBinding.loadingView: View get() = root.findViewById(R.id.loadingView)

/** The hidden stores list. */
val ActivityHiddenStoresBinding.recyclerView: View get() = root.findViewById(R.id.itemList)

/** The signed-in user's data. */
val SolbeNiaViewModel.userManager: UserDataManager get() = sessionRepository

/** The item repository (its API client sends the hidden-store calls). */
val SolbeNiaViewModel.repository: ItemRepository get() = itemRepository

/** The backend API. */
val ItemRepository.api: ApiService get() = apiService

/** Loads the hidden stores again. */
fun SolbeNiaViewModel.loadSolbeNia() = getUnlockedStores()

/** The store's logo (the row shows the store, not the bag). */
val com.app.tgtg.model.remote.item.response.Item.logoPicture: com.app.tgtg.model.remote.item.Picture
    get() = store.logoPicture
