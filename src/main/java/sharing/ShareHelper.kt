package sharing

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.util.dpToPx
import com.app.tgtg.R
import com.facebook.CallbackManager

/**
 * Shares a purchase from the success screen: builds the share buttons and sends the link (with
 * the background picture where the app takes one) to the chosen app.
 */
class ShareHelper(val context: Context) {

    /** A round button showing [buttonIcon]; the view's tag is [shareType]. */
    fun createButton(shareType: ShareType, buttonIcon: Int): Button {
        val size = 48.dpToPx()
        return Button(context).apply {
            tag = shareType
            setBackgroundResource(buttonIcon)
            contentDescription = context.getString(R.string.purchase_success_share_button)
            layoutParams = LinearLayout.LayoutParams(size, size).apply {
                marginStart = 8.dpToPx()
                marginEnd = 8.dpToPx()
            }
        }
    }

    /** A URI the receiving app can read for one of this app's drawables. */
    fun getDrawableUri(resId: Int): Uri {
        val resources = context.resources
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resId))
            .appendPath(resources.getResourceTypeName(resId))
            .appendPath(resources.getResourceEntryName(resId))
            .build()
    }

    /**
     * Sends [linkToShare] to the app of [shareType]; Instagram and Snapchat also get
     * [backgroundImage]. The generic type goes through the system chooser.
     * [callbackManager] receives the result of a share through the Facebook app.
     */
    fun shareMedia(shareType: ShareType, backgroundImage: Bitmap, linkToShare: String, callbackManager: CallbackManager?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, linkToShare)
            when (shareType) {
                ShareType.INSTAGRAM, ShareType.SNAPCHAT -> {
                    val path = MediaStore.Images.Media.insertImage(context.contentResolver, backgroundImage, "share", null)
                    if (path != null) {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } else {
                        type = "text/plain"
                    }
                }
                else -> type = "text/plain"
            }
            shareType.packageName?.let { setPackage(it) }
        }
        val toStart = if (shareType == ShareType.GENERIC) Intent.createChooser(intent, null) else intent
        if (context !is android.app.Activity) {
            toStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(toStart)
    }
}
