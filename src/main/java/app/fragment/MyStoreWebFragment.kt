package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.databinding.WebBindingBase
import app.databinding.WebScreenBinding
import app.util.MainNavigator
import com.app.tgtg.R

/**
 * The My Store tab: the user's store pages shown in a web view. The main screen's back press walks
 * the web view's history through [binding] before it leaves the app.
 */
class MyStoreWebFragment : MainFragment() {

    override val destination: MainNavigator.Destination
        get() = MainNavigator.Destination.MY_STORE

    lateinit var binding: WebBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebScreenBinding(null, inflater.inflate(R.layout.webview_container_template, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab has no toolbar of its own; the bottom bar is the way out.
        view.findViewById<View>(R.id.toolbar)?.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
        binding.webView.progressView = binding.loadingView
        binding.webView.activity = activity
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        val url = arguments?.getString(ARG_URL)
        if (savedInstanceState != null) {
            binding.webView.restoreState(savedInstanceState)
        } else if (!url.isNullOrEmpty()) {
            binding.webView.loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::binding.isInitialized) {
            binding.webView.saveState(outState)
        }
    }

    companion object {
        private const val ARG_URL = "URL"

        @JvmStatic
        fun newInstance(url: String?): MyStoreWebFragment {
            val fragment = MyStoreWebFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            fragment.arguments = args
            return fragment
        }
    }
}
