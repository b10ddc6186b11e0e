package app.loading

import android.app.Activity
import android.content.Context
import app.ui.LoadingPopupWindow

/**
 * One shared full-screen loading overlay; callers create [instance] on first use and show it while
 * a request runs. It is shown over the window of the activity it was created with.
 */
class LoadingIndicator(val context: Context) {
    private val popup = LoadingPopupWindow(context)

    fun show() {
        popup.showAnchored((context as? Activity)?.window?.decorView)
    }

    fun hide() {
        popup.hide()
    }

    companion object {
        @JvmField
        var instance: LoadingIndicator? = null
    }
}
