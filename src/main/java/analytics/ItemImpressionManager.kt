/*
 * Records item impressions into a local database and periodically posts them in batches through
 * PostBatchCoroutine. A fixed-rate timer launches a batch post every 20 seconds, starting
 * immediately. checkViewForImpression guards against duplicates with pendingImpressions, waits 300
 * ms and then re-checks visibility before calling addImpression. addImpression stamps each event
 * with a session id kept in app settings. All coroutines run on the main dispatcher under one Job,
 * so pendingImpressions is updated from the main thread.
 */
package analytics

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.item.response.Item
import app.model.DiscoverItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import settings.AppSettings2
import app.util.DateFormatter
import app.util.SingletonHolder
import java.util.Date
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext

class ItemImpressionManager(val context: Context) : CoroutineScope {

    /**
     * Parent job for every coroutine this manager launches; combined with Dispatchers.Main below.
     */
    private var scope: Job = Job()
    override val coroutineContext: CoroutineContext
        get() =  scope + Dispatchers.Main

    /**
     * Keyed by item id plus source; a key stays here after a successful impression, so that item
     * and source pair is not recorded again.
     */
    val pendingImpressions = LinkedHashMap<String, Item>()
    /**
     * Set by PostBatchCoroutine after a failed post; while true, every batch post returns early
     * without sending.
     */
    var postingDisabled = false

    init {
        // The timer thread is not a daemon, and each tick hands at most 100 stored events to a new
        // PostBatchCoroutine.
        Timer("postImpressions", false).scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                launch { PostBatchCoroutine(this@ItemImpressionManager, LocalDatabase.getInstance(context).impressionDao().getBatch(100)).postBatch() }
            }
        }, 0, 20000L)
    }

    /**
     * Built through SingletonHolder from the constructor reference, using a Context as its
     * argument.
     */
    companion object : SingletonHolder<ItemImpressionManager, Context>(::ItemImpressionManager) {

        fun addDetailImpression(manager: ItemImpressionManager, item: Item, deeplink: String? = null) {
            // Detail impressions carry no extra data and use position 0 for both positions.
            manager.addImpression(item, ImpressionContextType.DETAIL, null, 0, 0, deeplink)
        }
    }

    // At least 80 percent of the view has to be visible on screen
    private fun isViewSufficientlyVisible(view: View?): Boolean {
        if (view == null || !view.isShown) return false
        view.getGlobalVisibleRect(Rect())
        val screen = Rect()
        view.getGlobalVisibleRect(screen)
        val visibleArea = (screen.height() * screen.width()).toDouble()
        // Visible area as a percentage of the full view size, truncated to an int; for example, a
        // 100x100 view with 90x100 visible gives 90, which passes.
        return (100 * visibleArea / (view.height * view.width)).toInt() >= 80.0
    }

    fun addImpression(item: Item, contextType: ImpressionContextType, extraData: String? = null, position: Int = 0, positionInList: Int = 0, deeplink: String? = null) {

        Log.d("ItemImpressionManager", "Adding Impression: ${item.store.storeNameAndBranch}, (${contextType.name}) deeplink:${deeplink}")

        // Settings access and the database insert run inside a main-dispatcher coroutine.
        launch {
            val db = LocalDatabase.getInstance(context).impressionDao()

            val preferences = AppSettings2.appsettings
            // Stored as the start time of the session in milliseconds, with 0 meaning none yet.
            var sessionId = preferences.getLong("session", 0)

            // Generate new session id if last one is more than ten minutes ago
            val currentTime = System.currentTimeMillis()
            // For example, a session started at t is reused at t+599999 ms, but replaced at
            // t+600000 ms.
            if(sessionId == 0L || currentTime - sessionId >= 600000L) {
                AppSettings2.appsettings.edit().putLong("session", currentTime).apply()
                sessionId = currentTime
            }

            db.insertImpression(
                ImpressionEvent(
                    sessionId.toString(),
                    DateFormatter.timestampUTCFormat.get()?.format(Date())!!,
                    DateFormatter.timestampLocalFormat.get()?.format(Date())!!,
                    item.information.itemId!!,
                    contextType,
                    item.itemsAvailable,
                    extraData,
                    position,
                    positionInList,
                    item.information.coverPicture.pictureId,
                    item.information.logoPicture.pictureId,
                    deeplink,
                    // Reported platform depends on Google Play availability
                    if (AppSettings2.appsettings.getBoolean("_googlePlayAvailable", false)) "Android" else "Huawei",
                    "22.11.11",
                    item.store.storeNameAndBranch
                )
            )
        }
    }

    fun checkViewForImpression(
        item: Item, view: View, contextType: ImpressionContextType, position: Int, positionInList: Int, source: String?
    ) {
        val itemId = item.information.itemId ?: return
        // For example, item "42" with source "list" gives key "42list", and with no source it
        // gives "42".
        val key = itemId + (source ?: "")
        // This check runs on the caller's thread, before the coroutine is launched.
        if (pendingImpressions.containsKey(key)) return

        launch {

            if (!isViewSufficientlyVisible(view)) return@launch

            // Marked before the delay so repeated calls during the 300 ms wait return early.
            pendingImpressions[key] = item

            delay(300L)

            if(isViewSufficientlyVisible(view)){
                addImpression(item, contextType, source, position, positionInList, null)
            } else {
                // Clears the key so that a later check can try again.
                removeImpression(item, source)
            }
        }
    }

    fun removeImpression(model: DiscoverItem, sourceData: String?){
        // Any DiscoverItem that is not an Item has no pending key to clear.
        if(model !is Item) return

        pendingImpressions.remove(model.information.itemId!! + (sourceData ?: ""))
    }
}
