/*
 * Holds the user data store and an OrderSyncer for the profile screen, plus a lazily created
 * UserData LiveData that the screen fills and observes.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.app.tgtg.model.remote.UserData
import app.item.repository.OrderSyncer
import app.data.local.UserDataManager

class ProfileViewModel(val userDataStore: UserDataManager, var userRepository: OrderSyncer) : ViewModel() {

    val userData by lazy { MutableLiveData<UserData>() }

}
