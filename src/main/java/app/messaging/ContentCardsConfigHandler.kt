/*
 * Reacts to a server-config callback by logging, then asking the Braze instance for the stored
 * application context to refresh Content Cards.
 */
package app.messaging

import android.content.Context
import com.braze.Braze
import com.braze.support.BrazeLogger

class ContentCardsConfigHandler(private val appContext: Context) : ServerConfigListener {
    override fun refreshContentCards() {
        BrazeLogger.brazelog(this) { "Content Cards enabled in server config. Requesting Content Cards refresh." }
        Braze.getInstance(appContext).requestContentCardsRefresh(false)
    }
}
