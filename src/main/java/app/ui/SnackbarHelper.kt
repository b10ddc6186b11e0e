/*
 * Shows a styled Snackbar with the current message over the content view. showWhenReady chooses
 * the path. Without the activity property set, it shows at once or after duration. With it set, it
 * waits for the first margins emission, adds rawBottom to the bottom margin, and then shows the
 * snackbar immediately or delayed.
 */
package app.ui

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import app.insets.BaseInsetsActivity
import app.insets.MarginsAction
import app.insets.MarginsActionNow
import com.app.tgtg.R
import com.google.android.material.snackbar.Snackbar

class SnackbarHelper(activity: Activity) {
    private var bottomMargin = 0
    private val textColor: Int
    var duration: Long? = null
    var message: String = ""
    /**
     * This is separate from the constructor argument and null by default; it must be set for
     * showWhenReady to wait for margins.
     */
    var activity: BaseInsetsActivity? = null
    /**
     * The content view of the constructor activity, used as the snackbar's parent and as the
     * source of resources.
     */
    private val view: View = activity.findViewById(android.R.id.content)

    init {
        textColor = ResourcesCompat.getColor(view.resources, R.color.neutral_10, null)
    }

    fun show() {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        // This local shadows the field view, so the code below uses this.view for resources.
        val view = snackbar.view
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Raw pixel margins; for example, a rawBottom of 48 gives a bottom margin of 72.
        params.setMargins(24, 24, 24, bottomMargin + 24)
        view.layoutParams = params
        view.background =
            ResourcesCompat.getDrawable(this.view.resources, R.drawable.snackbar_bg, null)
        ViewCompat.setElevation(view, 6f)
        val snackbarTextView = view.findViewById<TextView>(R.id.snackbar_text)
        snackbarTextView.typeface =
            ResourcesCompat.getFont(this.view.context, R.font.open_sans_regular)
        snackbarTextView.setTextColor(textColor)
        snackbar.show()
    }

    fun showDelayed() {
        // duration is in milliseconds and must be non-null here, or the !! throws.
        Handler(Looper.getMainLooper()).postDelayed({ show() }, duration!!)
    }

    fun setMessageRes(messageRes: Int) {
        message = view.resources.getString(messageRes)
    }

    fun showWhenReady() {
        val activity = activity
        if (activity == null) {
            if (duration != null) {
                showDelayed()
            } else {
                show()
            }
            return
        }
        if (duration != null) {
            // take(1) ends the subscription after the first emission; the disposable is passed to
            // addDisposable.
            activity.observeMargins().take(1).subscribe(
                MarginsAction {
                    bottomMargin = it.rawBottom
                    showDelayed()
                }
            ).also { activity.addDisposable(it) }
            return
        }
        activity.observeMargins().take(1).subscribe(
            MarginsActionNow {
                bottomMargin = it.rawBottom
                show()
            }
        ).also { activity.addDisposable(it) }
    }
}
