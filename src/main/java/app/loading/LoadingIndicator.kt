package app.loading

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.LoadingPopupWindow

/**
 * One shared full-screen loading overlay; callers create [instance] on first use and show it while
 * a request runs. It is shown over the window of the activity it was created with, and is released
 * when that activity is destroyed, so a later screen creates its own.
 */
class LoadingIndicator(val context: Context) {
    private val popup = LoadingPopupWindow(context)

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                popup.hide()
                if (instance === this@LoadingIndicator) instance = null
            }
        })
    }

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
