package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's tracking consent as stored on the device: whether the consent was given at all
 * (isOptedIn), whether advertising/personalisation is allowed, whether analytics was accepted
 * once, and when the user opted in or out (epoch millis, 0 for never).
 */
@Serializable
data class UserTrackingSettings(
    @SerialName("is_opted_in")
    var isOptedIn: Boolean = false,
    @SerialName("advertising_enabled")
    var advertisingEnabled: Boolean = false,
    @SerialName("analytics_accepted_once")
    var analyticsAcceptedOnce: Boolean = false,
    @SerialName("opt_in_timestamp")
    var optInTimestamp: Long = 0L,
    @SerialName("opt_out_timestamp")
    var optOutTimestamp: Long = 0L
) {
    /** Whether the consent was given, under the name the cookie dialog reads. */
    val optedIn: Boolean get() = isOptedIn

    /** Analytics (basic data collection) follows the opt-in. */
    val analyticsAllowed: Boolean get() = isOptedIn

    /** A separate copy the screen can edit without changing the stored settings. */
    fun realtimeObject(): UserTrackingSettings = copy()
}
