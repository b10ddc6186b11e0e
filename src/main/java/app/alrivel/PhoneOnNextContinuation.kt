/*
 * Saves the given user data. On a non-null response it stops loading, navigates from the phone
 * screen to the country screen and publishes the returned phone number and country code.
 */
package app.alrivel

import com.app.tgtg.R
import com.app.tgtg.activities.alrivel.AlriVelViewModel
import com.app.tgtg.model.remote.UserData
import app.livedata.event.Event
import kotlinx.coroutines.CoroutineScope

class PhoneOnNextContinuation(
        private val model: AlriVelViewModel,
        private val userData: UserData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null result posts nothing at all, so the loading state is not cleared. Null phone
        // fields are posted as empty strings.
        model.updateUserData(userData)?.let { updateUserResponse ->
            model.loading.postValue(Event(false))
            model.navigationEvents.postValue(Event(R.id.action_alriVelPhoneFragment_to_alriVelCountryFragment))
            model.phoneNumber.postValue(updateUserResponse.phoneNumber ?: "")
            model.phoneCountryCode.postValue(updateUserResponse.phoneCountryCode ?: "")
        }
    }
}
