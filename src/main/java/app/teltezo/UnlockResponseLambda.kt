/*
 * Turns an unlock response into a boolean for the callback: true when its first component equals
 * OK or ALREADY_UNLOCKED, ignoring case, and false otherwise. The hidden store cache timestamp is
 * zeroed for every response, whatever its result.
 */
package app.teltezo

import androidx.fragment.app.a0_2

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreViewModel
import com.app.tgtg.model.remote.solbenia.response.UnlockHiddenStoreResponse

import app.cache.HiddenStoreCacheManager

class UnlockResponseLambda(
    private val model: UnlockHiddenStoreViewModel,
    private val callback: a0_2
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val type = (response as UnlockHiddenStoreResponse).component1()
        // Reset the cache timestamp
        HiddenStoreCacheManager.cacheTimeStamp = 0L
        callback.accept(type.equals("OK", ignoreCase = true) || type.equals("ALREADY_UNLOCKED", ignoreCase = true))
    }
}
