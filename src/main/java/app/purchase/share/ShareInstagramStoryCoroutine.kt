/*
 * Builds an add-to-story intent that carries a background image for a fixed app and posts it
 * through shareIntentEvent on the main dispatcher.
 */
package app.purchase.share

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PurchaseSuccessViewModel.shareInstagramStory() {
    val backgroundImage = shareHelper!!.getDrawableUri(R.drawable.insta_story_clean)
    withContext(Dispatchers.Main) {
        // The share helper must still be set when the intent is built
        shareHelper!!
        shareIntentEvent.setValue(Intent("com.instagram.share.ADD_TO_STORY").apply {
            setDataAndType(backgroundImage,"image/*")
            // Lets the receiving app read the image uri set as data.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setPackage("com.instagram.android")
        })
    }
}
