package app.messaging

import android.content.Context
import app.messages.BrazeManager
import util.BrazeLogger

/**
 * Reacts to server config by asking the shared BrazeManager for a Content Cards refresh.
 */
class ContentCardsConfigHandler(private val appContext: Context) : ServerConfigListener {
    override fun refreshContentCards() {
        BrazeLogger.log(this) { "Content Cards enabled in server config. Requesting Content Cards refresh." }
        BrazeManager.getInstance(appContext).requestContentCardsRefresh(false)
    }
}
