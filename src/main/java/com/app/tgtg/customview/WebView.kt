/*
 * A WebView set up with JavaScript, DOM storage, file access and wide viewport, whose pages are
 * handled by a LoadingWebViewClient built on this view. It holds a loading indicator, a page
 * listener and the host activity. The companion shows a support popup through that activity.
 */
package com.app.tgtg.customview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.app.tgtg.R
import app.ui.ConfirmPopupBuilder
import app.ui.LoadingWebViewClient
import app.ui.WebPageListener

class WebView : android.webkit.WebView {

	var progressView: TGTGLoadingView? = null
	/**
	 * Only setLoadingCallback can assign it, because the setter is private.
	 */
	var loadingCallback: WebPageListener? = null
		private set
	var activity: Activity? = null

	@SuppressLint("SetJavaScriptEnabled")
	constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
		settings.domStorageEnabled = true
		settings.javaScriptEnabled = true
		settings.allowFileAccess = true
		settings.loadWithOverviewMode = true
		settings.useWideViewPort = true

		webViewClient = LoadingWebViewClient(this)
	}

	fun setLoadingCallback(webViewLoadingCallback: WebPageListener) {
		loadingCallback = webViewLoadingCallback
	}

	companion object {
		@JvmStatic
		fun showSupportPopup(webView: WebView, phoneNumber: String) {
			val builder = ConfirmPopupBuilder(webView.activity)
			builder.setTitleRes(R.string.mystore_support_popup_header)
			// The phone number fills the format slot in the popup text.
			builder.description = String.format(webView.resources.getString(R.string.mystore_support_popup_content), phoneNumber)
			builder.coverRes = R.drawable.ic_call_24px
			// The popup is shown only when activity is set and not finishing; a null activity
			// builds it but never shows it.
			if (webView.activity?.isFinishing?.not() == true) {
				builder.show()
			}
		}
	}
}
