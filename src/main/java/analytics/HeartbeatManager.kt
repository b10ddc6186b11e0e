/*
 * Sends one "HEARTBEAT" tracking event per calendar day for a logged-in user. beat() checks the
 * stored "heartbeat" time and records the current time before it launches a coroutine. The
 * coroutine builds a one-event request, validates the token and posts it through the shared
 * ApiClient instance. If the server answers 401 and the token refresh succeeds, it retries once.
 * Any failure puts back the earlier timestamp, so a later call that day tries again.
 */
package analytics

import android.text.format.DateUtils
import android.util.Log
import app.data.local.UserDataManager
import app.remote.api.ApiClient
import app.util.DateFormatter
import app.util.TokenUtil
import com.app.tgtg.model.remote.item.requests.TrackingEventRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import app.util.HttpErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import settings.AppSettings2
import java.util.Date
import kotlin.coroutines.CoroutineContext

/**
 * Runs launched work on the main dispatcher under one Job that this object holds.
 */
object HeartbeatManager : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = dispatcher + Dispatchers.Main

    private var dispatcher: Job = Job()

    fun beat() {
        if (!DateUtils.isToday(AppSettings2.appsettings.getLong("heartbeat", 0)) && UserDataManager.isLoggedIn) {
            val lastHeartbeat = AppSettings2.appsettings.getLong("heartbeat", 0)
            // The time is stored before the send starts. Calls made while a send is in flight then
            // see today's date and skip, which avoids sending twice.
            AppSettings2.appsettings.edit().putLong("heartbeat", System.currentTimeMillis()).apply()

            launch {
                try {
                    Log.d("HearbeatManager", "Heartbeat trying...")
                    val userId = UserDataManager.user!!.userId
                    val trackingEvent = TrackingEventRequest(
                        "HEARTBEAT",
                        null,
                        DateFormatter.timestampUTCFormat.get()!!.format(Date()),
                        DateFormatter.timestampLocalFormat.get()!!.format(Date())
                    )
                    val myTrackingRequest = TrackingEventsRequest(
                        userId = userId,
                        events = arrayListOf(trackingEvent)
                    )
                    TokenUtil.validateToken()
                    try {
                        if (ApiClient.instance == null) {
                            ApiClient.instance = ApiClient(true)
                        }
                        ApiClient.instance!!.api.sendTrackingEvents(myTrackingRequest)
                    } catch (t: Exception) {
                        // attention, this only triggers on 401 unauthorized
                        if (HttpErrors.hasStatus(401, t) && TokenUtil.refreshToken()) {
                            if (ApiClient.instance == null) {
                                ApiClient.instance = ApiClient(true)
                            }
                            ApiClient.instance!!.api.sendTrackingEvents(myTrackingRequest)
                        } else {
                            throw t
                        }
                    }


                    Log.d("HearbeatManager", "Heartbeat sent...")
                } catch (t: Throwable) {
                    // Restoring the earlier value lets the next beat() retry. For example,
                    // yesterday's time makes isToday false again.
                    AppSettings2.appsettings.edit().putLong("heartbeat", lastHeartbeat).apply()
                    Log.e("HearbeatManager", "Heartbeat not sent...", t)
                }
            }
        } else {
            Log.d("HearbeatManager", "Heartbeat already sent today")
        }
    }
}
