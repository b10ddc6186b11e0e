package snapchat

import android.graphics.BitmapFactory
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import sharing.ShareType

/**
 * The background work of a Snapchat share from the purchase success screen (run on the IO
 * dispatcher): decodes the share picture and sends it with the sharing link to Snapchat. Without a
 * link or helper the screen is told the share failed. [completion] is the continuation slot of the
 * coroutine form the callers use; it is not needed here.
 */
@Suppress("UNUSED_PARAMETER")
fun SnapchatShareTask(
    model: PurchaseSuccessViewModel,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    val shareHelper = model.shareHelper
    val link = model.getSharingUrl()
    if (shareHelper == null || link.isNullOrEmpty()) {
        model.sharingErrorEvent.postValue(true)
    } else {
        val background = BitmapFactory.decodeResource(shareHelper.context.resources, R.drawable.lykkepose)
        shareHelper.shareMedia(ShareType.SNAPCHAT, background, link, model.callbackManager)
    }
}
