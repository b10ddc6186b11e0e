package app.data.local

import analytics.Impression

interface ImpressionDao {

    suspend fun getImpression(): Impression

    suspend fun insertImpressions(impressions: List<Impression>)

    suspend fun insertImpression(impressions: Impression)

    suspend fun removeImpressions(): Unit

    suspend fun getImpressions(max: Int): List<Impression>

    /**
     * The list is handed to saveBatch before it is returned; if saveBatch throws, the caller gets
     * no batch.
     */
    suspend fun getBatch(max: Int): List<Impression> {
        val impressions = getImpressions(max)
        saveBatch(impressions)
        return impressions
    }

    suspend fun saveBatch(impressions: List<Impression>)

}
