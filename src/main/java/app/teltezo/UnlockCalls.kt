package app.teltezo

import app.data.local.UserDataManager
import app.item.repository.ItemRepository
import app.remote.api.ApiService
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreViewModel

/** The signed-in user's data. */
val UnlockHiddenStoreViewModel.userManager: UserDataManager get() = userStore

/** The item repository (its API client sends the unlock call). */
val UnlockHiddenStoreViewModel.repository: ItemRepository get() = itemRepository

/** The backend API. */
val ItemRepository.api: ApiService get() = apiService
