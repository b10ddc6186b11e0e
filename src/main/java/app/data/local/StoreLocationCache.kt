/*
 * A single shared in-memory holder for the last store location list and its cachedAt value, which
 * starts at 0.
 */
package app.data.local

import com.app.tgtg.model.remote.StoreLocationListResult

class StoreLocationCache {

    var locations: StoreLocationListResult? = null

    var cachedAt: Long = 0L;

    companion object {

        val instance: StoreLocationCache = StoreLocationCache()

    }
}
