package app.location

import android.location.Location

/** Receives the position updates [LocationUpdates] asked for. */
interface LocationUpdateCallback {
    /** A new fix, or null when the update carried none. */
    fun onLocationChanged(location: Location?)

    fun onAvailabilityChanged(available: Boolean)
}

/** The location manager's name for the same callback. */
typealias LocationUpdateCallback2 = LocationUpdateCallback
