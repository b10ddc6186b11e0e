/*
 * Suspending contract to store and fetch a value by token and to save filters.
 */
package app.data.local

import app.model.BioData

interface DataGateway {
    suspend fun storeRemoteValue(token: String?)
    suspend fun fetchRemoteValue(token: String): String
    suspend fun saveFilters(filter: BioData)
}
