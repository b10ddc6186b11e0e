/*
 * Holds the state shared by the store sign-up steps: one-shot navigation, error, loading and
 * success events, the collected name, country and contact fields, and the calls that save user
 * data and register the store. The fragments fill it in step by step. isStoreSetUp reads the name
 * and country gathered earlier, so both must be set before it runs.
 */
package com.app.tgtg.activities.alrivel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.item.repository.ApiHolder
import app.item.repository.OrderSyncer
import app.livedata.event.Event
import com.app.tgtg.model.remote.Country
import com.app.tgtg.model.remote.UserData

class AlriVelViewModel internal constructor(
    private val appRepository: ApiHolder,
    val userRepository: OrderSyncer,
) : ViewModel() {

    val navigationEvents = MutableLiveData<Event<Int>>()
    val errorEvents = MutableLiveData<Event<Throwable>>()
    val loadingEvents = MutableLiveData<Event<Boolean>>()
    val lazyLiveData by lazy { MutableLiveData<Any>() }
    var emailLiveData = MutableLiveData<String>()
    var phoneNumberLiveData = MutableLiveData<String>()
    var phoneCountryCodeLiveData = MutableLiveData<String>()
    var successEvents = MutableLiveData<Event<Boolean>>()

    var name: String? = null
    var country: Country? = null

    /** The countries the store can be registered in, for the country step. */
    val countries = MutableLiveData<List<Country>>()

    // The same state under the names the sign-up steps use.
    val loadingState: MutableLiveData<Event<Boolean>> get() = loadingEvents
    /**
     * These getters return the same objects, so a value posted under one name reaches observers of
     * every alias. Because each getter reads its backing var on every access, reassigning
     * emailLiveData also redirects email and emailValue.
     */
    val loading: MutableLiveData<Event<Boolean>> get() = loadingEvents
    val showLoading: MutableLiveData<Event<Boolean>> get() = loadingEvents
    val navigationAction: MutableLiveData<Event<Int>> get() = navigationEvents
    val error: MutableLiveData<Event<Throwable>> get() = errorEvents
    val storeCreated: MutableLiveData<Event<Boolean>> get() = successEvents
    val email: MutableLiveData<String> get() = emailLiveData
    val emailValue: MutableLiveData<String> get() = emailLiveData
    val phoneNumber: MutableLiveData<String> get() = phoneNumberLiveData
    val phoneCountryCode: MutableLiveData<String> get() = phoneCountryCodeLiveData
    var selectedCountry: Country?
        get() = country
        set(value) { country = value }

    /**
     * setValue, rather than postValue, makes the initial values present as soon as construction
     * finishes, before any fragment observes.
     */
    init {
        @Suppress("SENSELESS_COMPARISON")
        emailLiveData.setValue(userRepository.getUserData().email ?: "")
        @Suppress("SENSELESS_COMPARISON")
        phoneNumberLiveData.setValue(userRepository.getUserData().phoneNumber ?: "")
        // A null or blank stored country code falls back to the suggestion from settings.
        @Suppress("SENSELESS_COMPARISON")
        phoneCountryCodeLiveData.setValue(
            if (userRepository.getUserData().phoneCountryCode.isNullOrBlank()) {
                userRepository.getSettings().phoneCountryCodeSuggestion
            } else {
                userRepository.getUserData().phoneCountryCode
            }
        )
    }

    /**
     * Returns updateUserData's result, or null when that call throws. On failure it also clears
     * loading and posts the error, so callers only need to check for null.
     */
    suspend fun saveUserData(
        metaData: UserData
    ) = try {
        userRepository.updateUserData(metaData)
    } catch (error: Throwable) {
        loadingEvents.postValue(Event(false))
        errorEvents.postValue(Event(error))
        null
    }

    /** Saves the user's email; null after a failure (see [saveUserData]). */
    suspend fun submitEmail(metaData: UserData) = saveUserData(metaData)

    /** Saves the user's data; null after a failure (see [saveUserData]). */
    suspend fun updateUserData(metaData: UserData) = saveUserData(metaData)

    /** Registers the store; true when it is set up (see [isStoreSetUp]). */
    suspend fun createStore(): Boolean = isStoreSetUp()

    suspend fun isStoreSetUp(): Boolean {
        // Local copies of the var properties allow smart casts and keep one consistent snapshot
        // across the suspending calls.
        val country = country
        val name = name
        val countryCode = country?.iso
        // A missing name, country or country iso returns false without any network call.
        return if (country == null || countryCode == null || name == null) {
            false
        } else {
            try {
                userRepository.registerStore(countryCode, name)
                userRepository.fetchUser()
                val userData = userRepository.fetchUserSettings()
                // Success is judged only by the refreshed settings holding a non-blank store URL.
                // If registration completes without one, the result is still false.
                !userData.myStoreUrl.isNullOrBlank()
            } catch (error: Throwable) {
                errorEvents.postValue(Event(error))
                false
            }
        }
    }
}
