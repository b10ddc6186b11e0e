/*
 * Builds a send intent that shares a feed image to a fixed app's share handler and posts it
 * through shareIntentEvent.
 */
package app.purchase.share

import android.content.ComponentName
import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PurchaseSuccessViewModel.shareInstagramFeed() {
    val image = shareHelper!!.getDrawableUri(R.drawable.insta_feed_clean)
    // The image uri is resolved in the caller's context; only the intent is built and posted on
    // the main dispatcher.
    withContext(Dispatchers.Main) {
        // The share helper must still be set when the intent is built
        shareHelper!!
        shareIntentEvent.setValue(
            Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, image)
                setPackage(
                    "com.instagram.android"
                )
                // The component names the exact handler activity rather than only the package.
                component = ComponentName(
                    "com.instagram.android",
                    "com.instagram.share.handleractivity.ShareHandlerActivity"
                )
            }
        )
    }
}
