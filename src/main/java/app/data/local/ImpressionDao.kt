/*
 * Storage contract for analytics impression events. getBatch is the one default method: it reads
 * up to max events, passes that same list to saveBatch, then returns it.
 */
package app.data.local

import analytics.ImpressionEvent

interface ImpressionDao {

    suspend fun getImpression(): ImpressionEvent

    suspend fun insertImpressions(impressions: List<ImpressionEvent>)

    suspend fun insertImpression(impressions: ImpressionEvent)

    suspend fun removeImpressions(): Unit

    suspend fun getImpressions(max: Int): List<ImpressionEvent>

    suspend fun getBatch(max: Int): List<ImpressionEvent> {
        val impressions = getImpressions(max)
        saveBatch(impressions)
        return impressions
    }

    suspend fun saveBatch(impressions: List<ImpressionEvent>)

}
