@file:JvmName("ShareInstagramFeedCoroutine")

package app.purchase.share

import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The background block of an Instagram feed share from the purchase success screen (the merged
 * click action androidx.activity.b_2 kind 6 launches it on the IO dispatcher): [shareInstagramFeed].
 */
fun task(model: PurchaseSuccessViewModel): suspend CoroutineScope.() -> Unit = {
    model.shareInstagramFeed()
}
