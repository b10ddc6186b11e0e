package webview

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.app.tgtg.activities.webview.WebViewActivity

/**
 * Lets pages pick a file (an upload field): opens the picker, and the screen hands the picked
 * file back to the page in its onActivityResult.
 */
class CustomWebChromeClient(private val activity: WebViewActivity) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // A chooser still open from before is answered with nothing.
        activity.filePathCallback?.onReceiveValue(null)
        activity.filePathCallback = filePathCallback
        activity.picturePath = null
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
        @Suppress("DEPRECATION")
        activity.startActivityForResult(Intent.createChooser(intent, null), FILE_CHOOSER_REQUEST)
        return true
    }

    companion object {
        const val FILE_CHOOSER_REQUEST = 1
    }
}
