/*
 * Shows a web page inside the app and handles leaving it. onCreate reads the URL and options from
 * the launching intent, stores the URL, title resource and destination on the view model, connects
 * the custom clients and a JavaScript bridge named "Android", and then loads the page. Back walks
 * the WebView history first, then opens the main screen when this activity is the task root, or
 * finishes with a slide animation. A pending file-chooser callback held in filePathCallback is
 * answered once in onActivityResult and then cleared. Views are fetched through getCachedView,
 * which remembers each findViewById result.
 */
package com.app.tgtg.activities.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.insets.BaseInsetsActivity
import logging.Logger2
import navigation.navigateToMainScreen
import app.util.setStatusBarColor
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.customview.WebView
import webview.CustomWebChromeClient
import webview.CustomWebViewClient
import webview.WebViewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class WebViewActivity : BaseInsetsActivity() {
    var allowZoom = false
    var clearCookies = false
    /**
     * Views keyed by resource id. getCachedView fills this lazily and nothing clears it.
     */
    private val viewCache = mutableMapOf<Int, View>()
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var picturePath: String? = null
    val viewModel: WebViewModel by viewModels()

    /**
     * Enabled from the start. It is registered in onCreate and removed in onDestroy.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Page history comes before leaving the screen, so Back inside a multi-page flow
            // returns to the previous page.
            if ((getCachedView(R.id.webView) as WebView).canGoBack()) {
                (getCachedView(R.id.webView) as WebView).goBack()
            } else if (isTaskRoot) {
                // Nothing sits below this activity in the task, so a plain finish would leave the
                // app; the main screen opens instead.
                this@WebViewActivity.navigateToMainScreen()
            } else {
                // Sets the slide animation for the finish call that follows.
                overridePendingTransition(
                    R.anim.slide_in_from_left_to_right,
                    R.anim.slide_out_from_left_to_right
                )
                finish()
            }
        }
    }

    /**
     * Page script reaches these methods through the "Android" object registered in onCreate. They
     * run off the main thread, so the finish call is posted with runOnUiThread.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun submitBtnClicked() {
            if (viewModel.destination == "alrivel") {
                // Result code 1267 is set only for that destination. Otherwise the caller gets
                // whatever result was already set, which by default is RESULT_CANCELED.
                setResult(1267)
            }
            runOnUiThread(this@WebViewActivity::finish)
        }
    }

    var initialized = true

    /**
     * With RESULT_OK the data URI is used, or picturePath when no data came back. Any other
     * outcome passes null, so the chooser is still answered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var result: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            if (data == null || data.data == null) {
                val uri = picturePath
                if (uri != null) result = arrayOf(Uri.parse(uri))
            } else {
                val dataString = data.dataString?.let { arrayOf(Uri.parse(it)) }
                if (dataString != null) result = dataString
            }
        }
        val callback = filePathCallback
        if (callback != null) {
            callback.onReceiveValue(result)
        }
        // Cleared so that a later result cannot answer the same callback twice.
        filePathCallback = null
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_container_template)
        setStatusBarColor(window, this, R.color.surfaces_10)
        onBackPressedDispatcher.addCallback(backPressedCallback)
        // With no URL the activity shows an error, leaves through the back dispatcher and returns
        // before any view is set up.
        if (intent.hasExtra("URL")) {
            val url = intent.getStringExtra("URL")!!
            // This is a plain substring check. For example, "/page?a=2" becomes
            // "/page?a=2&webview=1", and a URL that already contains "webview=1" is kept
            // unchanged.
            if (!url.contains("webview=1")) {
                viewModel.url = Uri.parse(url).buildUpon().appendQueryParameter("webview", "1").build().toString()
            } else {
                viewModel.url = url
            }
        } else {
            Toast.makeText(this, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
            onBackPressedDispatcher.onBackPressed()
            return
        }

        if (intent.hasExtra("TITLE")) {
            viewModel.titleRes = intent.getIntExtra("TITLE", 0)
        }
        if (intent.hasExtra("DESTINATION")) {
            viewModel.destination = intent.getStringExtra("DESTINATION")
        }

        if (intent.getBooleanExtra("PARTNER_LOGIN", false)) {
            EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_MYSTORE_LOGIN, null)
        }

        if (intent.hasExtra("ALLOW_ZOOM")) {
            allowZoom = intent.getBooleanExtra("ALLOW_ZOOM", false)
        }

        clearCookies = intent.getBooleanExtra("CLEAR_COOKIES", false)

        (getCachedView(R.id.ivToolbarBack) as ImageButton).setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        (getCachedView(R.id.loadingAnimation) as TGTGLoadingView).visibility = View.GONE
        (getCachedView(R.id.webView) as WebView).progressView = getCachedView(R.id.loadingAnimation) as TGTGLoadingView

        (getCachedView(R.id.webView) as WebView).activity = this
        (getCachedView(R.id.webView) as WebView).webViewClient = CustomWebViewClient(this)
        (getCachedView(R.id.webView) as WebView).webChromeClient = CustomWebChromeClient(this)

        (getCachedView(R.id.webView) as WebView).settings.javaScriptEnabled = true
        if (allowZoom) {
            (getCachedView(R.id.webView) as WebView).settings.builtInZoomControls = true
            (getCachedView(R.id.webView) as WebView).settings.setSupportZoom(true)
        }

        (getCachedView(R.id.webView) as WebView).addJavascriptInterface(JsBridge(), "Android")

        if (viewModel.titleRes != 0) {
            (getCachedView(R.id.tvToolbarTitle) as TextView).setText(viewModel.titleRes)
        }

        // Cache, history and all cookies are wiped before the load, so the page starts with no
        // earlier session. flush persists the cookie removal.
        if (clearCookies) {
            (getCachedView(R.id.webView) as WebView).clearCache(true)
            (getCachedView(R.id.webView) as WebView).clearHistory()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }

        // The log line contains the full URL, including its query.
        Logger2.debug("setupView   URL = ${viewModel.url}")
        (getCachedView(R.id.webView) as WebView).loadUrl(viewModel.url!!)
        applyToolbarInsets()
    }


    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // Seconds precision in the default locale. createTempFile adds a random part after
        // "JPEG_<timestamp>_" and appends ".jpg".
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        return File.createTempFile(
            "JPEG_" + "${timeStamp}_", ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        )
    }

    fun getCachedView(resId: Int): View? {
        // Only non-null views are cached, so a missing id is looked up again on every call.
        // Callers cast with `as`, which throws on null.
        return viewCache[resId] ?: findViewById<View>(resId)?.also { viewCache[resId] = it }
    }
}
