/*
 * WebViewClient for the app's custom WebView that shows its progress view while a page loads and
 * forwards page start and finish to its loadingCallback. Load errors are swallowed. Every
 * navigation stays inside the web view except tel: links. These open the dialer when the device
 * has telephony, or else show the support popup with the number. Both shouldOverrideUrlLoading
 * overloads apply the same rules, one for the request-based callback and one for the string-based
 * callback.
 */
package app.ui

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import com.app.tgtg.customview.WebView

class LoadingWebViewClient(private val webView: WebView) :
    WebViewClient() {

    /**
     * The progress view and the callback are each optional; a null one is skipped.
     */
    override fun onPageFinished(view: android.webkit.WebView, url: String) {
        webView.progressView?.let {
            it.visibility = View.GONE
        }
        super.onPageFinished(view, url)
        webView.loadingCallback?.onPageFinished()
    }

    override fun onPageStarted(view: android.webkit.WebView, url: String, bitmap: Bitmap?) {

        webView.progressView?.let {
            it.visibility = View.VISIBLE
        }

        super.onPageStarted(view, url, bitmap)
        webView.loadingCallback?.onPageStarted()
    }

    /**
     * Empty on purpose in effect: errors are neither reported nor passed to the superclass.
     */
    override fun onReceivedError(view: android.webkit.WebView, errorCode: Int, description: String,
                                  failingUrl: String) {

    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: android.webkit.WebView, request: WebResourceRequest,
                                  error: WebResourceError) {
    }

    /**
     * The request-based overload exists from API 24, hence the TargetApi annotation.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: android.webkit.WebView, request: WebResourceRequest): Boolean {
        val uri: Uri = request.url

        if (uri.toString().startsWith("tel:")) {
            if (!webView.context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                // substring(4) drops the "tel:" prefix, e.g. "tel:12345" passes "12345".
                WebView.showSupportPopup(webView, uri.toString().substring(4))
            } else {
                view.apply {
                    // The activity is asserted non-null, so this throws if the WebView has no
                    // activity; the page is reloaded after the dialer is launched.
                    webView.activity!!.startActivity(Intent(Intent.ACTION_DIAL, uri))
                    reload()
                }
            }
            // Returning true tells the WebView the URL was handled here.
            return true
        }

        // Any other URL is loaded into the same web view by hand and reported as handled, so no
        // link leaves it.
        view.loadUrl(uri.toString())
        return true
    }

    override fun shouldOverrideUrlLoading(view: android.webkit.WebView, url: String): Boolean {
        if (url.startsWith("tel:")) {
            if (!webView.context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                WebView.showSupportPopup(webView, url.substring(4))
            } else {
                view.apply {
                    webView.activity!!.startActivity(
                        Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                    reload()
                }
            }
            return true
        }
        view.loadUrl(url)
        return true
    }
}
