package webview

import androidx.lifecycle.ViewModel

/** What the web view screen shows: the page, the toolbar title and where it was opened for. */
class WebViewModel : ViewModel() {
    var url: String? = null
    var titleRes: Int = 0
    /** Tracking key of the page (e.g. "alrivel" for store signup); null when not given. */
    var destination: String? = null
}
