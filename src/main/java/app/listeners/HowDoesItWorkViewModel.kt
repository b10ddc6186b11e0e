package app.listeners

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.local.LocationChecker
import app.navigation.LaunchIntentResult
import app.navigation.NavigationEvent
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity

/**
 * State of the how-it-works screen. In the flow after sign-up / opt-in the screen leaves through
 * [proceed]: with location permission the main screen opens in a new task, otherwise the location
 * picker opens in its onboarding mode.
 */
class HowDoesItWorkViewModel(
    private val locationChecker: LocationChecker,
    val isFromOptIn: Boolean,
) {
    private val _events = MutableLiveData<NavigationEvent>()
    val events: LiveData<NavigationEvent> get() = _events

    fun proceed() {
        _events.value = if (locationChecker.hasLocationPermission()) {
            LaunchIntentResult(MainActivity::class.java, newTask = true)
        } else {
            LaunchIntentResult(
                LocationPickerActivity::class.java,
                Bundle().apply { putBoolean("IS_ONBOARDING", true) },
            )
        }
    }
}
