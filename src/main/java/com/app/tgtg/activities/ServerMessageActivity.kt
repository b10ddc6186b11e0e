package com.app.tgtg.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import app.data.local.AppSettingsManager
import settings.AppSettings2
import app.insets.BaseInsetsActivity
import com.app.tgtg.R

/**
 * Shows the message the backend announces in the app settings (a web page at "MESSAGE_URL").
 * A blocking message ("BLOCK_APP") keeps the user out of the app: there is no OK button and back
 * closes the app. Otherwise OK (or back) marks the message as seen and returns RESULT_OK.
 */
class ServerMessageActivity : BaseInsetsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.server_message_view)

        val blocking = intent.getBooleanExtra("BLOCK_APP", false)
        val progress = findViewById<View>(R.id.progressBar)
        val webView = findViewById<WebView>(R.id.webView)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                progress.visibility = View.GONE
            }
        }
        intent.getStringExtra("MESSAGE_URL")?.let { webView.loadUrl(it) }

        val okButton = findViewById<Button>(R.id.okBtn)
        okButton.visibility = if (blocking) View.GONE else View.VISIBLE
        okButton.setOnClickListener { close() }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (blocking) finishAffinity() else close()
            }
        })
    }

    private fun close() {
        AppSettingsManager.instance.hasNewMessage = false
        // Remembered, so the same message is not shown again when the app settings next load.
        AppSettings2.appsettings.edit().putString("lastSeenServerMessageUrl", AppSettingsManager.instance.settings.openMessageUrl).apply()
        setResult(Activity.RESULT_OK)
        finish()
    }
}
