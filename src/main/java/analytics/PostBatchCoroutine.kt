/*
 * Sends one batch of stored impression events to the tracking API. postBatch serializes each event
 * to JSON and wraps it in a tracking request. It validates the token, sends, and retries once
 * after a token refresh on HTTP 401. Any other failure sets postingDisabled on the manager and
 * writes the whole batch back into the local database.
 */
package analytics

import android.util.Log
import app.remote.api.ApiClient
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.item.requests.TrackingEventRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import app.data.local.UserDataManager
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import app.util.isHttpError
import app.util.TokenUtil
import app.util.logError
import java.net.HttpURLConnection

class PostBatchCoroutine(private val impressionManager: ItemImpressionManager, private val requests: List<ImpressionEvent>){

    suspend fun postBatch(): Boolean{
        // Returns false without touching the database when the user is logged out, the batch is
        // empty or posting is disabled.
        if(!UserDataManager.isLoggedIn || requests.isEmpty() || impressionManager.postingDisabled) return false

        try {

            val trackingEvents = mutableListOf<TrackingEventRequest>()

            for(event in requests){
                val json = try{
                    Json.encodeToJsonElement(ImpressionEvent.serializer(), event)
                } catch (e: SerializationException){
                    logError(e)
                    null
                }

                if(json != null) {
                    trackingEvents.add(TrackingEventRequest(type = "IMPRESSIONS", data = json.toString(), sessionId = event.sessionId, timestamp = event.timeStampUtc))
                }
            }

            // When every event fails to serialize, nothing is sent and the batch is not written
            // back.
            if(trackingEvents.isEmpty()) return true

            TokenUtil. validateToken()

            try {
                sendEvents(trackingEvents)
            } catch (e: Exception) {
                // Only a 401 followed by a successful refresh gets a second attempt; everything
                // else goes to the outer catch.
                if(isHttpError(HttpURLConnection.HTTP_UNAUTHORIZED, e) && TokenUtil. refreshToken()){
                    sendEvents(trackingEvents)
                } else {
                    throw e
                }
            }

            Log.d("ItemImpressionManager","POST: Success")

            return true

        } catch (e: Throwable){
            impressionManager.postingDisabled = true
            logError(e)
            Log.e("ItemImpressionManager", "API error", e)
            // Re-inserts every request in this batch, including any that failed to serialize.
            LocalDatabase.getInstance(impressionManager.context).impressionDao().insertImpressions(requests)

            return false
        }
    }

    private suspend fun sendEvents(trackingEvents: MutableList<TrackingEventRequest>){
        // Creates the shared client on first use and stores it in ApiClient.instance.
        val apiClient = (ApiClient.instance ?: ApiClient(true).also { ApiClient.instance = it })
        apiClient.api.sendTrackingEvents(TrackingEventsRequest(UserDataManager.user!!.userId, trackingEvents))
    }
}
