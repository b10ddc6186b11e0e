/*
 * Exposes an injected item repository, user store and SessionHolder to the unlock screen, with no
 * state or methods of its own.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.local.UserDataManager
import discover.SessionHolder
import javax.inject.Inject
import app.item.repository.ItemRepository

@HiltViewModel
class UnlockHiddenStoreViewModel @Inject constructor(

    val itemRepository: ItemRepository,

    val userStore: UserDataManager,

    val analytics: SessionHolder,

) : ViewModel()
